/*
 * Connects the leave detail screen's views to a LeaveApplyDetailsActivity. Ten display views are
 * looked up by id and stored in the activity's fields. The reapply and cancel text views are also
 * stored, and each gets a debounced click listener that calls onClickReapply or onClickCancel.
 * Every lookup is required, so a layout missing any of these ids fails at construction rather than
 * later. unbind() clears the fields and listeners, and it can run only once.
 */
package vip.uptime.c.app.modules.add.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class LeaveApplyDetailsActivity_ViewBinding implements Unbinder {
  private LeaveApplyDetailsActivity target;

  /**
   * Held only so unbind() can remove its listener. The activity's tvReapplyl field points to the
   * same view.
   */
  private View reapplyView;

  private View cancelView;

  @UiThread
  public LeaveApplyDetailsActivity_ViewBinding(final LeaveApplyDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mTvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tvClassName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKs = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tvKs'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tvCreateDate'", TextView.class);
    target.tvApproveUserName = Utils.findRequiredViewAsType(source, R.id.tv_approveUserName, "field 'tvApproveUserName'", TextView.class);
    target.tvApproveDateTime = Utils.findRequiredViewAsType(source, R.id.tv_approveDateTime, "field 'tvApproveDateTime'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.tvStats = Utils.findRequiredViewAsType(source, R.id.tv_stats, "field 'tvStats'", TextView.class);
    // The view is fetched once and used both as the cast field value and as the click target, so
    // both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_reapplyl, "field 'tvReapplyl' and method 'onClickReapply'");
    target.tvReapplyl = Utils.castView(view, R.id.tv_reapplyl, "field 'tvReapplyl'", TextView.class);
    reapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReapply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveApplyDetailsActivity target = this.target;
    // this.target is cleared before the activity's fields, so a repeated call throws instead of
    // clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvClassName = null;
    target.tvTime = null;
    target.tvKs = null;
    target.tvReason = null;
    target.tvCreateDate = null;
    target.tvApproveUserName = null;
    target.tvApproveDateTime = null;
    target.mImageView = null;
    target.tvStats = null;
    target.tvReapplyl = null;
    target.tvCancel = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // on to the activity after unbinding.
    reapplyView.setOnClickListener(null);
    reapplyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
