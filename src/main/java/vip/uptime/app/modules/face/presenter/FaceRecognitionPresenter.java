/*
 * Drives the face clock-in screen. loadClockIns submits a clock-in query and loadSchedule fetches
 * a schedule; each fills in the company id from shared preferences, calls the model, and routes
 * the outcome to the view. Both chains run the request on the io scheduler, show loading when
 * subscribed on the main thread, deliver on the main thread, and stop loading in doFinally. Each
 * subscription is bound to the view's lifecycle and handled by a BaseObserver subclass that maps
 * success, error codes and throwables to view calls.
 */
package vip.uptime.app.modules.face.presenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.face.contract.FaceContract;
import vip.uptime.c.app.modules.face.entity.FaceClockInEntity;
import vip.uptime.c.app.modules.face.entity.ScheduleClockEntity;
import vip.uptime.c.app.modules.face.entity.qo.FaceClockInQo;
import vip.uptime.c.app.modules.face.entity.qo.ScheduleClockQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class FaceRecognitionPresenter extends BasePresenter<FaceContract.Model, FaceContract.View2> {

    @Inject
    public FaceRecognitionPresenter(FaceContract.Model model, FaceContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadClockIns(FaceClockInQo faceClockQo) {
        // Only a non-null stored id overrides the query; otherwise faceClockQo keeps whatever
        // company id the caller set.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            faceClockQo.setCompanyId(companyId);
        }
        // Order matters here. The first subscribeOn puts the API source on io. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        // observeOn then moves onNext and the handlers back to the main thread.
        mModel.clockIn(faceClockQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showClockInLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideClockInLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<FaceClockInEntity>>(this) {
                    @Override
                    protected void handleResult(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        // Every throwable is reported the same way, through the presenter's
                        // network-error display.
                        showNetworkError(mRootView.getActivity());
                    }

                    @Override
                    public void onNext(PageData<FaceClockInEntity> data) {
                        handleClockIns(data);
                    }

                    // On success the records go to showClockInRecords. Error code 104 goes to
                    // showError. Any other code, for example 500, calls showLoading4 and then
                    // shows the error message.
                    public void handleClockIns(PageData<FaceClockInEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showClockInRecords(data);
                        } else {
                            if (data.getErrCode() == 104) {
                                mRootView.showError(data.getErrMsg());
                            } else {
                                mRootView.showLoading4();
                                mRootView.showMessage(data.getErrMsg());
                            }
                        }
                    }
                });
    }

    private void showClockInLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideClockInLoading() throws Exception {
        // Returns early when mRootView is null, so stopLoading is never called on a missing view.
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    public void loadSchedule(String filter) {
        // Builds a fresh query whose schedule id is the filter string; the company id is added
        // below under the same non-null rule as in loadClockIns.
        ScheduleClockQo clockQo = new ScheduleClockQo();
        clockQo.setScheduleId(filter);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            clockQo.setCompanyId(companyId);
        }
        // Uses the same threading, loading, lifecycle and doFinally layout as loadClockIns, so the
        // same ordering rules apply.
        mModel.scheduleClock(clockQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showScheduleLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideScheduleLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<ScheduleClockEntity>>(this) {
                    @Override
                    protected void handleResult(ResultData resultData) {
                        // Stops loading here as well as in doFinally, so the indicator is cleared
                        // before the message is shown.
                        mRootView.stopLoading();
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        showNetworkError(mRootView.getActivity());
                    }

                    @Override
                    public void onNext(ResultData<ScheduleClockEntity> data) {
                        handleSchedule(data);
                    }

                    // On success only the payload from getData is passed to showSchedule. Any
                    // failure just shows the error message, with no special error code.
                    public void handleSchedule(ResultData<ScheduleClockEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showSchedule(data.getData());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showScheduleLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideScheduleLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
