/*
 * Binds the homework submit layout to HomeworkSubmitActivity: five views go into its fields, and
 * three clickable views call electCourse, onClickCoverDiy and onClickCoverDiyCancel. Create it on
 * the UI thread once the layout is set. unbind clears the fields and listeners, and throws if
 * called twice.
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

public class HomeworkSubmitActivity_ViewBinding implements Unbinder {
  private HomeworkSubmitActivity target;

  /**
   * These views only take clicks and are not stored on the activity; they are held so unbind can
   * remove their listeners.
   */
  private View electCourseView;
  private View coverDiyView;
  private View coverDiyCancelView;

  @UiThread
  public HomeworkSubmitActivity_ViewBinding(final HomeworkSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mCourseSel = Utils.findRequiredViewAsType(source, R.id.txt_course_sel, "field 'mCourseSel'", TextView.class);
    target.llCoverDiy = Utils.findRequiredViewAsType(source, R.id.ll_CoverDiy, "field 'llCoverDiy'", LinearLayout.class);
    target.ivCoverDiy = Utils.findRequiredViewAsType(source, R.id.iv_CoverDiy, "field 'ivCoverDiy'", ImageView.class);
    // Looked up by id only for its click handler; if the id is missing, the description appears in
    // the error.
    view = Utils.findRequiredView(source, R.id.ll_select_course, "method 'electCourse'");
    electCourseView = view;
    // Debounced, so a quick double tap does not open the timetable twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.electCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover_diy, "method 'onClickCoverDiy'");
    coverDiyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoverDiy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CoverDiy_cancel, "method 'onClickCoverDiyCancel'");
    coverDiyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoverDiyCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkSubmitActivity target = this.target;
    // Fails on a second unbind instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEditContent = null;
    target.mCourseSel = null;
    target.llCoverDiy = null;
    target.ivCoverDiy = null;

    // Removing each listener drops that view's reference to the activity.
    electCourseView.setOnClickListener(null);
    electCourseView = null;
    coverDiyView.setOnClickListener(null);
    coverDiyView = null;
    coverDiyCancelView.setOnClickListener(null);
    coverDiyCancelView = null;
  }
}
