/*
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): request() emits whether all the
 * given runtime permissions are granted, asking the user for the missing ones first; requestEach()
 * emits one Permission for each of them.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * On subscribe: when a permission is missing it is asked for with the system dialog, then one
     * value is emitted, true when all the permissions are granted at that point.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (!allGranted(permissions)) {
                    ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                }
                return allGranted(permissions);
            }
        });
    }

    /**
     * Like request(), but emits each permission's state: granted, and if not, whether the app may
     * still ask again (otherwise the user refused for good).
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return request(permissions).flatMapIterable(ignored -> {
            List<Permission> states = new ArrayList<>();
            for (String permission : permissions) {
                states.add(new Permission(permission,
                        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED,
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
            }
            return states;
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
