package vip.uptime.c.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches the fragments of one container: each is registered under a tag (a string, or a tab's
 * view id as a string), created the first time it is shown, and then only hidden and shown again,
 * so it keeps its state.
 */
public class FragmentHelper {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Map<String, OperationInfo> items = new HashMap<>();
    private OperationInfo current;
    // Tag of the fragment that was on show when it was removed.
    private String removedShownTag;

    public FragmentHelper(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Registers a fragment; a fragment with the same tag already in the manager (after a restore)
     * is taken over, and one put back under the tag that was on show when it was removed is shown.
     */
    public void addFragmentItem(OperationInfo info) {
        info.fragment = fragmentManager.findFragmentByTag(info.tag);
        if (info.fragment != null && !info.fragment.isHidden()) {
            fragmentManager.beginTransaction().hide(info.fragment).commitAllowingStateLoss();
        }
        items.put(info.tag, info);
        if (current == null && info.tag.equals(removedShownTag)) {
            show(info.tag, false);
        }
    }

    /**
     * Removes the fragment from the container and forgets it.
     */
    public void removeFragmentItem(String tag) {
        OperationInfo info = items.remove(tag);
        if (info == null) {
            return;
        }
        if (info.fragment != null) {
            fragmentManager.beginTransaction().remove(info.fragment).commitNowAllowingStateLoss();
            info.fragment = null;
        }
        if (current == info) {
            current = null;
            removedShownTag = tag;
        }
    }

    public void show(int id, boolean addToBackStack) {
        show(String.valueOf(id), addToBackStack);
    }

    /**
     * Hides the shown fragment and shows the one of the tag, creating it on first use.
     */
    public void show(String tag, boolean addToBackStack) {
        OperationInfo info = items.get(tag);
        if (info == null || info == current) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null && current.fragment != null) {
            transaction.hide(current.fragment);
        }
        if (info.fragment == null) {
            info.fragment = Fragment.instantiate(info.context, info.clazz.getName(), info.args);
            transaction.add(containerId, info.fragment, info.tag);
        } else {
            transaction.show(info.fragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack(info.tag);
        }
        transaction.commitAllowingStateLoss();
        current = info;
    }

    /**
     * One fragment of the container: its tag, class and arguments, and the instance once created.
     */
    public static class OperationInfo {
        private final Context context;
        private final String tag;
        private final Class<?> clazz;
        private final Bundle args;
        private Fragment fragment;

        public OperationInfo(Context context, int id, Class<?> clazz) {
            this(context, String.valueOf(id), clazz, null);
        }

        public OperationInfo(Context context, String tag, Class<?> clazz) {
            this(context, tag, clazz, null);
        }

        public OperationInfo(Context context, String tag, Class<?> clazz, Bundle args) {
            this.context = context;
            this.tag = tag;
            this.clazz = clazz;
            this.args = args;
        }
    }
}
