/*
 * Fetches the teacher's wallet for the wallet screen. loadWallet builds a query carrying the
 * stored company id, runs the model request on an io thread and delivers the result on the main
 * thread. A loading dialog opens on subscribe and closes in doFinally. Success passes the wallet
 * entity to showWallet, a server-side failure shows its message, and a thrown error shows a
 * network error.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.TeacherWalletContract;
import vip.uptime.c.app.modules.teacher.entity.TeacherWalletEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.TeacherWalletQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * 教师钱包
 */
@ActivityScope
public class TeacherWalletPresenter extends BasePresenter<TeacherWalletContract.ITeacherWalletModel, TeacherWalletContract.TeacherWalletView> {
    public TeacherWalletPresenter(TeacherWalletContract.ITeacherWalletModel model
            , TeacherWalletContract.TeacherWalletView rootView) {
        super(model, rootView);
    }


    /**
     * 加载钱包
     */
    public void loadWallet() {
        TeacherWalletQo qo = new TeacherWalletQo();
        // Read through DataHelper under the COMPANY_ID key; when it returns null, the query is
        // sent without a company id.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId!=null){
            qo.setCompanyId(companyId);
        }
        mModel.loadWallet(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Unlike the homework list, the dialog appears on every load, not only on
                    // refresh.
                    this.showLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    this.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object value) {
                        // The cast expects ResultData of TeacherWalletEntity; because of erasure,
                        // a wrong data type surfaces only where the entity is used.
                        handleData((ResultData<TeacherWalletEntity>) value);
                    }

                    public void handleData(ResultData<TeacherWalletEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showWallet(data.getData());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        // No result object means no server message, so the generic failure string
                        // is shown.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        // Thrown stream errors show the base presenter's network error instead of
                        // a server message.
                        showNetworkError(mRootView.getActivity());
                    }
                });

    }

    /**
     * 加载数据时，显示加载中
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 关闭加载框
     */
    private void hideLoading() throws Exception {
        // Skips closing the dialog when no view reference remains.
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
