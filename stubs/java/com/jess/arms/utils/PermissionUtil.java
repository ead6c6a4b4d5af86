/*
 * Stand-in for MVPArms' PermissionUtil: launchCamera asks for camera and external storage,
 * externalStorage for external storage. The callback hears success when every permission is
 * granted, else the refused ones: onRequestPermissionFailure when the user may be asked again,
 * onRequestPermissionFailureWithAskNeverAgain when not.
 */
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static void launchCamera(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public static void externalStorage(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void request(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler,
                                String... permissions) {
        // Every permission goes to requestEach, even one already granted. MVPArms' PermissionUtil
        // first drops the granted ones, and when none are left it calls onRequestPermissionSuccess
        // at once without asking.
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
                            callback.onRequestPermissionFailure(askAgain);
                        }
                        if (!neverAsk.isEmpty()) {
                            callback.onRequestPermissionFailureWithAskNeverAgain(neverAsk);
                        }
                        if (askAgain.isEmpty() && neverAsk.isEmpty()) {
                            callback.onRequestPermissionSuccess();
                        }
                    }
                });
    }

    /** Stand-in for PermissionUtil.RequestPermission. */
    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }
}
