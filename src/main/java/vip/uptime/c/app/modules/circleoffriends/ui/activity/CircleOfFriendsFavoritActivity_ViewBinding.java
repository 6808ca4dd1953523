/*
 * Connects the activity's two @BindView fields to views found by id in the source view, and clears
 * them again. unbind may run only once, because the target reference is dropped on the first call.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class CircleOfFriendsFavoritActivity_ViewBinding implements Unbinder {
    private CircleOfFriendsFavoritActivity target;

    @UiThread
    public CircleOfFriendsFavoritActivity_ViewBinding(CircleOfFriendsFavoritActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CircleOfFriendsFavoritActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to views after unbinding.
        target.mRecyclerView = null;
        target.swipeRefreshLayout = null;

    }
}
