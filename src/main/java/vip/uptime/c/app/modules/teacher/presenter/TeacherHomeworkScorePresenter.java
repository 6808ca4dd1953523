/*
 * Drives a homework review screen: it loads one video's detail, submits a teacher's grade and
 * submits a report, each through the model's observable. All three requests follow the same
 * pattern: run on an io thread, show the loading dialog on subscribe, deliver results on the main
 * thread, close the dialog in doFinally on success, failure or disposal, and stop with the view's
 * lifecycle. A successful result goes to a view callback specific to that request, and a failed
 * one goes to showMessage. Grading and reporting show a network error on a thrown failure, while
 * the detail load uses BaseObserver's default error handling.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoDetailQo;
import vip.uptime.c.app.modules.teacher.contract.HomeworkReviewContract;
import vip.uptime.c.app.modules.teacher.entity.qo.HomeworkPigaiQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * 教师作业评分
 */
@ActivityScope
public class TeacherHomeworkScorePresenter extends BasePresenter<HomeworkReviewContract.HomeworkReviewModel, HomeworkReviewContract.HomeworkReviewView> {
    public TeacherHomeworkScorePresenter(HomeworkReviewContract.HomeworkReviewModel model
            , HomeworkReviewContract.HomeworkReviewView rootView) {
        // Model and view are handed to BasePresenter, which exposes them as mModel and mRootView
        // for all three requests.
        super(model, rootView);
    }


    /**
     * 教师评级作业后提交评级结果
     */
    public void submitScore(HomeworkPigaiQo qo) {
        // Sends the grading result; a success tells the view through onScoreSubmitted and a failure
        // shows the server message.
        mModel.submitReview(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The dialog is shown on every submit; the helper does not use the disposable
                    // argument.
                    this.showLoadingForScore(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    this.hideLoadingForScore();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object value) {
                        // The cast assumes the model emits ResultData; any other type would throw
                        // ClassCastException here.
                        handleData((ResultData) value);
                    }

                    public void handleData(ResultData data) {
                        if (data.isSuccess()) {
                            mRootView.onScoreSubmitted();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        // With no result object there is no server message, so the generic failure
                        // string from resources is shown instead.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        // Thrown failures skip handleResult and show the base presenter's network
                        // error for the view's activity.
                        showNetworkError(mRootView.getActivity());
                    }
                });

    }

    /**
     * 加载数据时，显示加载中
     */
    private void showLoadingForScore(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 关闭加载框
     */
    private void hideLoadingForScore() throws Exception {
        // Returns quietly when the view reference is null, so a late doFinally does not call into
        // a missing view.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 添加报告
     */
    public void submitReport(String objectId, String type) {
        // The report carries only the object id and type strings as given; neither is checked
        // here.
        AddReportQo qo = new AddReportQo();
        qo.setObjectId(objectId);
        qo.setType(type);
        mModel.submitReport(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Same loading pattern as submitScore: the dialog opens on subscribe and
                    // closes in doFinally.
                    this.showLoadingForReport(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    this.hideLoadingForReport();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object value) {
                        handleData((ResultData) value);
                    }

                    public void handleData(ResultData data) {
                        if (data.isSuccess()) {
                            // onSubmitSuccess is separate from onScoreSubmitted so the view can tell
                            // a report from a grade.
                            mRootView.onSubmitSuccess();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        // Same null handling as the grade path: the generic failure text when
                        // there is no result object, and otherwise the server message.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        // As in submitScore, thrown failures end in the generic network error
                        // rather than a server message.
                        showNetworkError(mRootView.getActivity());
                    }
                });

    }

    /**
     * 加载数据时，显示加载中
     */
    private void showLoadingForReport(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 关闭加载框
     */
    private void hideLoadingForReport() throws Exception {
        // Same null guard as the score helper.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * 加载视频详情
     *
     * @param objectId 视频id
     */
    public void loadVideoDetail(String objectId) {
        // Only the object id is set on the detail query.
        HomeworkVideoDetailQo qo = new HomeworkVideoDetailQo();
        qo.setObjectId(objectId);
        mModel.loadVideoDetail(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    this.showLoadingForDetail(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    this.hideLoadingForDetail();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object value) {
                        // Assumes the observable emits ResultData wrapping a VideoEntity; because
                        // of erasure, the type argument is not checked at runtime.
                        handleData((ResultData<VideoEntity>) value);
                    }

                    public void handleData(ResultData<VideoEntity> data) {
                        if (data.isSuccess()) {
                            // The wrapped entity is passed on as is, so a success with no data
                            // hands null to showVideoDetail.
                            mRootView.showVideoDetail(data.getData());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // There is no handleError override here, so stream errors fall back to
                    // BaseObserver's own handling instead of showNetworkError.
                    @Override
                    protected void handleResult(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });

    }

    /**
     * 加载数据时，显示加载中
     */
    private void showLoadingForDetail(Disposable disposable) throws Exception {
        // The detail load shows the dialog unconditionally, like the score and report paths.
        mRootView.showLoading();
    }

    /**
     * 关闭加载框
     */
    private void hideLoadingForDetail() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
