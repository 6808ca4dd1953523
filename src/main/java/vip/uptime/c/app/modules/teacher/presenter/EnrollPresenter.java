/*
 * Drives two enrollment actions for EnrollView. loadEnrollList fetches the enrollment form list
 * for the company id stored in shared preferences. addEnroll submits an EnrollAddQo. Each call
 * goes through the model's Observable, which runs on the io scheduler, shows the loading indicator
 * when subscribed, delivers on the main thread and stops the indicator in doFinally, whether the
 * stream completes, fails or is disposed. Replies arrive as ResultData: a successful one goes to
 * the view, and any other reply becomes a message for the user.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.EnrollContract;
import vip.uptime.c.app.modules.teacher.entity.EnrollEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollAddQo;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class EnrollPresenter extends BasePresenter<EnrollContract.EnrollModel, EnrollContract.EnrollView> {

    public EnrollPresenter(EnrollContract.EnrollModel model, EnrollContract.EnrollView rootView) {
        super(model, rootView);
    }

    /**
     * 加载报名列表
     */
    public void loadEnrollList() {
        // The query is sent even when no company id is stored. The id is set only when the
        // preference lookup returns a non-null value; otherwise the field keeps whatever a new
        // EnrollQo starts with.
        EnrollQo qo = new EnrollQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null){
            qo.setCompanyId(companyId);
        }
        // The subscribeOn(io) nearest the source runs the model call. The later
        // subscribeOn(mainThread) makes the doOnSubscribe between them run on the main thread, so
        // showLoading touches the view on the UI thread.
        mModel.loadEnrollForm(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showRequestLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideRequestLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The observer is untyped, so each item is cast here; an item that is not
                        // a ResultData would throw ClassCastException.
                        handleData((ResultData<EnrollEntity>) o);
                    }

                    public void handleData(ResultData<EnrollEntity> resultData) {
                        if (resultData.isSuccess()) {
                            //加载 报名表
                            mRootView.showEnrollForm(resultData);
                        } else {
                            // An unsuccessful reply only shows the server's errMsg; showEnrollForm
                            // is not called.
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        // A null result has no errMsg to read, so the localized message_fail
                        // string is shown instead.
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        // Throwables reaching this hook produce the generic notice from
                        // showNetworkError, not the throwable's own message.
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    /**
     * Runs from doOnSubscribe on the main thread, before the model's request starts.
     */
    private void showRequestLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideRequestLoading() throws Exception {
        // Skips stopLoading when the view reference is null at the moment the stream ends.
        if (mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 提交报名
     */
    public void addEnroll(EnrollAddQo enrollAddQo) {
        // Uses the same threading and loading bracket as loadEnrollList, through its own pair of
        // show/hide helpers.
        mModel.submitEnrollment(enrollAddQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAddLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAddLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResultData) o);
                    }

                    public void handleData(ResultData resultData) {
                        // There are three outcomes. On success, the returned data, cast to String,
                        // is passed to showError. Error code 103 hands the original enrollAddQo
                        // and the server message to onSubmitResult. Any other code only shows
                        // errMsg.
                        if (resultData.isSuccess()) {
                            mRootView.showError((String)resultData.getData());
                        }else if(resultData.getErrCode() == 103){
                            mRootView.onSubmitResult(enrollAddQo,resultData.getErrMsg());
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        // Stops the indicator at once, ahead of the doFinally that calls
                        // stopLoading again.
                        mRootView.stopLoading();
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    private void showAddLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideAddLoading() throws Exception {
        if (mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Only defers to BasePresenter; this presenter declares no fields of its own to release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
