/*
 * Connects the activity's bound fields to views in its layout. The constructor finds the title,
 * total count, list and swipe-refresh views by id and assigns them to the target, and unbind
 * clears them again.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class AddStudentRecordsActivity_ViewBinding implements Unbinder {

    private AddStudentRecordsActivity target;

    @UiThread
    public AddStudentRecordsActivity_ViewBinding(AddStudentRecordsActivity target, View source) {
        this.target = target;

        // Fails with the quoted field name if the id is missing or the view is of another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AddStudentRecordsActivity target = this.target;
        // Because the target is nulled on the first call, a second unbind throws here.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.tvTitle = null;
        target.tvTotalCount = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
