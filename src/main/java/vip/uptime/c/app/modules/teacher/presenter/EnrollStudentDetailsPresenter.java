/*
 * Loads one enrollment's details for EnrollDetailView. loadEnrollDetails wraps the given applyId
 * in an EnrollDetailsQo, runs the model request on the io scheduler and hands the reply to the
 * view on the main thread. The loading indicator is shown on subscribe and hidden in doFinally. A
 * successful ResultData passes only its data payload to showEnrollDetail, and anything else
 * becomes a user message.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.EnrollDetailContract;
import vip.uptime.c.app.modules.teacher.entity.EnrollStudentDetailsEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollDetailsQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class EnrollStudentDetailsPresenter extends BasePresenter<EnrollDetailContract.EnrollDetailModel, EnrollDetailContract.EnrollDetailView> {

    public EnrollStudentDetailsPresenter(EnrollDetailContract.EnrollDetailModel model, EnrollDetailContract.EnrollDetailView rootView) {
        super(model, rootView);
    }


    /**
     * 加载 报名详情
     */
    public void loadEnrollDetails(String applyId) {
        EnrollDetailsQo qo = new EnrollDetailsQo();
        // The applyId argument is stored as the query's userId; no company id is added to this
        // query.
        qo.setUserId(applyId);
        mModel.loadEnrollDetail(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showRequestLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideRequestLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this){
                    @Override
                    public void onNext(Object o) {
                        handleData((ResultData<EnrollStudentDetailsEntity>) o);
                    }

                    public void handleData(ResultData<EnrollStudentDetailsEntity> resultData) {
                        if (resultData.isSuccess()) {
                            // Only the payload is unwrapped here, so showEnrollDetail receives
                            // whatever getData returns, including null.
                            mRootView.showEnrollDetail(resultData.getData());
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        // A null result has no errMsg to read, so the localized message_fail text
                        // is used.
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        // A throwable is reported through showNetworkError rather than by its own
                        // message.
                        showNetworkError(mRootView.getActivity());
                    }

                });
    }

    private void showRequestLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideRequestLoading() throws Exception {
        // Guards stopLoading when the view reference is null as the stream ends.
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
