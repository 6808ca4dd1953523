/*
 * Drives clock-in by mobile number. queryByMobile looks up clock-in data for a phone number and
 * date, and queryByStudent submits a student clock-in; both go through MobileClockInModel and
 * report to MobileClockInView. Each uses the shared chain: the request runs on io, loading is
 * shown on subscribe on the main thread and stopped in doFinally, and the reply arrives on the
 * main thread. Each observer branches on isSuccess, shows the server or generic failure message in
 * handleResult, and shows a network error in handleError. Only queryByMobile attaches the stored
 * COMPANY_ID.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.MobileClockInContract;
import vip.uptime.c.app.modules.teacher.entity.ClockInQueryEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInMobileQueryQo;
import vip.uptime.c.app.modules.teacher.entity.qo.StudentMobileCockInQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@FragmentScope
public class ClockInSelectQueryPresenter extends BasePresenter<MobileClockInContract.MobileClockInModel,MobileClockInContract.MobileClockInView> {


    public ClockInSelectQueryPresenter(MobileClockInContract.MobileClockInModel model, MobileClockInContract.MobileClockInView rootView) {
        super(model, rootView);
    }

    /**
     * Submits qo as given, with no company id added; studentName and studentId are not sent but
     * are passed to showMessage2 once the server reports success.
     */
    public void queryByStudent(StudentMobileCockInQo qo, String studentName, String studentId) {
        mModel.submitMobileClockIn(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe2(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally2())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleSuccess((ResultData) o);
                    }

                    public void handleSuccess(ResultData data){
                        if (data.isSuccess()) {
                            //签到成功
                            mRootView.showMessage2(studentName, studentId);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                    // A null result shows the generic message_fail string; any other result shows
                    // its server error message.
                    @Override
                    protected void handleResult(ResultData data) {
                        if(data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                            return;
                        }
                        mRootView.showMessage(data.getErrMsg());
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }


    private void showLoadingOnSubscribe2 (Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally can run after disposal; a null view is skipped.
     */
    private void hideLoadingOnFinally2 () throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Builds a new query from mobile and createDate exactly as passed in, then attaches COMPANY_ID
     * only when the stored value is non-null.
     */
    public void queryByMobile(String mobile, String createDate) {


        ClockInMobileQueryQo clockInMobileQueryQo = new ClockInMobileQueryQo();

        clockInMobileQueryQo.setMobile(mobile);
        clockInMobileQueryQo.setCreateDate(createDate);

        String company_id = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (company_id != null) {
            clockInMobileQueryQo.setCompanyId(company_id);
        }

        mModel.queryClockIn(clockInMobileQueryQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleSuccess((ResultData) o);
                    }

                    public void handleSuccess(ResultData<ClockInQueryEntity> data){
                        // On success the whole ResultData, not just its ClockInQueryEntity, goes
                        // to showQueryResult along with the mobile number that was queried.
                        if (data.isSuccess()) {
                            mRootView.showQueryResult(data, mobile);
                        } else {
                            mRootView.onClockInSuccess();
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if(data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                            return;
                        }
                        mRootView.showMessage(data.getErrMsg());
                    }

                    // A transport failure shows the network error for the view's activity instead
                    // of a server message.
                    @Override
                    protected void handleError(Throwable t) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingOnSubscribe (Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally () throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }



    /**
     * Adds nothing to BasePresenter's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
