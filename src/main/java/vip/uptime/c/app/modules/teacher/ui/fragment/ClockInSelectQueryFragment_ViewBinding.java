/*
 * Binds ClockInSelectQueryFragment's annotated view fields and its two click handlers onto an
 * inflated layout. The constructor looks up each required view by id, assigns it to the fragment's
 * field, and wires the cancel image and submit button to their fragment methods. unbind clears the
 * fields and listeners, and can run only once.
 */
package vip.uptime.c.app.modules.teacher.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class ClockInSelectQueryFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private ClockInSelectQueryFragment target;

    /**
     * Kept so unbind can detach the listeners it set.
     */
    private View queryCancelView;
    private View submitView;

    @UiThread
    public ClockInSelectQueryFragment_ViewBinding(final ClockInSelectQueryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtQuery = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'mEtQuery'", EditText.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_query_cancel, "method 'onClickSwitchView'");
        queryCancelView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // submit does not send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickSwitchView();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickSubmit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ClockInSelectQueryFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to the views.
        target.mRecyclerView = null;
        target.mEtQuery = null;
        target.mTvName = null;
        target.mTvMobile = null;
        target.mLlTitle = null;
        target.mTvTotal = null;

        // Removing the listeners stops the views from keeping the fragment reachable through them.
        queryCancelView.setOnClickListener(null);
        queryCancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
