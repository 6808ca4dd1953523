/*
 * Loads a user's fans page by page and follows or unfollows users, reporting each outcome to a
 * FansListContractView. loadFans keeps one page counter: a refresh resets it to 1, a load-more
 * advances it, and a failed load-more rolls it back. Each request runs its source on the io
 * scheduler and delivers on the Android main thread, and a BaseObserver turns the reply into a
 * view update or an error message. addFollow shares no state with loadFans.
 */
package vip.uptime.app.modules.message.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.contract.FansListContract;
import vip.uptime.c.app.modules.message.entity.FansListEntity;
import vip.uptime.c.app.modules.message.entity.qo.FansListQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class FansListPresenter extends BasePresenter<FansListContract.FansListContractModel, FansListContract.FansListContractView> {
    /**
     * The page last requested or confirmed; it starts at 1 and is shared by every loadFans call on
     * this presenter.
     */
    private int page = 1;

    public FansListPresenter(FansListContract.FansListContractModel model, FansListContract.FansListContractView rootView) {
        super(model, rootView);
    }

    /**
     * Example: with page at 2, a load-more requests page 3; if that request errors, page returns
     * to 2, so the next load-more asks for 3 again.
     */
    public void loadFans(boolean refresh, String userId) {
        if (refresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        FansListQo qo = new FansListQo();
        qo.setPageNo(page);
        qo.setUserId(userId);
        // The company id is added only when DataHelper returns a value; otherwise the query goes
        // out without it.
        String cId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (null != cId) {
            qo.setCompanyId(cId);
        }
        //查询默认机构
        UserEntity.UserOfficeListBean officeBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getActivity(), "OFFICE_BEAN");
        if (null != officeBean) {
            qo.setOfficeId(officeBean.getOfficeId());
        }
        // The first subscribeOn puts the network source on io, and the second makes subscription,
        // and so doOnSubscribe, run on the main thread, so showLoading touches the UI there.
        mModel.getFans(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The loading view appears only for a refresh, but doFinally calls stopLoading
                    // for both kinds of load.
                    if (refresh) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (!refresh) page = page - 1;
                })
                .doFinally(() -> {
                    // stopLoading is skipped when mRootView is null by the time the stream ends.
                    if (mRootView == null) {return;}
                    mRootView.stopLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object obj) {
                        handlePage((PageData) obj);
                    }

                    public void handlePage(PageData<FansListEntity> data) {
                        // The page counter is overwritten with the page the server reports on
                        // success, so the next increment builds on the server's value; a failed
                        // load-more steps it back.
                        if (data.isSuccess()) {
                            page = data.getPage();
                            // The refresh flag that chose page 1 is passed along with the page
                            // data.
                            mRootView.onFansLoaded(refresh, data);
                        } else {
                            if (!refresh) page = page - 1;
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // A null result shows the generic message_fail string; otherwise the server's
                    // error text is shown.
                    @Override
                    protected void handleResult(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else
                            mRootView.showMessage(result.getErrMsg());
                    }
                });
    }


    /**
     * 关注作者
     */
    public void addFollow(final boolean follow, String userId) {
        AddFollowQo qo = new AddFollowQo();
        qo.setGzUserId(userId);
        mModel.updateFollow(follow, qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object obj) {
                        handleFollow((ResultData) obj);
                    }
                    public void handleFollow(ResultData data) {
                        if (data.isSuccess()) {
                            // The follow flag that was sent is handed back to the view only after
                            // the server confirms success.
                            mRootView.onRefreshStateChanged(follow);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else
                            mRootView.showMessage(result.getErrMsg());
                    }

                    // Unlike the loadFans observer, this one overrides handleError and shows a
                    // network error through the activity.
                    @Override
                    protected void handleError(Throwable t) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
