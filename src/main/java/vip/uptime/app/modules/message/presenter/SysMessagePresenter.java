/*
 * Pages through system messages for a SysMessageView and marks individual messages as read.
 * loadMessages keeps a page counter that a refresh resets to 1 and a load-more advances. A success
 * replaces the counter with the server's page, and a failed load-more, whether by error or by an
 * unsuccessful reply, rolls it back. A separate showProgress flag decides whether a loading view
 * appears, so a refresh can run without one. markRead shares the model but not the counter; both
 * calls subscribe on io and observe on the main thread.
 */
package vip.uptime.app.modules.message.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.contract.SysMessageContract;
import vip.uptime.c.app.modules.message.entity.SysMessageEntity;
import vip.uptime.c.app.modules.message.entity.qo.ReadMessageQo;
import vip.uptime.c.app.modules.message.entity.qo.SysMessageQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * <pre>
 *     desc   : 系统消息
 * </pre>
 */
@FragmentScope
public class SysMessagePresenter extends BasePresenter<SysMessageContract.SysMessageModel, SysMessageContract.SysMessageView> {
    /**
     * Shared by all loadMessages calls; it is 1 before the first load.
     */
    private int page = 1;

    public SysMessagePresenter(SysMessageContract.SysMessageModel model, SysMessageContract.SysMessageView rootView) {
        super(model, rootView);
    }

    /**
     * Example: showProgress false with refresh true reloads page 1 without a loading view, and
     * showProgress true with refresh false shows one while fetching the next page.
     */
    public void loadMessages(boolean showProgress, boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        SysMessageQo query = new SysMessageQo();
        query.setPageNo(page);
        // The query carries the page and, when stored, the company id; no user or office filter is
        // added.
        String cId = DataHelper.getStringSF(mRootView.getContext(), "COMPANY_ID");
        if (null != cId) {
            query.setCompanyId(cId);
        }
        mModel.getSysMessages(query)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // doFinally still calls stopLoading even when showProgress was false.
                    if (showProgress) mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Example: a failed load-more that asked for page 5 resets the counter to 4,
                    // so the next load-more requests 5 again.
                    if (!refresh) {
                        page = page - 1;
                    }
                })
                .doFinally(() -> {
                    if (mRootView == null) {return;}
                    mRootView.stopLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object obj) {
                        handlePage((PageData) obj);
                    }

                    public void handlePage(PageData<SysMessageEntity> data) {
                        // A successful reply's page number replaces the local counter; a failed
                        // load-more steps it back.
                        if (data.isSuccess()) {
                            page = data.getPage();
                            // refresh is passed through, so the view gets the same flag that chose
                            // page 1.
                            mRootView.onDataLoaded(refresh, data);
                        } else {
                            if (!refresh) {
                                page = page - 1;
                            }
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // Resource strings are looked up through the view's getContext; a null result
                    // falls back to message_fail.
                    @Override
                    protected void handleResult(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else
                            mRootView.showMessage(result.getErrMsg());
                    }
                });
    }

    /**
     * 设为已读
     */
    public void markRead(String msgId) {
        ReadMessageQo query = new ReadMessageQo();
        // Only the notice id, taken from msgId, is set.
        query.setNoticeId(msgId);
        mModel.markRead(query)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object obj) {
                        handleRead((ResultData) obj);
                    }
                    public void handleRead(ResultData data) {
                        if (data.isSuccess()) {
                            // Success calls onLoadFinished rather than a reload; failure shows the
                            // server's error text.
                            mRootView.onLoadFinished();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else
                            mRootView.showMessage(result.getErrMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
