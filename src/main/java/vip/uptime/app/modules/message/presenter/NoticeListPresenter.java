/*
 * Marks a single notice as read on the server and, when the server accepts, asks the
 * NoticeListContractView to reload its list. The request runs on the io scheduler and delivers on
 * the main thread. A BaseObserver turns the reply into either a reload request or a shown message.
 */
package vip.uptime.app.modules.message.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.contract.NoticeContract;
import vip.uptime.c.app.modules.message.entity.qo.ReadMessageQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * 消息列表
 */
@ActivityScope
public class NoticeListPresenter
        extends BasePresenter<NoticeContract.NoticeListContract, NoticeContract.NoticeListContractView> {
    private int page = 1;

    public NoticeListPresenter(NoticeContract.NoticeListContract model, NoticeContract.NoticeListContractView rootView) {
        super(model, rootView);
    }

    /**
     * 设为已读
     */
    public void markNoticeRead(String msgId) {
        ReadMessageQo qo = new ReadMessageQo();
        // The message id is sent as the notice id; no other field of the query is set.
        qo.setNoticeId(msgId);
        // No loading indicator is shown or hidden for this call.
        mModel.markRead(qo)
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
                            // The reload happens only on success; an unsuccessful reply leaves the
                            // list as it is and shows the server's message.
                            mRootView.onReloadRequested();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // With no result there is no server text, so the generic message_fail string
                    // is shown through the host activity.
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
