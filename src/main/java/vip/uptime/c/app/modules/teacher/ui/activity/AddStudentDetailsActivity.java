/*
 * Shows one registered student's details in read-only labels and lets the user dial that student's
 * mobile number. initView reads the student id and name from the launching Intent, and initData
 * passes the id to the presenter. showStudentDetail fills the labels and keeps the mobile number
 * for the call action. Tapping the phone label or the call icon requests call permission through
 * PermissionUtils; on success it opens the dialer with that number, and a denial does nothing.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.contract.StudentDetailContract;
import vip.uptime.c.app.modules.teacher.di.component.DaggerAddStudentDetailsComponent;
import vip.uptime.c.app.modules.teacher.presenter.AddStudentDetailsPresenter;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.utils.PermissionUtils;
import vip.uptime.app.modules.teacher.di.providers.AddStudentDetailsModule;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 描述：学员信息<br>
 */

public class AddStudentDetailsActivity extends BaseToolbarActivity<AddStudentDetailsPresenter> implements StudentDetailContract.StudentDetailView {

    @BindView(R.id.rl_1_1)
    RelativeLayout mRLTextInfo;
    @BindView(R.id.rl_1_2)
    RelativeLayout mRLEditInfo;
    @BindView(R.id.tv_other_phone_info)
    TextView mTvOtherPhoneInfo;
    @BindView(R.id.tv_remark_info)
    TextView mTvRemarkInfo;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_guwen)
    TextView mTvGuWen;
    @BindView(R.id.tv_createDate)
    TextView mTvCreateDate;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    /**
     * Set only in showStudentDetail. The dial intent uses whatever it holds when the user taps.
     */
    private String mobile;
    /**
     * Starts as the Intent extra and is replaced by the loaded name once details arrive.
     */
    private String userName;
    private String userId;
    /**
     * Passed to PermissionUtils for each call request and nulled in onDestroy.
     */
    RxPermissions rxPermissions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddStudentDetailsComponent
                .builder()
                .appComponent(appComponent)
                .addStudentDetailsModule(new AddStudentDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_addstudent_details;
    }


    @Override
    public void initView() {
        // Read from the launching Intent's extras; getStringExtra returns null when an extra is
        // absent.
        userId = getIntent().getStringExtra("USER_ID");
        userName = getIntent().getStringExtra("USER_NAME");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("");
        // Asks for the details of userId. The result is expected back through showStudentDetail,
        // with showLoading and stopLoading around the request.
        mPresenter.addStudent(userId);
    }

    /**
     * 加载中
     */
    @Override
    public void showLoading() {
        startProgressDialog();

    }

    /**
     * 关闭加载
     */
    @Override
    public void stopLoading() {
        stopProgressDialog();

    }

    /**
     * 提示信息
     */
    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void showStudentDetail(
            UserEntity user
    ) {
        // Values are shown as returned. The creation date gets a fixed suffix after a space, and
        // the source label uses the record's display string rather than its id.
        userName = user.getName();
        mTvName.setText(user.getName());
        tvPhone.setText(user.getMobile());
        mobile = user.getMobile();
        tvSex.setText(user.getSex());
        mTvRemarkInfo.setText(user.getRemarks());
        mTvSource.setText(user.getDataFromStr());
        tvAge.setText(user.getAge());
        tvCourse.setText(user.getIntentCourse());
        tvPhone.setText(user.getMobile());
        mTvOtherPhoneInfo.setText(user.getEmergencyPhone());
        mTvCreateDate.setText(user.getCreateDate() + " 登记信息");
        mTvSource.setText(user.getDataFromStr());
    }

    /**
     * The phone label and the call icon share this handler.
     */
    @OnClick({R.id.tv_phone, R.id.image_call})
    void onclickCall() {
        PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                startActivity(intent);
            }

            // A denial leaves the screen unchanged and shows no message.
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the permission helper with the activity.
        rxPermissions = null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
