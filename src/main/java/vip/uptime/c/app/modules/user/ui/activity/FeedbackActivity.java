/*
 * Collects free-text feedback and hands it to an injected presenter. setupActivityComponent builds
 * the component with this activity as the view, which supplies mPresenter. submit validates the
 * text and sends a FeedbackQo. The presenter answers through the view callbacks: showLoading and
 * stopLoading drive a progress dialog, showMessage shows a toast, and onFeedbackSent confirms
 * success and clears the input.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.contract.FeedbackContract;
import vip.uptime.app.modules.user.di.FeedbackComponent;
import vip.uptime.c.app.modules.user.di.FeedbackModule;
import vip.uptime.c.app.modules.user.entity.qo.FeedbackQo;
import vip.uptime.app.modules.user.presenter.FeedbackPresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class FeedbackActivity extends BaseToolbarActivity<FeedbackPresenter> implements FeedbackContract.FeedbackView {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This injection supplies mPresenter, so it must complete before the submit button can be
        // used.
        FeedbackComponent.builder()
                .initialize(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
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
        AppUtils.makeText(this, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @BindView(R.id.et_content)
    EditText mEtContent;


    @Override
    public void onFeedbackSent() {
        showMessage("提交成功，感谢您的支持，我们会尽快回复");
        // With the box cleared, pressing submit again without typing is stopped by the empty check
        // in submit instead of sending a duplicate.
        mEtContent.setText("");
    }

    @OnClick(R.id.tv_submit)
    void submit() {
        // The text is trimmed before the empty check, so input of only spaces counts as empty and
        // is never sent.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            AppUtils.makeText(this, "请写下您的宝贵建议和意见");
            return;
        }
        FeedbackQo feedbackQo = new FeedbackQo();
        // The text is trimmed again for the request, so "  good app " is sent as "good app".
        feedbackQo.setContent(mEtContent.getText().toString().trim());
        mPresenter.submitFeedback(feedbackQo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
