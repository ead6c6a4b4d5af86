/*
 * Stand-in for RxPermissions 0.9 (constructor taking an Activity): a permission already granted
 * is reported at once; the others are asked of the user through a headless fragment added to the
 * activity (tag RxPermissionsFragment.TAG), and each is reported when the answer comes back.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    private boolean isGranted(String permission) {
        // Asks the activity even below Android 6.0, where Activity.checkSelfPermission does not
        // exist and RxPermissions instead reports every permission granted.
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in the order asked, once all are answered. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<String> unanswered = new ArrayList<>();
            for (String permission : permissions) {
                // Permissions revoked by policy are not told apart, while RxPermissions reports
                // them refused without asking the user.
                if (!isGranted(permission)) {
                    unanswered.add(permission);
                }
            }
            if (unanswered.isEmpty()) {
                List<Permission> result = new ArrayList<>();
                for (String permission : permissions) {
                    result.add(new Permission(permission, true, false));
                }
                return Observable.fromIterable(result);
            }
            return fragment().request(permissions, unanswered.toArray(new String[0]));
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(RxPermissionsFragment.TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, RxPermissionsFragment.TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
