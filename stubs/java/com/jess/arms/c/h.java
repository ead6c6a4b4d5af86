/*
 * Stand-in for MVPArms' PermissionUtil (short name): a = launchCamera (camera and external
 * storage), b = externalStorage. The callback hears success when every permission is granted,
 * else the refused ones: a(list) when the user may be asked again, b(list) when not.
 */
package com.jess.arms.c;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class h {
    private h() {
    }

    public static void a(a_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public static void b(a_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void request(a_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler,
                                String... permissions) {
        rxPermissions.requestEach(permissions)
                .buffer(permissions.length)
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> answers) {
                        List<String> askAgain = new ArrayList<>();
                        List<String> neverAsk = new ArrayList<>();
                        for (Permission p : answers) {
                            if (!p.granted) {
                                if (p.shouldShowRequestPermissionRationale) {
                                    askAgain.add(p.name);
                                } else {
                                    neverAsk.add(p.name);
                                }
                            }
                        }
                        if (!askAgain.isEmpty()) {
                            callback.a(askAgain);
                        }
                        if (!neverAsk.isEmpty()) {
                            callback.b(neverAsk);
                        }
                        if (askAgain.isEmpty() && neverAsk.isEmpty()) {
                            callback.a();
                        }
                    }
                });
    }

    /** Stand-in for PermissionUtil.RequestPermission. */
    public interface a_2 {
        /** onRequestPermissionSuccess */
        void a();

        /** onRequestPermissionFailure */
        void a(List<String> permissions);

        /** onRequestPermissionFailureWithAskNeverAgain */
        void b(List<String> permissions);
    }
}
