package vip.uptime.c.app.modules.face.ui.activity.baidu;

import android.app.Activity;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.app.event.FaceSavedEvent;
import vip.uptime.app.modules.face.di.RegDetectModule;
import vip.uptime.app.modules.face.presenter.RegDetectPresenter;
import vip.uptime.c.app.modules.face.contract.FaceSaveContract;
import vip.uptime.c.app.modules.face.di.DaggerRegDetectComponent;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 人脸注册
 */
@Deprecated
public class RegDetectActivity extends BaseToolbarActivity<RegDetectPresenter> implements FaceSaveContract.View2 {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module holds this activity as the view, so the presenter reports back to this
        // screen.
        DaggerRegDetectComponent
                .builder()
                .appComponent(appComponent)
                .regDetectModule(new RegDetectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Like FaceRecognitionActivity, this screen sets no layout of its own.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * A saved face is announced with FaceSavedEvent, as the ArcSoft registration screen does, and
     * the screen closes.
     */
    @Override
    public void onSaveSuccess() {
        showMessage("人脸录入成功");
        EventBus.getDefault().post(new FaceSavedEvent());
        finish();
    }

    /**
     * This screen captures nothing itself, so a failed save leaves nothing to re-arm.
     */
    @Override
    public void resetDetection() {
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
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }
}
