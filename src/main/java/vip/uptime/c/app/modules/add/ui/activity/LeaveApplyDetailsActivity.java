/*
 * Shows one leave request and lets the user cancel a pending request or start a new one from a
 * rejected one. Its data comes from a serialized entry in the launching intent or, if there is
 * none, from the presenter loading it by id. Both paths end in showDetails, which fills the views
 * and remembers the entry and its id. Cancelling goes through the presenter, and close() then
 * broadcasts a LeaveApplyChangedEvent. This screen receives that event too, so it finishes itself
 * while other subscribers refresh.
 */
package vip.uptime.c.app.modules.add.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.app.event.LeaveApplyChangedEvent;
import vip.uptime.c.app.modules.add.contract.LeaveApplyDetailsContract;
import vip.uptime.c.app.modules.add.di.component.LeaveApplyDetailsComponent;
import vip.uptime.c.app.modules.add.di.LeaveApplyDetailsModule;
import vip.uptime.c.app.modules.add.entity.LeaveApplyEntity;
import vip.uptime.c.app.modules.add.presenter.LeaveApplyDetailsPresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class LeaveApplyDetailsActivity extends BaseToolbarActivity<LeaveApplyDetailsPresenter>
        implements LeaveApplyDetailsContract.View2 {


    @BindView(R.id.et_name)
    TextView mTvName;
    @BindView(R.id.tv_className)
    TextView tvClassName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ks)
    TextView tvKs;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_createDate)
    TextView tvCreateDate;
    @BindView(R.id.tv_approveUserName)
    TextView tvApproveUserName;
    @BindView(R.id.tv_approveDateTime)
    TextView tvApproveDateTime;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.tv_stats)
    TextView tvStats;
    @BindView(R.id.tv_reapplyl)
    TextView tvReapplyl;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Id used for cancellation. It is read from the intent when no entry is passed, and it is
     * replaced by the entry's own id once showDetails runs.
     */
    private String leaveId;
    /**
     * Null until showDetails runs, which is why onClickReapply checks it before reading from it.
     */
    private LeaveApplyEntity.ApplyListBean applyBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LeaveApplyDetailsComponent
                .builder()
                .appComponent(appComponent)
                .leaveApplyDetailsModule(new LeaveApplyDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy. The screen therefore hears change events
        // for its whole lifetime, including the one it posts itself from close().
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A passed entry is shown directly, with no request. Only when it is absent is the LeaveId
        // extra used to load the details through the presenter.
        LeaveApplyEntity.ApplyListBean bean = (LeaveApplyEntity.ApplyListBean) getIntent().getSerializableExtra("LeaveApplyObj");
        if (bean != null) {
            showDetails(bean);
        } else {
            leaveId = getIntent().getStringExtra("LeaveId");
            mPresenter.loadDetails(leaveId);
        }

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
        showMessage("取消成功");
        // Posting the event instead of calling finish() lets the list screen reload as well. This
        // activity closes in onMessageEvent when the same event comes back to it on the main
        // thread.
        EventBus.getDefault().post(new LeaveApplyChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LeaveApplyChangedEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDetails(LeaveApplyEntity.ApplyListBean bean) {
        applyBean = bean;
        mTvName.setText(bean.getUserName());
        tvClassName.setText(bean.getCourseName() + " " + bean.getClassName());
        tvTime.setText(bean.getLeaveDate() + " " + bean.getWeekDay() + " " + bean.getLeaveTime());
        tvKs.setText(bean.getLeaveCourseHour());
        tvReason.setText(bean.getReason());
        tvCreateDate.setText(bean.getCreateDate());
        tvApproveUserName.setText(bean.getApproveUserName());
        tvApproveDateTime.setText(bean.getApproveDateTime());
        leaveId = bean.getId();
        // 0待审核 1已通过 2已驳回

        switch (bean.getStatus()) {
            case "-1":
                mImageView.setImageResource(R.drawable.img_leave_refused);
                tvStats.setText("已失效");
                break;
            case "0":
                mImageView.setImageResource(R.drawable.img_leave_success);
                tvStats.setText("提交成功，正在审核中…");
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case "1":
                mImageView.setImageResource(R.drawable.img_leave_success);
                tvStats.setText("已通过");
                break;
            case "2":
                mImageView.setImageResource(R.drawable.img_leave_refused);
                tvStats.setText("已驳回");
                tvReapplyl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.tv_reapplyl)
    void onClickReapply() {
        if (applyBean == null) {
            return;
        }
        // The new request form is filled with the rejected entry's class text, time text, course
        // hours, leave date and schedule id, so the new request refers to the same schedule entry.
        Intent intent = new Intent(getActivity(), LeaveApplyActivity.class);
        intent.putExtra("class", applyBean.getCourseName() + " " + applyBean.getClassName());
        intent.putExtra("time", applyBean.getLeaveDate() + " " + applyBean.getWeekDay() + " " + applyBean.getLeaveTime());
        intent.putExtra("ks", applyBean.getLeaveCourseHour());
        intent.putExtra("leaveDate", applyBean.getLeaveDate());
        intent.putExtra("scheduleId", applyBean.getScheduleId());
        AppUtils.startActivity(getActivity(),intent);
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        // Uses the id stored by initData or by showDetails, whichever ran last.
        mPresenter.revokeLeave(leaveId);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_leave_apply_details;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
