/*
 * Connects CommentListFragment's @BindView fields and @OnClick methods to views in its inflated
 * layout, and undoes both in unbind. The constructor looks up each required view, casts it to the
 * field's type, and wraps the four click targets in DebouncingOnClickListener instances that call
 * the fragment's handlers. The clicked views are kept in fields only so that unbind can detach
 * their listeners. unbind runs once; a second call throws.
 */
package vip.uptime.c.app.modules.studio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import vip.uptime.c.app.R;

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  /**
   * These four references exist so that unbind can clear click listeners on views that may have no
   * fragment field.
   */
  private View praiseView;

  private View followView;

  private View shareView;

  private View loopView;

  /**
   * Must run on the UI thread after the layout is inflated. A missing view or a view of the wrong
   * type fails here, at bind time, with the quoted field or method name in the message.
   */
  @UiThread
  public CommentListFragment_ViewBinding(final CommentListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", RoundedImageView.class);
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'mTxtUserName'", TextView.class);
    target.txtUsereInfo = Utils.findRequiredViewAsType(source, R.id.txt_usere_info, "field 'txtUsereInfo'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A single lookup both fills mckbPraise and receives the click listener, so the error message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ckb_praise, "field 'mckbPraise' and method 'onClickPraise'");
    target.mckbPraise = Utils.castView(view, R.id.ckb_praise, "field 'mckbPraise'", CheckBox.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to CheckBox to match onClickPraise's parameter.
        target.onClickPraise(Utils.castParam(p0, "doClick", 0, "onClickPraise", 0, CheckBox.class));
      }
    });
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbk_follow, "field 'cbkFollow' and method 'onClickFollow'");
    target.cbkFollow = Utils.castView(view, R.id.cbk_follow, "field 'cbkFollow'", CheckBox.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollow(Utils.castParam(p0, "doClick", 0, "onClickFollow", 0, CheckBox.class));
      }
    });
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.mClUserInfo = Utils.findRequiredViewAsType(source, R.id.cl_user_info, "field 'mClUserInfo'", ConstraintLayout.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    // img_share and ckb_loop have no fields in the fragment; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onclickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_loop, "method 'onClickLoop'");
    loopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoop(Utils.castParam(p0, "doClick", 0, "onClickLoop", 0, CheckBox.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImgAvatar = null;
    target.mTxtUserName = null;
    target.txtUsereInfo = null;
    target.mTvTitle = null;
    target.mckbPraise = null;
    target.mTvPraiseNum = null;
    target.tvWatchNum = null;
    target.tvDate = null;
    target.cbkFollow = null;
    target.llFollow = null;
    target.mClUserInfo = null;
    target.mVLine = null;

    // Detaching the listeners stops the views from keeping the fragment reachable after unbind.
    praiseView.setOnClickListener(null);
    praiseView = null;
    followView.setOnClickListener(null);
    followView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    loopView.setOnClickListener(null);
    loopView = null;
  }
}
