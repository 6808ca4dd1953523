/*
 * Connects CourseDetailsActivity to its layout. The constructor stores the recycler view on the
 * activity and routes clicks on tv_go_on to ongo through a debouncing listener. It keeps that view
 * so that unbind can detach the listener. unbind clears the field, removes the click listener and
 * throws if the bindings were already cleared.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
    private CourseDetailsActivity target;

    private View goOnView;

    @UiThread
    public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_on, "method 'ongo'");
        goOnView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks; this comes on top of the 500 ms
        // check inside ongo.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ongo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // Removing the listener drops its reference to the activity, so the view can no longer
        // call ongo after unbind.
        goOnView.setOnClickListener(null);
        goOnView = null;

    }
}
