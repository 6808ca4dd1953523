package vip.uptime.core.base;

import android.support.annotation.NonNull;

import vip.uptime.core.di.component.AppComponent;

/**
 * Implemented by the Application (and by the delegate it forwards to), so that any Context can
 * reach the app component through its application context.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
