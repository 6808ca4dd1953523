/*
 * Links the fragment's two list views to their layout ids and clears them again on unbind.
 */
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
 * Holds the target fragment only between binding and unbind, and its null target marks the
 * bindings as cleared.
 */
public class StudentHomeworkVideoListFragment_ViewBinding implements Unbinder {
    private StudentHomeworkVideoListFragment target;

    @UiThread
    public StudentHomeworkVideoListFragment_ViewBinding(StudentHomeworkVideoListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentHomeworkVideoListFragment target = this.target;
        // A second unbind throws instead of silently succeeding, because the target was nulled on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after unbind, and its null
        // checks on mSwipeRefreshLayout rely on this.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
