/*
 * A toolbar screen for the face recognition flow. It builds its dependency graph from the app-wide
 * component plus a module that wraps this screen as the view, and that graph injects its
 * presenter. It implements the face contract's view callbacks: loading state maps to the base
 * class's progress dialog, and messages appear as short text through AppUtils. The clock-in record
 * and schedule callbacks take no action here.
 */
package vip.uptime.c.app.modules.face.ui.activity.baidu;

import android.app.Activity;
import android.os.Bundle;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.face.contract.FaceContract;
import vip.uptime.c.app.modules.face.di.DaggerFaceRecognitionComponent;
import vip.uptime.app.modules.face.di.FaceRecognitionModule;
import vip.uptime.c.app.modules.face.entity.FaceClockInEntity;
import vip.uptime.c.app.modules.face.entity.ScheduleClockEntity;
import vip.uptime.app.modules.face.presenter.FaceRecognitionPresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 人脸识别
 */
@Deprecated
public class FaceRecognitionActivity extends BaseToolbarActivity<FaceRecognitionPresenter> implements FaceContract.View2 {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity so the presenter it produces is bound to this screen
        // as its view; build() requires both the app component and the module to be set.
        DaggerFaceRecognitionComponent
                .builder()
                .appComponent(appComponent)
                .faceRecognitionModule(new FaceRecognitionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void showError(String message) {

    }

    @Override
    public void showLoading4() {

    }

    /**
     * Returns this activity so presenter-side code can use it as a Context, as showMessage does
     * below.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }


    @Override
    public void showClockInRecords(PageData<FaceClockInEntity> data) {

    }

    @Override
    public void showSchedule(ScheduleClockEntity schedule) {

    }

}
