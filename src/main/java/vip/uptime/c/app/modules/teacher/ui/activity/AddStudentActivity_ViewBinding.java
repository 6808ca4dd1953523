/*
 * Connects AddStudentActivity's annotated fields to views in the inflated layout and sends clicks
 * on the area, sex and course labels to the activity's handlers. The constructor looks up each
 * view by id, assigns it into the activity, and keeps the three clickable views so unbind can
 * detach their listeners. unbind then nulls every bound field and may run only once.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class AddStudentActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null marks the binding as already
     * cleared.
     */
    private AddStudentActivity target;

    /**
     * Kept only so unbind can remove the click listener from the course label.
     */
    private View viewCourse;

    private View viewSex;

    private View viewSmsCountry;

    @UiThread
    public AddStudentActivity_ViewBinding(final AddStudentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is for a required view; the quoted text names the field it fills, for use in
        // the failure message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergencyPhone, "field 'etEmergencyPhone'", EditText.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'txtSubmit'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_sms_country, "field 'tvSmsCountry' and method 'onClickSmsCountry'");
        target.tvSmsCountry = Utils.castView(view, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
        viewSmsCountry = view;
        // A debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a double tap does not open the area screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSmsCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClickSex'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSex();
            }
        });
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_course, "field 'mTvCourse' and method 'onClickSelectCourse'");
        target.mTvCourse = Utils.castView(view, R.id.tv_course, "field 'mTvCourse'", TextView.class);
        viewCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectCourse();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddStudentActivity target = this.target;
        // A second unbind throws because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views from the discarded layout.
        target.etName = null;
        target.etMobile = null;
        target.etEmergencyPhone = null;
        target.etRemarks = null;
        target.txtSubmit = null;
        target.tvSource = null;
        target.tvSmsCountry = null;
        target.tvSex = null;
        target.tvAge = null;
        target.mTvCourse = null;

        // Removing the listeners means these views no longer call into the activity through the
        // handlers.
        viewSmsCountry.setOnClickListener(null);
        viewSmsCountry = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewCourse.setOnClickListener(null);
        viewCourse = null;
    }
}
