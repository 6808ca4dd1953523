/*
 * Binds the detail screen's views into the activity's fields and routes their clicks to its
 * handlers, then undoes both on unbind. The constructor looks up each view in the given root,
 * casts it and stores it on the target. For each clickable view it also keeps a private reference,
 * so unbind can remove that view's listener. The comment area and the comment-count checkbox both
 * call the same comment handler. unbind must run once after construction; a second call throws.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import vip.uptime.c.app.R;
import vip.uptime.c.app.widget.ninegridview.NineGridView;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DynamicDetailsActivity target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener.
   */
  private View viewCommentLayout;

  private View viewCkbCommentNum;

  private View viewCkbPraise;

  private View viewTvHrefname;

  private View viewTvJubao;

  private View viewImgShare;

  @UiThread
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'mCommentLayout' and method 'onCommentLayout'");
    target.mCommentLayout = Utils.castView(view, R.id.comment_layout, "field 'mCommentLayout'", RelativeLayout.class);
    viewCommentLayout = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentLayout();
      }
    });
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
    target.txtVideoUploadtime = Utils.findRequiredViewAsType(source, R.id.txt_videoUploadtime, "field 'txtVideoUploadtime'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'txtUserName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Tapping the comment count does the same as tapping the comment area.
    view = Utils.findRequiredView(source, R.id.ckb_comment_num, "field 'ckbCommentNum' and method 'onCommentLayout'");
    target.ckbCommentNum = Utils.castView(view, R.id.ckb_comment_num, "field 'ckbCommentNum'", CheckBox.class);
    viewCkbCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_praise, "field 'ckbPraise' and method 'onclickPraise'");
    target.ckbPraise = Utils.castView(view, R.id.ckb_praise, "field 'ckbPraise'", CheckBox.class);
    viewCkbPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked View to CheckBox, so the handler gets the praise box itself,
        // whose checked state the click has already toggled.
        target.onclickPraise(Utils.castParam(v, "doClick", 0, "onclickPraise", 0, CheckBox.class));
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hrefname, "field 'tvHrefname' and method 'onclickHrefname'");
    target.tvHrefname = Utils.castView(view, R.id.tv_hrefname, "field 'tvHrefname'", TextView.class);
    viewTvHrefname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickHrefname();
      }
    });
    // The report and share views have no activity field and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.txt_jubao, "method 'onclickJubao'");
    viewTvJubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickJubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onclickShare'");
    viewImgShare = view;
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
    DynamicDetailsActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentLayout = null;
    target.nineGridView = null;
    target.txtVideoUploadtime = null;
    target.txtUserName = null;
    target.tvTitle = null;
    target.ckbCommentNum = null;
    target.ckbPraise = null;
    target.imgAvatar = null;
    target.mRecyclerView = null;
    target.tvHrefname = null;

    // The anonymous click handlers capture the activity, so removing them stops the views from
    // holding it.
    viewCommentLayout.setOnClickListener(null);
    viewCommentLayout = null;
    viewCkbCommentNum.setOnClickListener(null);
    viewCkbCommentNum = null;
    viewCkbPraise.setOnClickListener(null);
    viewCkbPraise = null;
    viewTvHrefname.setOnClickListener(null);
    viewTvHrefname = null;
    viewTvJubao.setOnClickListener(null);
    viewTvJubao = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
  }
}
