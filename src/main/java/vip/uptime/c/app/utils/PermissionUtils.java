package vip.uptime.c.app.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;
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
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    requestPermission.onRequestPermissionSuccess();
                } else {
                    requestPermission.onRequestPermissionFailure(Arrays.asList(permissions));
                }
            }
        });
    }
}
