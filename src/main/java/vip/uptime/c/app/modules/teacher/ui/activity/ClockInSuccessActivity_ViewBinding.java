/*
 * Binds ClockInSuccessActivity's four title and value text views, its list and its total text by
 * id, and attaches a debounced click on the total text that calls onClickTotal. unbind nulls every
 * bound field, removes that listener, and throws IllegalStateException if the binding was already
 * cleared.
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

public class ClockInSuccessActivity_ViewBinding implements Unbinder {

    private ClockInSuccessActivity target;
    /**
     * Held so that unbind can detach the listener from this exact view.
     */
    private View clickView;

    @UiThread
    public ClockInSuccessActivity_ViewBinding(ClockInSuccessActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view is not of
        // the requested type.
        target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
        target.mTvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'mTvValue1'", TextView.class);
        target.mTvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'mTvValue2'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;

        // The total view is found once and used for both the field and the click handler, so the
        // failure message names both.
        view = Utils.findRequiredView(source, R.id.tv_total, "field 'mTvTotal' and method 'onClickTotal'");
        target.mTvTotal = Utils.castView(view, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        clickView = view;
        // Rapid repeat taps are dropped, so a quick double tap toggles the list once rather than
        // hiding and showing it again.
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
        ClockInSuccessActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // The target is cleared before the fields, so a repeated unbind reaches the check above
        // and throws.
        this.target = null;

        target.mTvTitle1 = null;
        target.mTvTitle2 = null;
        target.mTvValue1 = null;
        target.mTvValue2 = null;
        target.mRecyclerView = null;
        target.mTvTotal = null;

        // Detaching the listener stops a late click from calling onClickTotal on an activity whose
        // fields are now null.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
