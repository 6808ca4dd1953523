/*
 * Collects a new student's registration details and submits them through the presenter. initView
 * wires the sex, source and submit handlers and registers for EventBus; initData asks the
 * presenter for courses, which return through showCourses and fill courseItems for the course
 * picker. Submitting copies the inputs into an AddStudentDetailsUpdateQo, checks name, mobile and
 * sex, then sends it. On success, onLoadComplete resets the form; onSaveResult instead opens a
 * confirmation dialog that resends the same request with a twice-sure flag and an SMS code. The
 * area code comes from CountryEvent messages, so the activity stays registered from initView until
 * onDestroy.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.app.event.CountryEvent;
import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.teacher.contract.AddStudentContract;
import vip.uptime.c.app.modules.teacher.di.component.DaggerAddStudentComponent;
import vip.uptime.c.app.modules.teacher.entity.AddStudentCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentDetailsUpdateQo;
import vip.uptime.c.app.modules.teacher.presenter.AddStudentPresenter;
import vip.uptime.c.app.modules.user.entity.SmsCountryEntity;
import vip.uptime.c.app.modules.user.ui.activity.SmsCountryActivity;
import vip.uptime.app.modules.teacher.di.providers.AddStudentModule;
import vip.uptime.c.app.widget.dialog.RepeatTipsDialog;
import vip.uptime.c.app.widget.dialog.SelectSexDialog;
import vip.uptime.c.app.widget.dialog.single.SingleDialog;
import vip.uptime.c.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

public class AddStudentActivity extends BaseToolbarActivity<AddStudentPresenter> implements AddStudentContract.AddStudentView {


    /**
     * Bound by AddStudentActivity_ViewBinding, so these fields must stay non-private and keep
     * their ids in sync with activity_addstudent.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_emergencyPhone)
    EditText etEmergencyPhone;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_submit)
    TextView txtSubmit;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    EditText tvAge;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    private SelectSexDialog selectSexDialog;
    private SingleDialog sourceDialog;
    private RepeatTipsDialog repeatTipsDialog;
    /**
     * Source picked in the source dialog. It stays null until one is chosen, and again after a
     * successful save; in that case no dataFrom is sent.
     */
    private SingleItemEntity selectedSource;
    /**
     * Area picked through CountryEvent. Its phone code becomes the request's area, and null leaves
     * area unset.
     */
    private SmsCountryEntity.SmsCountryListBean smsCountry;
    private List<SingleItemEntity> sourceItems = new ArrayList<>();
    /**
     * Inputs whose soft keyboard showMessage hides. Only the four EditTexts added in initView are
     * included, not the age field.
     */
    private List<View> inputViews = new ArrayList<>();
    private SingleDialog courseDialog;
    /**
     * Backing list for the course dialog. showCourses clears and refills this same instance rather
     * than assigning a new list.
     */
    private List<SingleItemEntity> courseItems = new ArrayList<>();
    private SingleItemEntity selectedCourse = null;

    /**
     * Builds the Dagger component from the app-wide component and a module that holds this view,
     * then injects this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddStudentComponent
                .builder()
                .appComponent(appComponent)
                .addStudentModule(new AddStudentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_addstudent;
    }

    @Override
    public void initView() {
        inputViews.add(etName);
        inputViews.add(etMobile);
        inputViews.add(etEmergencyPhone);
        inputViews.add(etRemarks);

        // The first argument is the id sent as dataFrom and the second is the label shown. For
        // example, picking the fourth entry sends "4".
        sourceItems.add(new SingleItemEntity("1", "美团"));
        sourceItems.add(new SingleItemEntity("2", "地推"));
        sourceItems.add(new SingleItemEntity("3", "官网"));
        sourceItems.add(new SingleItemEntity("4", "学员介绍"));
        sourceItems.add(new SingleItemEntity("5", "门店自身流量"));
        sourceItems.add(new SingleItemEntity("6", "活动"));
        sourceItems.add(new SingleItemEntity("7", "其它"));

        selectSexDialog = new SelectSexDialog(this);
        selectSexDialog.setOnDialogOnConfirmListener(new SelectSexDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String name) {
                // The trailing space is only for display. Submit trims it before setting sex and
                // before the empty check.
                tvSex.setText(name + " ");
            }
        });

        tvSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source dialog is built on the first tap and reused afterwards, so its
                // listener is attached only once.
                if (sourceDialog == null) {
                    sourceDialog = new SingleDialog(getActivity());
                    sourceDialog.setData(sourceItems);
                    sourceDialog.setOnSelectedListener(new SingleDialog.DialogOnSelectedListener() {
                        @Override
                        public void onSelected(SingleItemEntity singleItemEntity) {
                            selectedSource = singleItemEntity;
                            tvSource.setText(selectedSource.getTitle().toString() + " ");
                        }
                    });
                }
                sourceDialog.show();
            }
        });

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are copied into a fresh request before validation, so a failed check
                // simply drops this object.
                AddStudentDetailsUpdateQo qo = new AddStudentDetailsUpdateQo();
                // The company id is read from stored preferences; when it is absent, the request
                // goes out without one.
                String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
                if (companyId != null) {
                    qo.setCompanyId(companyId);
                }
                if (selectedSource != null) {
                    qo.setDataFrom(selectedSource.getId()); //数据来源ID
                }
                // Optional fields are sent exactly as typed, including empty strings.
                qo.setEmergencyPhone(etEmergencyPhone.getText().toString()); //紧急联系人号码
                qo.setName(etName.getText().toString()); //学员姓名
                qo.setMobile(etMobile.getText().toString()); //手机号码
                qo.setRemarks(etRemarks.getText().toString()); //备注
                qo.setAge(tvAge.getText().toString());
                qo.setSex(tvSex.getText().toString().trim());
                if (smsCountry != null) {
                    qo.setArea(smsCountry.getPhonecode());
                }
                if (selectedCourse != null) {
                    qo.setIntentCourse(selectedCourse.getTitle()); //意向课程
                }

                // Checks run in order: name, then mobile, then sex. The first failure shows a
                // message and stops. For example, a mobile of "138 0000" holds a space, so
                // isDigitsOnly is false and it is rejected.
                if (TextUtils.isEmpty(qo.getName())) {
                    showMessage("请输入学员姓名");
                    return;
                }
                if (TextUtils.isEmpty(qo.getMobile()) || !TextUtils.isDigitsOnly(qo.getMobile())) {
                    showMessage("请输入正确手机号");
                    return;
                }
                // The trimmed text is checked, so a label holding only whitespace counts as no sex
                // chosen.
                if (TextUtils.isEmpty(tvSex.getText().toString().trim())) {
                    showMessage("请选择性别");
                    return;
                }
                mPresenter.updateStudent(qo);

            }
        });
        // Registration lets onMessageEvent receive the area chosen on the country screen; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Courses are requested once at startup. onClickSelectCourse refuses to open the picker
        // until some have arrived.
        mPresenter.loadStudentCourses();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_addstudio_right_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The menu's records action opens the screen listing registered students.
        if (id == R.id.action_records) {
            AppUtils.startActivity(this, AddStudentRecordsActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
        // Hiding the keyboard here means every validation or result message also closes the
        // keyboard.
        DeviceUtils.hideSoftKeyboard(this, inputViews);

    }

    @Override
    public void showCourses(PageData<AddStudentCourseEntity> courses) {
        // Clearing first makes each load replace the old courses. A null page or null list leaves
        // the picker empty, and tapping it then shows a message.
        courseItems.clear();
        if (courses != null && courses.getList() != null) {
            for (AddStudentCourseEntity d : courses.getList()) {
                // Each course keeps its id, name and class list, but only the title is later sent
                // as the intended course.
                courseItems.add(new SingleItemEntity(d.getId(), d.getName(), d.getClassList()));
            }
        }
    }

    @Override
    public void onLoadComplete() {
        showMessage("登记成功！");

        // After a successful save, every input and selection is reset so the next student starts
        // from a blank form. The course label is set to a single space.
        etName.setText("");
        etMobile.setText("");
        etEmergencyPhone.setText("");
        etRemarks.setText("");
        tvSource.setText("");
        selectedSource = null;
        tvAge.setText("");
        tvSex.setText("");
        smsCountry = null;
        tvSmsCountry.setText("");
        selectedCourse = null;
        mTvCourse.setText(" ");
    }

    @Override
    public void onSaveResult(
            AddStudentDetailsUpdateQo qo,
            String message
    ) {
        // The dialog is reused, but its listener is replaced on each call, so confirming always
        // resends the latest request.
        if (repeatTipsDialog == null) {
            repeatTipsDialog = new RepeatTipsDialog(getActivity());
        }
        repeatTipsDialog.setMobile(qo.getMobile());
        // 二次确认后携带验证码重新提交
        repeatTipsDialog
                .setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
                    @Override
                    public void onConfirm(String smsCode) {
                        // The same request object is resent, so every field from the first attempt
                        // goes again with the added flag and the entered code.
                        qo.setTwiceSure("1");
                        qo.setSmsCode(smsCode);
                        mPresenter.updateStudent(qo);
                    }
                });
        repeatTipsDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView, so events stop reaching the destroyed
        // activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * 选择性别
     */
    @OnClick(R.id.tv_sex)
    void onClickSex() {
        selectSexDialog.show();
    }

    /**
     * 选择意向课程
     */
    @OnClick(R.id.tv_course)
    void onClickSelectCourse() {
        // Guards against opening an empty picker before showCourses has delivered any course.
        if (courseItems.size() == 0) {
            showMessage("暂无课程信息");
            return;
        }

        // The dialog is created on first use with courseItems and reused afterwards.
        if (courseDialog == null) {
            courseDialog = new SingleDialog(getActivity());
            courseDialog.setData(courseItems);
            courseDialog
                    .setOnSelectedListener(this::selectCourse);
        }

        courseDialog.show();
    }

    /**
     * Stores the chosen course and shows its title with a trailing space.
     */
    private void selectCourse(SingleItemEntity course) {
        selectedCourse = course;
        mTvCourse.setText(selectedCourse.getTitle() + " ");
    }

    /**
     * 跳转选择区域
     */
    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() {
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    /**
     * 选择区域事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryEvent event) {
        // Events without a country are ignored, which keeps any earlier choice. A phone code of
        // "86" is shown as "+86 ".
        if (event.getCountry() != null) {
            smsCountry = event.getCountry();
            tvSmsCountry.setText("+" + smsCountry.getPhonecode() + " ");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
