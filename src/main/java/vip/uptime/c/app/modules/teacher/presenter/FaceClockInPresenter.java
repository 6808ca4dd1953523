/*
 * Loads the list of clock-in courses. The company id from shared preferences, when present, goes
 * into a ClockInCourseListQo. The model then fetches a PageData of ClockInCourseEntity on the io
 * scheduler, and the reply is handed to ClockInCourseView on the main thread. The loading
 * indicator brackets the request through doOnSubscribe and doFinally. Success goes to showCourses,
 * and any failure becomes a message.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.ClockInCourseContract;
import vip.uptime.c.app.modules.teacher.entity.ClockInCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInCourseListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class FaceClockInPresenter extends BasePresenter<ClockInCourseContract.ClockInCourseModel, ClockInCourseContract.ClockInCourseView> {

    public FaceClockInPresenter(ClockInCourseContract.ClockInCourseModel model, ClockInCourseContract.ClockInCourseView rootView) {
        super(model, rootView);
    }

    /**
     * 加载 打卡课程列表
     */
    public void loadClockInCourses() {
        ClockInCourseListQo qo = new ClockInCourseListQo();
        // Without a stored company id, the query is sent with no company set.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null){
            qo.setCompanyId(companyId);
        }
        mModel.loadCourses(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showRequestLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideRequestLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        // The untyped observer item is cast to PageData, and showCourses receives
                        // the whole page object, not just its rows.
                        handlePageData((PageData<ClockInCourseEntity>) o);
                    }

                    public void handlePageData(PageData<ClockInCourseEntity> resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.showCourses(resultData);
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        // A null result has no errMsg, so the localized message_fail string stands
                        // in.
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        // Errors get the generic notice from showNetworkError rather than the
                        // throwable's text.
                        showNetworkError(mRootView.getActivity());
                    }

                });
    }

    private void showRequestLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideRequestLoading() throws Exception {
        // Skips stopLoading if the view reference is null when the stream ends.
        if (mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
