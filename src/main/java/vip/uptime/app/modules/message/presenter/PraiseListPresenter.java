/*
 * Loads praise entries for a user page by page and hands each successful page to a
 * PraiseListContractView. The query reuses FansListQo, filled with the page number and the user
 * id, plus the company id and the default office id when they are stored. A page counter is reset
 * on refresh and advanced on load-more. A success replaces it with the server's page, and a failed
 * load-more steps it back. Requests run on io, and results are handled on the main thread.
 */
package vip.uptime.app.modules.message.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.contract.PraiseContract;
import vip.uptime.c.app.modules.message.entity.PraiseListEntity;
import vip.uptime.c.app.modules.message.entity.qo.FansListQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class PraiseListPresenter extends BasePresenter<PraiseContract.PraiseListContract, PraiseContract.PraiseListContractView> {
    /**
     * Example: a refresh sets this to 1, and two load-mores then request 2 and 3; if page 3 comes
     * back unsuccessful, the counter drops back to 2.
     */
    private int page = 1;

    public PraiseListPresenter(PraiseContract.PraiseListContract model, PraiseContract.PraiseListContractView rootView) {
        super(model, rootView);
    }

    public void loadPraises(boolean refresh, String userId) {
        if (refresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        FansListQo qo = new FansListQo();
        qo.setPageNo(page);
        qo.setUserId(userId);
        // Both stored-value lookups go through getHostActivity; a missing company id or office
        // bean leaves that field unset.
        String cId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        if (null != cId) {
            qo.setCompanyId(cId);
        }
        //查询默认机构
        UserEntity.UserOfficeListBean officeBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getHostActivity(), "OFFICE_BEAN");
        if (null != officeBean) {
            qo.setOfficeId(officeBean.getOfficeId());
        }
        mModel.getPraises(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn that follows it; only a
                    // refresh shows the loading view.
                    if (refresh) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // A failed load-more keeps the previous page so the next request retries it.
                    if (!refresh) page = page - 1;
                })
                .doFinally(() -> {
                    // doFinally fires after success, error or disposal, so stopLoading is reached
                    // on every path unless mRootView is null.
                    if (mRootView == null) {return;}
                    mRootView.stopLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object obj) {
                        handlePage((PageData) obj);
                    }

                    public void handlePage(PageData<PraiseListEntity> data) {
                        // A successful reply's page replaces the local counter; a failed
                        // load-more steps it back.
                        if (data.isSuccess()) {
                            page = data.getPage();
                            mRootView.onListLoaded(refresh, data);
                        } else {
                            if (!refresh) page = page - 1;
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // A null result means there is no server message to show, so the generic
                    // message_fail string is used instead.
                    @Override
                    protected void handleResult(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else
                            mRootView.showMessage(result.getErrMsg());
                    }
                });
    }

}
