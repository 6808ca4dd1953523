/*
 * Connects TeacherHomeworkScoreActivity to its inflated layout. The constructor looks up each view
 * by id, stores it in the matching activity field, and attaches click listeners that call
 * onCommentLayout, onClickDone and onClickUserHome. unbind clears every field and detaches those
 * listeners, and it may run only once, since a second call throws.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import vip.uptime.c.app.R;

public class TeacherHomeworkScoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private TeacherHomeworkScoreActivity target;

  /**
   * These three clickable views are held only so that unbind can remove their listeners.
   */
  private View commentView;

  private View doneView;

  private View userHomeView;

  /**
   * Each findRequired lookup throws if source lacks the id or the view has another type, so the
   * layout must contain every id listed here with the stated type.
   */
  @UiThread
  public TeacherHomeworkScoreActivity_ViewBinding(final TeacherHomeworkScoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.commentEditBtn = Utils.findRequiredViewAsType(source, R.id.comment_edit_btn, "field 'commentEditBtn'", TextView.class);
    target.tvLookScore = Utils.findRequiredViewAsType(source, R.id.tv_look_score, "field 'tvLookScore'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llLookScore = Utils.findRequiredViewAsType(source, R.id.ll_look_score, "field 'llLookScore'", LinearLayout.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.sb_1 = Utils.findRequiredViewAsType(source, R.id.sb_1, "field 'sb_1'", SeekBar.class);
    target.sb_2 = Utils.findRequiredViewAsType(source, R.id.sb_2, "field 'sb_2'", SeekBar.class);
    target.sb_3 = Utils.findRequiredViewAsType(source, R.id.sb_3, "field 'sb_3'", SeekBar.class);
    target.sb_4 = Utils.findRequiredViewAsType(source, R.id.sb_4, "field 'sb_4'", SeekBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStudentQuestion = Utils.findRequiredViewAsType(source, R.id.tv_studentQuestion, "field 'tvStudentQuestion'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'txtUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score_1, "field 'tvScore1'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score_2, "field 'tvScore2'", TextView.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score_3, "field 'tvScore3'", TextView.class);
    target.tvScore4 = Utils.findRequiredViewAsType(source, R.id.tv_score_4, "field 'tvScore4'", TextView.class);
    // tv_comment is both a field and a click target, so it is found once, cast for the field, and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onCommentLayout'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentView = view;
    // The debouncing listener drops clicks that follow each other too quickly. The clicked view is
    // cast to TextView before it reaches onCommentLayout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentLayout(Utils.castParam(p0, "doClick", 0, "onCommentLayout", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_done, "field 'llDone' and method 'onClickDone'");
    target.llDone = Utils.castView(view, R.id.ll_done, "field 'llDone'", LinearLayout.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
    // cl_userHome has no field, only a click handler, so it is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.cl_userHome, "method 'onClickUserHome'");
    userHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHomeworkScoreActivity target = this.target;
    // A second unbind fails here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields set to null, activity code that touches a view after unbind throws a
    // NullPointerException instead of using a stale view.
    target.ivEdit = null;
    target.ivDone = null;
    target.commentEditBtn = null;
    target.tvLookScore = null;
    target.tvScore = null;
    target.llLookScore = null;
    target.llScore = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.sb_1 = null;
    target.sb_2 = null;
    target.sb_3 = null;
    target.sb_4 = null;
    target.tvTitle = null;
    target.tvStudentQuestion = null;
    target.imgAvatar = null;
    target.txtUserName = null;
    target.tvDate = null;
    target.tvScore1 = null;
    target.tvScore2 = null;
    target.tvScore3 = null;
    target.tvScore4 = null;
    target.tvComment = null;
    target.llDone = null;

    // Detaching the listeners drops the views' references to the activity through the click
    // callbacks.
    commentView.setOnClickListener(null);
    commentView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    userHomeView.setOnClickListener(null);
    userHomeView = null;
  }
}
