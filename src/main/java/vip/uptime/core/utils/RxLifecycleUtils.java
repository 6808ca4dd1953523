package vip.uptime.core.utils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import vip.uptime.core.mvp.IView;

/**
 * Ties a stream to the lifecycle of the view's activity or fragment: it ends when the view is
 * destroyed. The base activities and fragments are lifecycle providers.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) view).bindToLifecycle();
        }
        throw new IllegalArgumentException(view + " is not a LifecycleProvider");
    }
}
