/*
 * Loads one course by id and resource type and hands the reply to the view, showing a message when
 * the reply fails. The request runs on an io thread, and the loading indicator is shown from the
 * main thread when the subscription starts. The indicator is hidden in doFinally, and the reply is
 * handled on the main thread. The presenter keeps no state between calls.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.CourseContract;
import vip.uptime.c.app.modules.studio.entity.CourseEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class CoursePresenter extends BasePresenter<CourseContract.Model, CourseContract.View2> {

    public CoursePresenter(CourseContract.Model model, CourseContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadCourse(String courseId, String resourceType) {
        CourseQo qo = new CourseQo();
        qo.setCourseId(courseId);
        // resourceType goes into the query's type field unchecked.
        qo.setType(resourceType);
        mModel.loadCourse(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, but this skips stopLoading
                    // once mRootView is null.
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    public void handleCourse(ResultData<CourseEntity> data) {
                        // A failed reply carries the server's message to the view, and showCourse
                        // is not called.
                        if (data.isSuccess()) {
                            mRootView.showCourse(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        // With no result, a generic failure string from resources is shown.
                        // Otherwise the server's message is shown.
                        if (result == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                        // The emitted item is cast unchecked to a course result.
                        handleCourse((ResultData<CourseEntity>)t);
                    }
                });
    }
}
