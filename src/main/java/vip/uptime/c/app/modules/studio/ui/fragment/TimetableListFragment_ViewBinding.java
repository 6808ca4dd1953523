package vip.uptime.c.app.modules.studio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

/**
 * Attaches this fragment's list views and clears them on unbind; after a first unbind, a second
 * one throws.
 */
public class TimetableListFragment_ViewBinding implements Unbinder {

    private TimetableListFragment target;

    @UiThread
    public TimetableListFragment_ViewBinding(TimetableListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws naming the field if the id is missing or the view has the
        // wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimetableListFragment target = this.target;
        // The null target shows unbind already ran, so a repeat call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's null checks on mSwipeRefreshLayout see the cleared view.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
