/*
 * Shows a leave request form for one class. The student name comes from the stored user, the
 * class, time and tv_ks text come from intent extras, and the reason is picked in LeaveTypeDialog.
 * Submit checks that a reason was chosen and passes the date, reason and schedule id to the
 * injected LeaveApplyPresenter. The activity serves as the presenter's LeaveApplyContract.View2
 * for loading, messages and close. close shows a pending notice, posts LeaveApplyChangedEvent on
 * EventBus and finishes.
 */
package vip.uptime.c.app.modules.add.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.app.event.LeaveApplyChangedEvent;
import vip.uptime.c.app.modules.add.contract.LeaveApplyContract;
import vip.uptime.c.app.modules.add.di.component.ApplyComponent;
import vip.uptime.c.app.modules.add.di.LeaveApplyModule;
import vip.uptime.c.app.modules.add.presenter.LeaveApplyPresenter;
import vip.uptime.c.app.modules.add.ui.dialog.LeaveTypeDialog;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.StatusBarUtil;

public class LeaveApplyActivity extends BaseToolbarActivity<LeaveApplyPresenter> implements LeaveApplyContract.View2 {

    /**
     * Taken from the "leaveDate" and "scheduleId" extras in initView and sent unchanged on submit;
     * null if the caller leaves them out.
     */
    private String leaveDate;
    private String scheduleId;

    @BindView(R.id.et_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ks)
    TextView tvKs;
    @BindView(R.id.tv_className)
    TextView tvClassName;
    @BindView(R.id.tv_reason)
    TextView tvReason;


    private LeaveTypeDialog leaveTypeDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before submit uses mPresenter; the module receives this activity as the view.
        ApplyComponent.builder()
                .appComponent(appComponent)
                .leaveApplyModule(new LeaveApplyModule(this))
                .build().inject(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarWhiteFont(this);
        // The stored user may be absent, in which case the name field keeps its layout text.
        UserEntity userEntity = (UserEntity) DataHelper.getDeviceData(this, "KEY_USER_BEAN");
        if (null != userEntity) {
            mTvName.setText(userEntity.getName());
        }

        tvClassName.setText(getIntent().getStringExtra("class"));
        tvTime.setText(getIntent().getStringExtra("time"));
        tvKs.setText(getIntent().getStringExtra("ks"));
        leaveDate = getIntent().getStringExtra("leaveDate");
        scheduleId = getIntent().getStringExtra("scheduleId");

        leaveTypeDialog = new LeaveTypeDialog(this);
        // The dialog writes the chosen reason straight into tvReason, which submit reads back.
        leaveTypeDialog.setOnLeaveTypeListener(new LeaveTypeDialog.OnLeaveTypeListener() {
            @Override
            public void onTypeSelected(String s) {
                tvReason.setText(s);
            }
        });
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_leave_apply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @OnClick(R.id.tv_submit)
    void submit() {
        // A blank or whitespace-only reason stops the submit with a toast.
        if (TextUtils.isEmpty(tvReason.getText().toString().trim())) {
            AppUtils.makeText(this, "请选择请假原因");
            return;
        }
        mPresenter.submitLeave(leaveDate, tvReason.getText().toString().trim(), scheduleId);
    }

    /**
     * Tapping either the row or the reason text opens the same dialog.
     */
    @OnClick({R.id.ll_reason, R.id.tv_reason})
    void onClickSelReason() {
        leaveTypeDialog.show();
    }

    @Override
    public Activity getActivity() {
        return this;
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

    }

    @Override
    public void close() {
        // Shows the pending notice, posts the change event to EventBus subscribers, then closes
        // the form.
        showMessage("请假正在审批中……");
        EventBus.getDefault().post(new LeaveApplyChangedEvent());
        finish();

    }
}
