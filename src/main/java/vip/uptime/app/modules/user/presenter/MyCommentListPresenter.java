/*
 * Pages through a list of comments and deletes single comments, reporting results to the comment
 * view. pageNo is the only state shared between calls. loadComments moves it forward or resets it
 * before each request, and rollbackPage steps it back when a load-more fails, so the next
 * load-more asks for the same page again. deleteComment does not touch paging and hands the
 * caller's commentId back to the view on success. Both calls run the request on the io scheduler
 * and handle the result on the main thread.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.contract.MyCommentContract;
import vip.uptime.c.app.modules.user.entity.MyCommentListEntity;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class MyCommentListPresenter extends BasePresenter<MyCommentContract.MyCommentModel, MyCommentContract.MyCommentView> {
    /**
     * pageNo is 1-based and is the page sent with the most recent request, stepped back when a
     * load-more request fails.
     */
    private int pageNo=1;

    public MyCommentListPresenter(MyCommentContract.MyCommentModel model, MyCommentContract.MyCommentView rootView) {
        super(model, rootView);
    }

    /**
     * refresh resets to page 1. Otherwise the page number is advanced before the request, and it
     * is stepped back if the request fails.
     */
    public void loadComments(boolean isShowLoading, boolean refresh) {
        if(refresh){
            pageNo=1;
        }else {
            pageNo++;
        }
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNo);
        // requestedPage freezes the page this request asked for, so a late failure rolls back only
        // if no other load has changed pageNo since.
        final int requestedPage = pageNo;
        mModel.getComments(pageQuery)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIf(isShowLoading, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideCommentsLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        // The result is cast to PageData, so the model must emit PageData for this
                        // request.
                        handleComments((PageData) resultData);
                    }

                    public void handleComments(PageData<MyCommentListEntity> data) {
                        if (data.isSuccess()) {
                            // The refresh flag is passed on so the view can tell a first page from
                            // an appended one.
                            mRootView.showComments(refresh, data);
                        } else {
                            rollbackPage(refresh, requestedPage);
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        // Every failure path, including an unsuccessful PageData, rolls the page
                        // back before showing its message.
                        rollbackPage(refresh, requestedPage);
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        rollbackPage(refresh, requestedPage);
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    /**
     * Silent reloads skip the spinner here, but doFinally still calls stopLoading for them.
     */
    private void showLoadingIf(boolean isShowLoading, Disposable disposable) throws Exception {
        if (isShowLoading)
            mRootView.showLoading();
    }

    private void hideCommentsLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Example: pageNo is 2, a load-more sets it to 3, the request fails, and pageNo returns to 2.
     * If a refresh had reset pageNo to 1 in the meantime, 1 differs from 3 and nothing changes. A
     * failed refresh is never rolled back and stays on page 1.
     */
    private void rollbackPage(boolean refresh, int requestedPage) {
        if (!refresh && pageNo == requestedPage) {
            pageNo = requestedPage - 1;
        }
    }

    /**
     * Only id and type are sent to the server; commentId is only passed back through
     * onCommentDeleted to tell the view which row was removed.
     */
    public void deleteComment(int commentId, String id,String type) {
        DelMyCommentQo delMyCommentQo = new DelMyCommentQo();
        delMyCommentQo.setId(id);
        delMyCommentQo.setType(type);
        mModel.deleteComment(delMyCommentQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleSuccess(resultData);
                    }

                    public void handleSuccess(ResultData data) {
                        if (data.isSuccess()) {
                            mRootView.onCommentDeleted(commentId);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        // Transport errors show the shared network error.
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    /**
     * The loader is always shown for a delete, unlike the optional spinner for list loads.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // Same null guard as hideCommentsLoading, so a doFinally that runs after the view is gone
        // does nothing.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        // onDestroy only defers to BasePresenter, and pageNo is not reset here.
        super.onDestroy();
    }
}
