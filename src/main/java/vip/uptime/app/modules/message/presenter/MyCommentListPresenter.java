/*
 * Fetches a comment list in pages and passes each successful page to a CommentListView. A single
 * page counter is reset to 1 on refresh and advanced on load-more. A successful reply replaces it
 * with the server's page, and it is rolled back when a load-more fails with either an error or an
 * unsuccessful reply. The query carries nothing but the page number.
 */
package vip.uptime.app.modules.message.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.contract.MyCommentContract;
import vip.uptime.c.app.modules.message.entity.MyCommentEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * 评论回复列表
 */
@ActivityScope
public class MyCommentListPresenter
        extends BasePresenter<MyCommentContract.CommentListModel2, MyCommentContract.CommentListView> {
    /**
     * Shared across loadComments calls; for example, after page 4 loads, a load-more asks for 5,
     * and an error there sets the counter back to 4.
     */
    private int page = 1;

    public MyCommentListPresenter(MyCommentContract.CommentListModel2 model, MyCommentContract.CommentListView rootView) {
        super(model, rootView);
    }

    public void loadComments(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        PageQuery qo = new PageQuery();
        qo.setPageNo(page);
        // The network source subscribes on io, while the later subscribeOn keeps doOnSubscribe and
        // its showLoading call on the main thread; results are also observed on the main thread.
        mModel.getComments(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (refresh) mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (!refresh) page = page - 1;
                })
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal alike, and the null check
                    // keeps stopLoading from being called on a missing view.
                    if (mRootView == null) {return;}
                    mRootView.stopLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object obj) {
                        handlePage((PageData) obj);
                    }

                    public void handlePage(PageData<MyCommentEntity> data) {
                        // A successful reply's page value replaces the local counter, so the next
                        // increment starts from it; a failed load-more steps it back.
                        if (data.isSuccess()) {
                            page = data.getPage();
                            mRootView.onListLoaded(refresh, data);
                        } else {
                            if (!refresh) page = page - 1;
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // When no result is available, the failure text comes from the host activity's
                    // resources; otherwise it is the result's errMsg.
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
