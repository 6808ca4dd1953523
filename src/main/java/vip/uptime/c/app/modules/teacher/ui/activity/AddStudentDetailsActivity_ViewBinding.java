/*
 * Connects AddStudentDetailsActivity's annotated fields to views in the details layout and sends
 * taps on the phone label and the call icon to onclickCall. The constructor assigns each view into
 * the activity and keeps the two clickable views, so unbind can remove their listeners before
 * nulling every bound field. The call icon gets a listener only, without a field, and unbind may
 * run once.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class AddStudentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null marks the binding as
     * cleared.
     */
    private AddStudentDetailsActivity target;

    /**
     * Kept so unbind can detach the phone label's click listener.
     */
    private View viewPhone;

    /**
     * Holds the call icon only for unbinding, because the activity has no field for it.
     */
    private View viewImageCall;

    @UiThread
    public AddStudentDetailsActivity_ViewBinding(final AddStudentDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each view is required; the quoted text names the field it fills, for use in the failure
        // message.
        target.mRLTextInfo = Utils.findRequiredViewAsType(source, R.id.rl_1_1, "field 'mRLTextInfo'", RelativeLayout.class);
        target.mRLEditInfo = Utils.findRequiredViewAsType(source, R.id.rl_1_2, "field 'mRLEditInfo'", RelativeLayout.class);
        target.mTvOtherPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_phone_info, "field 'mTvOtherPhoneInfo'", TextView.class);
        target.mTvRemarkInfo = Utils.findRequiredViewAsType(source, R.id.tv_remark_info, "field 'mTvRemarkInfo'", TextView.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvGuWen = Utils.findRequiredViewAsType(source, R.id.tv_guwen, "field 'mTvGuWen'", TextView.class);
        target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'mTvCreateDate'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        // The phone label is found once and used both as the tvPhone field and as a click target.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onclickCall'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        viewPhone = view;
        // Debouncing ignores a second tap before the first is handled, so one tap does not start
        // two permission requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickCall();
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        // The call icon is bound only for its click, which runs the same handler as the phone
        // label.
        view = Utils.findRequiredView(source, R.id.image_call, "method 'onclickCall'");
        viewImageCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickCall();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddStudentDetailsActivity target = this.target;
        // A second unbind throws because the first already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the activity keeps no views from the discarded layout.
        target.mRLTextInfo = null;
        target.mRLEditInfo = null;
        target.mTvOtherPhoneInfo = null;
        target.mTvRemarkInfo = null;
        target.mTvSource = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mTvName = null;
        target.mTvGuWen = null;
        target.mTvCreateDate = null;
        target.tvAge = null;
        target.tvCourse = null;
        target.tvPhone = null;
        target.tvSex = null;

        // Both listeners are removed, so neither view still calls into the activity.
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewImageCall.setOnClickListener(null);
        viewImageCall = null;
    }
}
