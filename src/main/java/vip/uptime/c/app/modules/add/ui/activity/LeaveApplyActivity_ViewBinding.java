/*
 * Connects the leave request form's views to a LeaveApplyActivity. The constructor looks up four
 * display text views by id and stores them in the activity's fields. It then attaches debounced
 * click listeners that send taps on the reason text and the reason row to onClickSelReason, and
 * taps on the submit view to submit. unbind() clears the fields and listeners, and it can run only
 * once per instance.
 */
package vip.uptime.c.app.modules.add.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class LeaveApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null value marks this binding as already released.
   */
  private LeaveApplyActivity target;

  /**
   * Kept only so unbind() can remove the listener after the activity's tvReason field has been
   * cleared.
   */
  private View reasonView;

  private View submitView;

  private View selReasonView;

  @UiThread
  public LeaveApplyActivity_ViewBinding(LeaveApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mTvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tvClassName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKs = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tvKs'", TextView.class);
    // tv_reason is both a field and a click target. It is looked up once as a plain View and cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClickSelReason'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelReason();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    // The surrounding reason row and the reason text both lead to onClickSelReason, so a tap on
    // either opens the same selection.
    view = Utils.findRequiredView(source, R.id.ll_reason, "method 'onClickSelReason'");
    selReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelReason();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveApplyActivity target = this.target;
    // this.target is cleared before the views, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvClassName = null;
    target.tvTime = null;
    target.tvKs = null;
    target.tvReason = null;

    reasonView.setOnClickListener(null);
    reasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    selReasonView.setOnClickListener(null);
    selReasonView = null;
  }
}
