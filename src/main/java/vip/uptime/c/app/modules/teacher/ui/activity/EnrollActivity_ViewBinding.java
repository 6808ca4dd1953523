/*
 * Connects the EnrollActivity layout to that activity's fields and click handlers through
 * ButterKnife's Unbinder contract. The constructor looks up each required view in source by
 * resource ID and casts it into the matching field of target. For clickable views it also installs
 * a debouncing listener that calls a no-argument handler on target, and keeps that view in this
 * object's own fields. unbind() may run only once; it clears target's view fields and every stored
 * listener, so neither the views nor this object keep the activity reachable.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

/**
 * target stays set from construction until unbind(); a null target marks the bindings as already
 * cleared.
 */
public class EnrollActivity_ViewBinding implements Unbinder {
  private EnrollActivity target;

  /**
   * Each View field here holds a view that got a click listener, so unbind() can detach it later;
   * views bound only to a target field need no copy here.
   */
  private View dateView;

  private View birthdayView;

  private View courseView;

  private View classNameView;

  private View cardListView;

  private View discountListView;

  private View payTypeListView;

  private View sexView;

  private View sourceView;

  private View smsCountryView;

  private View importStudentView;

  private View submitView;

  /**
   * Must run on the UI thread with source already holding every ID below. A missing ID or a view
   * of the wrong class makes Utils throw IllegalStateException carrying the description string, so
   * binding fails as a whole rather than leaving a field null.
   */
  @UiThread
  public EnrollActivity_ViewBinding(EnrollActivity target, View source) {
    this.target = target;

    // view is reused for every lookup that also needs a listener; each result is copied into its
    // own field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvdate' and method 'onClickSelectData'");
    target.mTvdate = Utils.castView(view, R.id.tv_date, "field 'mTvdate'", TextView.class);
    dateView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click's
    // reset has run on the main thread, so a fast double tap calls onClickSelectData once; the
    // View argument is unused.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectData();
      }
    });
    // These EditTexts are bound without listeners, so unbind() only has to null them on target.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'mEtEmergencyPhone'", EditText.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
    target.mEtTotalPay = Utils.findRequiredViewAsType(source, R.id.et_totalPay, "field 'mEtTotalPay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClickSelectBirthday'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'mTvCourse' and method 'onClickSelectCourse'");
    target.mTvCourse = Utils.castView(view, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName' and method 'onClickSelectClassName'");
    target.mTvClassName = Utils.castView(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    classNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectClassName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_list, "field 'mTvCardList' and method 'onClickSelectCardList'");
    target.mTvCardList = Utils.castView(view, R.id.tv_card_list, "field 'mTvCardList'", TextView.class);
    cardListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectCardList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discountList, "field 'mTvDiscountList' and method 'onClickSelectDiscountList'");
    target.mTvDiscountList = Utils.castView(view, R.id.tv_discountList, "field 'mTvDiscountList'", TextView.class);
    discountListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectDiscountList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payTypeList, "field 'mTvPayTypeList' and method 'onClickSelectPayTypeList'");
    target.mTvPayTypeList = Utils.castView(view, R.id.tv_payTypeList, "field 'mTvPayTypeList'", TextView.class);
    payTypeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectPayTypeList();
      }
    });
    // mllClass is a plain LinearLayout binding with no click handler, so it gets no stored View
    // here.
    target.mllClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mllClass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onClickSelectSex'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectSex();
      }
    });
    // tvSource and tvSmsCountry follow the same field-plus-handler pattern, though their target
    // field names lack the m prefix.
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onClickSelectSource'");
    target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectSource();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_country, "field 'tvSmsCountry' and method 'onClickSmsCountry'");
    target.tvSmsCountry = Utils.castView(view, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
    smsCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmsCountry();
      }
    });
    // rl_import_student and tv_submit bind only a handler and no target field, so the View kept
    // here is the only reference unbind() can use to detach them.
    view = Utils.findRequiredView(source, R.id.rl_import_student, "method 'onClickrlImportStudent'");
    importStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickrlImportStudent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Reads target into a local and nulls this.target before clearing anything, so a second call
   * hits the null check and throws IllegalStateException instead of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnrollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling target's view fields lets the activity drop its references to the layout once the
    // bindings are released.
    target.mTvdate = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtEmergencyPhone = null;
    target.mEtRemarks = null;
    target.mEtTotalPay = null;
    target.mTvBirthday = null;
    target.mTvCourse = null;
    target.mTvClassName = null;
    target.mTvCardList = null;
    target.mTvDiscountList = null;
    target.mTvPayTypeList = null;
    target.mllClass = null;
    target.mTvSex = null;
    target.tvSource = null;
    target.tvSmsCountry = null;

    // Each anonymous listener captures target, so detaching it breaks the link from view to
    // activity; the stored View is then nulled as well.
    dateView.setOnClickListener(null);
    dateView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    classNameView.setOnClickListener(null);
    classNameView = null;
    cardListView.setOnClickListener(null);
    cardListView = null;
    discountListView.setOnClickListener(null);
    discountListView = null;
    payTypeListView.setOnClickListener(null);
    payTypeListView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    sourceView.setOnClickListener(null);
    sourceView = null;
    smsCountryView.setOnClickListener(null);
    smsCountryView = null;
    importStudentView.setOnClickListener(null);
    importStudentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
