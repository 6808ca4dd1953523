/*
 * Connects ClockInSelectClassFragment's @BindView fields and @OnClick methods to a view hierarchy
 * and later releases them. The constructor looks up each id in source and fails if a view is
 * missing or of the wrong type. It then fills the fragment's fields and attaches ButterKnife
 * DebouncingOnClickListeners that call the fragment's click methods. The four clickable views are
 * kept here so unbind can detach their listeners after clearing the fragment's fields.
 */
package vip.uptime.c.app.modules.teacher.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class ClockInSelectClassFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private ClockInSelectClassFragment target;

  private View viewCheckedAllStudent;

  private View viewQuery;

  private View viewSubmit;

  private View viewSelClass;

  @UiThread
  public ClockInSelectClassFragment_ViewBinding(final ClockInSelectClassFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlClassName = Utils.findRequiredViewAsType(source, R.id.ll_className, "field 'mLlClassName'", LinearLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'mTvClassName'", TextView.class);
    target.mTvQuery = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'mTvQuery'", TextView.class);
    // tv_checkedAllStudent is both a field and a click target, so it is found once and then cast.
    // The clicked view is cast to TextView to match checkedAllStudent's parameter.
    view = Utils.findRequiredView(source, R.id.tv_checkedAllStudent, "field 'mTvCheckedAllStudent' and method 'checkedAllStudent'");
    target.mTvCheckedAllStudent = Utils.castView(view, R.id.tv_checkedAllStudent, "field 'mTvCheckedAllStudent'", TextView.class);
    viewCheckedAllStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkedAllStudent(Utils.castParam(v, "doClick", 0, "checkedAllStudent", 0, TextView.class));
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    // rl_query, tv_submit and tv_selClass have handlers but no fields, so only the view reference
    // is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_query, "method 'onClickSwitchView'");
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitchView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selClass, "method 'onClickSelClass'");
    viewSelClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelClass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInSelectClassFragment target = this.target;
    // A second unbind throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlClassName = null;
    target.mTvClassName = null;
    target.mTvQuery = null;
    target.mTvCheckedAllStudent = null;
    target.mTvTotal = null;

    // Listeners are removed as well, so the views no longer hold the fragment through the click
    // callbacks.
    viewCheckedAllStudent.setOnClickListener(null);
    viewCheckedAllStudent = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelClass.setOnClickListener(null);
    viewSelClass = null;
  }
}
