/*
 * Stand-in for RxPermissions' headless fragment: asks the system for permissions and hands the
 * answers of one request back as Permission values (request code 42).
 */
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    public static final String TAG = "RxPermissions";
    static final int REQUEST_CODE = 42;

    private final List<PublishSubject<List<Permission>>> pending = new ArrayList<>();
    private final List<String[]> pendingNames = new ArrayList<>();

    Observable<Permission> request(String[] all, String[] ask) {
        PublishSubject<List<Permission>> answer = PublishSubject.create();
        pending.add(answer);
        pendingNames.add(all);
        requestPermissions(ask, REQUEST_CODE);
        return answer.take(1).flatMap(Observable::fromIterable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending.isEmpty()) {
            return;
        }
        // Each answer goes to the oldest pending request, whatever permissions it names. The
        // library instead keys its pending subjects by permission name.
        PublishSubject<List<Permission>> answer = pending.remove(0);
        String[] all = pendingNames.remove(0);
        List<Permission> result = new ArrayList<>();
        for (String name : all) {
            boolean granted = getActivity().checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(name)) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            result.add(new Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)));
        }
        answer.onNext(result);
        answer.onComplete();
    }
}
