/*
 * Each public method passes one permission to requestPermission, which asks for it through the
 * caller's RxPermissions, gathers the answer for every named permission into one list, and sorts
 * the refused ones by whether the user can still be asked again. The RequestPermission then gets
 * either success alone or one or both failure calls, on the thread the answers arrive on.
 */
package vip.uptime.c.app.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Asks for the runtime permissions a feature needs and reports the outcome to a RequestPermission.
 */
public class PermissionUtils {

    public interface RequestPermission {

        /**
         * All the permissions are granted.
         */
        void onRequestPermissionSuccess();

        /**
         * Some of the permissions were refused.
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * Some of the permissions were refused for good ("don't ask again").
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * The camera, for the face screens.
     */
    public static void launchCamera(RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions, Manifest.permission.CAMERA);
    }

    /**
     * Phone calls, for the dial buttons.
     */
    public static void callPhone(RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions, Manifest.permission.CALL_PHONE);
    }

    private static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                          final String... permissions) {
        // requestEach emits one Permission per name; buffer(permissions.length) joins them into
        // one list, so the outcome is judged once over all of them.
        rxPermissions.requestEach(permissions).buffer(permissions.length).subscribe(new Consumer<List<Permission>>() {
            @Override
            public void accept(List<Permission> results) {
                List<String> failure = new ArrayList<>();
                List<String> askNeverAgain = new ArrayList<>();
                for (Permission p : results) {
                    if (!p.granted) {
                        // After a refusal, a false rationale flag means the user picked "don't ask
                        // again"; only a refusal with the flag set can be asked again.
                        if (p.shouldShowRequestPermissionRationale) {
                            failure.add(p.name);
                        } else {
                            askNeverAgain.add(p.name);
                        }
                    }
                }
                // Success only when not a single permission was refused.
                if (failure.isEmpty() && askNeverAgain.isEmpty()) {
                    requestPermission.onRequestPermissionSuccess();
                    return;
                }
                // Both failure calls can fire for one request: with two permissions, one refused
                // once and one refused for good, each list gets one name.
                if (!failure.isEmpty()) {
                    requestPermission.onRequestPermissionFailure(failure);
                }
                if (!askNeverAgain.isEmpty()) {
                    requestPermission.onRequestPermissionFailureWithAskNeverAgain(askNeverAgain);
                }
            }
        });
    }
}
