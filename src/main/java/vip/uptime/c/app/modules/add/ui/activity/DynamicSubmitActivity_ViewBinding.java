/*
 * Binds the views of the dynamic submit layout onto the activity's fields and sends taps on five
 * of them to the activity's click handlers, using ButterKnife's helpers. The constructor must run
 * on the UI thread after the layout is set. unbind then clears the eight view fields and the five
 * listeners, and may run only once, since a second call throws.
 */
package vip.uptime.c.app.modules.add.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class DynamicSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private DynamicSubmitActivity target;

  /**
   * Kept only so unbind can detach the listeners; each also holds the same view as one of the
   * activity's fields.
   */
  private View releaseView;
  private View cancelCoverDiyView;
  private View publishView;
  private View permissionView;
  private View coverDiyView;

  @UiThread
  public DynamicSubmitActivity_ViewBinding(final DynamicSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the layout lacks the id or the view has another type, and
    // its error names the quoted field, so a layout mismatch shows up at bind time instead of as a
    // null later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    // This view fills a field and also takes a click handler, so it is looked up once and then
    // cast; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_action_release, "field 'tvActionRelease' and method 'onClickActionRelease'");
    target.tvActionRelease = Utils.castView(view, R.id.tv_action_release, "field 'tvActionRelease'", TextView.class);
    releaseView = view;
    // The debouncing listener ignores a second tap that lands before the first has been handled,
    // so a double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActionRelease();
      }
    });
    target.ivCoverDiy = Utils.findRequiredViewAsType(source, R.id.iv_CoverDiy, "field 'ivCoverDiy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_CoverDiy, "field 'llCoverDiy' and method 'onClickCoverDiy'");
    target.llCoverDiy = Utils.castView(view, R.id.ll_CoverDiy, "field 'llCoverDiy'", LinearLayout.class);
    coverDiyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoverDiy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CoverDiy_cancel, "field 'tvCoverDiyCancel' and method 'onClickCoverDiyCancel'");
    target.tvCoverDiyCancel = Utils.castView(view, R.id.tv_CoverDiy_cancel, "field 'tvCoverDiyCancel'", TextView.class);
    cancelCoverDiyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoverDiyCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onClickPublish'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Permission, "field 'tvPermission' and method 'onClickPermission'");
    target.tvPermission = Utils.castView(view, R.id.tv_Permission, "field 'tvPermission'", TextView.class);
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPermission();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicSubmitActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity stop holding its views once the binding is
    // released.
    target.recyclerView = null;
    target.mEditContent = null;
    target.tvActionRelease = null;
    target.ivCoverDiy = null;
    target.llCoverDiy = null;
    target.tvCoverDiyCancel = null;
    target.ivPublish = null;
    target.tvPermission = null;

    // Each listener refers to the activity, so removing it breaks the link from the view back to
    // the activity.
    releaseView.setOnClickListener(null);
    releaseView = null;
    cancelCoverDiyView.setOnClickListener(null);
    cancelCoverDiyView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
    coverDiyView.setOnClickListener(null);
    coverDiyView = null;
  }
}
