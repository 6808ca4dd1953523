/*
 * ButterKnife binding for TeacherWalletActivity. The constructor looks up four finance TextViews
 * and the RecyclerView in the source view by id and assigns them to the activity's fields. Each
 * lookup requires the view to exist and to have that type. unbind clears those fields and drops
 * the target, so a second call throws IllegalStateException.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class TeacherWalletActivity_ViewBinding implements Unbinder {
  private TeacherWalletActivity target;

  @UiThread
  public TeacherWalletActivity_ViewBinding(TeacherWalletActivity target, View source) {
    this.target = target;

    target.mTvFinance_0 = Utils.findRequiredViewAsType(source, R.id.tv_finance_0, "field 'mTvFinance_0'", TextView.class);
    target.mTvFinance_1 = Utils.findRequiredViewAsType(source, R.id.tv_finance_1, "field 'mTvFinance_1'", TextView.class);
    target.mTvFinance_2 = Utils.findRequiredViewAsType(source, R.id.tv_finance_2, "field 'mTvFinance_2'", TextView.class);
    target.mTvFinance_3 = Utils.findRequiredViewAsType(source, R.id.tv_finance_3, "field 'mTvFinance_3'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, which is what lets a repeated unbind be
    // detected.
    this.target = null;

    target.mTvFinance_0 = null;
    target.mTvFinance_1 = null;
    target.mTvFinance_2 = null;
    target.mTvFinance_3 = null;
    target.mRecyclerView = null;
  }
}
