/*
 * Connects OnlineCourseVideoActivity to its layout. The constructor looks up each view by id in
 * source, stores it in the activity's fields, and attaches debounced click listeners that call
 * onClickPraise, onClickLoop and onclickShare. unbind reverses this by nulling the fields and
 * detaching the listeners, and it can succeed only once.
 */
package vip.uptime.c.app.modules.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class OnlineCourseVideoActivity_ViewBinding implements Unbinder {
  private OnlineCourseVideoActivity target;

  /**
   * Kept so unbind can detach the listener from this view after the activity field is cleared.
   */
  private View praiseView;

  private View loopView;

  private View shareView;

  @UiThread
  public OnlineCourseVideoActivity_ViewBinding(final OnlineCourseVideoActivity target,
      View source) {
    this.target = target;

    // Reused for each of the three clickable views in turn.
    View view;
    // findRequiredViewAsType throws when the id is absent or of the wrong type, and the quoted
    // text names the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ckb_praise, "field 'mckbPraise' and method 'onClickPraise'");
    target.mckbPraise = Utils.castView(view, R.id.ckb_praise, "field 'mckbPraise'", CheckBox.class);
    praiseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on praise adjusts
    // the count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is cast to CheckBox, matching onClickPraise's parameter.
        target.onClickPraise(Utils.castParam(v, "doClick", 0, "onClickPraise", 0, CheckBox.class));
      }
    });
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ckb_loop, "field 'ckbLoop' and method 'onClickLoop'");
    target.ckbLoop = Utils.castView(view, R.id.ckb_loop, "field 'ckbLoop'", CheckBox.class);
    loopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoop(Utils.castParam(v, "doClick", 0, "onClickLoop", 0, CheckBox.class));
      }
    });
    // No field is bound for the share image; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onclickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineCourseVideoActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mckbPraise = null;
    target.mTvPraiseNum = null;
    target.tvWatchNum = null;
    target.tvDate = null;
    target.mRecyclerView = null;
    target.ckbLoop = null;

    // Listeners are detached so the views no longer reference the activity after unbinding.
    praiseView.setOnClickListener(null);
    praiseView = null;
    loopView.setOnClickListener(null);
    loopView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
