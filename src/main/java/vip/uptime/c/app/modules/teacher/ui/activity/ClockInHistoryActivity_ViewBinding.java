/*
 * Wires ClockInHistoryActivity to its layout. The constructor finds the list and the total text by
 * id and gives the total text a click listener that calls onClickTotal. unbind clears both fields
 * and removes that listener, and it throws if called a second time.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class ClockInHistoryActivity_ViewBinding implements Unbinder {

    private ClockInHistoryActivity target;
    /**
     * Kept so that unbind can remove the click listener from this same view.
     */
    private View clickView;

    @UiThread
    public ClockInHistoryActivity_ViewBinding(ClockInHistoryActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;

        // The total view is looked up once and serves both the field and the click handler, so the
        // failure message names both.
        view = Utils.findRequiredView(source, R.id.tv_total, "field 'mTvTotal' and method 'onClickTotal'");
        target.mTvTotal = Utils.castView(view, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        clickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap toggles the
        // list only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTotal();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockInHistoryActivity target = this.target;
        // The target is nulled on the first call, so any later unbind throws here.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.mRecyclerView = null;
        target.mTvTotal = null;

        // Removing the listener stops a late click from calling onClickTotal after the fields are
        // cleared.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
