/*
 * Connects the student profile-edit layout to a StudentUpdateActivity. The constructor looks up
 * each required view in the source layout, stores typed references in the activity's fields, and
 * attaches click listeners that call the activity's handlers. Sex and birthday each have two
 * tappable views, the text and its row, and both route to the same handler. unbind may run once:
 * it clears the activity fields and detaches every listener it attached.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import vip.uptime.c.app.R;

public class StudentUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; it is set to null by unbind, which also marks
   * the bindings as cleared.
   */
  private StudentUpdateActivity target;

  /**
   * Each clickable view is kept in its own field only so unbind can detach its listener, including
   * the two rows and the save button, which have no activity field.
   */
  private View viewTvSex;

  private View viewPersonalAvatar;

  private View viewTvBirthday;

  private View viewLlMySex;

  private View viewLlBirthday;

  private View viewTvSave;

  @UiThread
  public StudentUpdateActivity_ViewBinding(final StudentUpdateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the method, so the error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClickSex'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    viewTvSex = view;
    // The debouncing listener ignores further clicks until its reset, posted to the main thread
    // after the first click, has run, so a fast double tap calls onClickSex once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_avatar, "field 'personalAvatar' and method 'personalAvatar'");
    target.personalAvatar = Utils.castView(view, R.id.personal_avatar, "field 'personalAvatar'", RoundedImageView.class);
    viewPersonalAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the activity method personalAvatar, which shares its name with the field
        // assigned above.
        target.personalAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClickBirthday'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirthday();
      }
    });
    // Views with no click handler are not stored in a view field here, because unbind has no
    // listener to remove from them.
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    // This row has no activity field; only its listener is bound, and it calls the same onClickSex
    // as tvSex.
    view = Utils.findRequiredView(source, R.id.ll_my_sex, "method 'onClickSex'");
    viewLlMySex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClickBirthday'");
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before clearing, so a second unbind call hits the
    // null check and throws.
    StudentUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSex = null;
    target.personalAvatar = null;
    target.tvBirthday = null;
    target.editUserName = null;
    target.tvUserTitle = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    viewTvSex.setOnClickListener(null);
    viewTvSex = null;
    viewPersonalAvatar.setOnClickListener(null);
    viewPersonalAvatar = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewLlMySex.setOnClickListener(null);
    viewLlMySex = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
