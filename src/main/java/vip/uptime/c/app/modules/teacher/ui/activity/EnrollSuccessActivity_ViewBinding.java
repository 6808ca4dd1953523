/*
 * Binds the success screen's seventeen display fields to their layout views and wires the face
 * button's click to onclickFace. unbind reverses both steps: it clears every field and removes the
 * click listener. After that, any further unbind call throws.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class EnrollSuccessActivity_ViewBinding implements Unbinder {
  private EnrollSuccessActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View faceView;

  @UiThread
  public EnrollSuccessActivity_ViewBinding(final EnrollSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the id is missing or the view has
    // another type.
    target.mTvdate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvdate'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'mTvEmergencyPhone'", TextView.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mTvRemarks'", TextView.class);
    target.mTvTotalPay = Utils.findRequiredViewAsType(source, R.id.et_totalPay, "field 'mTvTotalPay'", TextView.class);
    target.mTvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mTvSuccess'", TextView.class);
    target.mEtClockCount = Utils.findRequiredViewAsType(source, R.id.et_clockCount, "field 'mEtClockCount'", TextView.class);
    target.mLlClockCount = Utils.findRequiredViewAsType(source, R.id.ll_clockCount, "field 'mLlClockCount'", LinearLayout.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvCardList = Utils.findRequiredViewAsType(source, R.id.tv_card_list, "field 'mTvCardList'", TextView.class);
    target.mTvDiscountList = Utils.findRequiredViewAsType(source, R.id.tv_discountList, "field 'mTvDiscountList'", TextView.class);
    target.mTvPayTypeList = Utils.findRequiredViewAsType(source, R.id.tv_payTypeList, "field 'mTvPayTypeList'", TextView.class);
    target.tvDataFrom = Utils.findRequiredViewAsType(source, R.id.tv_dataFrom, "field 'tvDataFrom'", TextView.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", TextView.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", TextView.class);
    // The description names the method, so a missing tv_face view is reported against onclickFace.
    view = Utils.findRequiredView(source, R.id.tv_face, "method 'onclickFace'");
    faceView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap starts the face screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFace();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollSuccessActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvdate = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvEmergencyPhone = null;
    target.mTvRemarks = null;
    target.mTvTotalPay = null;
    target.mTvSuccess = null;
    target.mEtClockCount = null;
    target.mLlClockCount = null;
    target.mTvCourse = null;
    target.mTvClassName = null;
    target.mTvCardList = null;
    target.mTvDiscountList = null;
    target.mTvPayTypeList = null;
    target.tvDataFrom = null;
    target.etSex = null;
    target.etBirthday = null;

    // Removing the listener stops the view from calling back into an unbound activity.
    faceView.setOnClickListener(null);
    faceView = null;
  }
}
