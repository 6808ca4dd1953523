/*
 * Binds the fragment's RecyclerView field to the view with id recyclerView inside the fragment's
 * root view, and clears that field again on unbind. The binding keeps the target until unbind, and
 * a second unbind throws IllegalStateException.
 */
package vip.uptime.c.app.modules.add.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class LeaveApplyListFragment_ViewBinding implements Unbinder {
    private LeaveApplyListFragment target;

    @UiThread
    public LeaveApplyListFragment_ViewBinding(LeaveApplyListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at bind time if the id is missing or the view is not a
        // RecyclerView. The quoted field name is used in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaveApplyListFragment target = this.target;
        // Clearing target first means any later unbind call fails right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
    }
}
