/*
 * Drives a details screen for one dynamic item and its comments: each public method builds a query
 * object from its arguments, sends it through the model, and routes the reply to the view. Every
 * method repeats one pipeline. The request runs on an IO thread, while the subscribe hook and all
 * result handling run on the Android main thread, and a doFinally hook runs when the stream ends
 * or is disposed. Replies flagged unsuccessful show the server's error message, and the
 * BaseObserver hooks show a generic failure text or a network error. The only state kept between
 * calls is the comment page counter that loadComments and its observers share.
 */
package vip.uptime.app.modules.circleoffriends.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.contract.CommentContract;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicDelQo;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicQo;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddCommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.CommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * 动态详情 Presenter
 */
@ActivityScope
public class DynamicDetailsPresenter extends BasePresenter<CommentContract.CommentModel, CommentContract.CommentView> {

    /**
     * Holds the comment page last requested. It is 1 after a refresh, goes up with each load-more,
     * and goes back down when that load-more fails. Every loadComments call and its observer
     * callbacks read and write it.
     */
    private int pageNo = 1;

    /**
     * Hands the model and view to BasePresenter; the methods below reach them as mModel and
     * mRootView.
     */
    public DynamicDetailsPresenter(CommentContract.CommentModel model, CommentContract.CommentView rootView) {
        super(model, rootView);
    }

    /**
     * 添加评论
     */
    public void addComment(String content, String objectId, String type) {
        // The target is addressed by an objectId and type pair, the same pair the praise and
        // report calls below use, plus the comment text.
        AddCommentQo qo = new AddCommentQo();
        qo.setObjectId(objectId);
        qo.setType(type);
        qo.setContent(content);
        // Order matters here. The inner subscribeOn(io) runs the model's request on an IO thread.
        // The outer subscribeOn(mainThread) runs the doOnSubscribe hook, and so showLoading, on
        // the main thread. observeOn then brings every result back to the main thread for the view
        // calls.
        mModel.addComment(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showCommentLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            hideCommentLoading();
                        })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // Every reply, whether accepted or refused by the server, arrives here as
                        // a ResultData; only its isSuccess flag decides what the view is told.
                        handleSuccess((ResultData) o);
                    }

                    public void handleSuccess(ResultData rd) {
                        if (rd.isSuccess()) {
                            // On success the view only dismisses its progress; nothing here
                            // reloads the comment list or its count.
                            mRootView.dismissProgress();
                        } else {
                            mRootView.showMessage(rd.getErrMsg());
                        }
                    }

                    // This overrides a BaseObserver hook. A null result falls back to the app's
                    // message_fail string; otherwise the result's own error message is shown. The
                    // other observers below handle this hook the same way.
                    @Override
                    protected void handleResult(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }

                    }

                    @Override
                    protected void handleError(Throwable e) {
                        // Transport failures go to showNetworkError, which is given the view's
                        // Activity to build its message from.
                        showNetworkError(mRootView.getActivity());
                    }

                });
    }

    /**
     * Called from doOnSubscribe on the main thread before the request starts; the Disposable
     * argument is not used.
     */
    private void showCommentLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCommentLoading() throws Exception {
        // Unlike the show method, this one checks mRootView first, because doFinally runs late,
        // when the stream ends or is disposed.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 查询动态详情
     */
    public void loadDynamic(String dynamicId) {
        DynamicQo qo = new DynamicQo();
        qo.setDynamicId(dynamicId);
        mModel.queryDynamic(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showDynamicLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            hideDynamicLoading();
                        })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleSuccess((ResultData<DynamicEntity>) o);
                    }

                    public void handleSuccess(ResultData<DynamicEntity> rd) {
                        if (rd.isSuccess()) {
                            // The whole ResultData goes to the view rather than only its payload,
                            // so the view unpacks the DynamicEntity itself.
                            mRootView.showDynamic(rd);
                        } else {
                            mRootView.showMessage(rd.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }

                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity());
                    }

                });
    }

    private void showDynamicLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideDynamicLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 点赞
     */
    public void clickPraise(final int praise, final String objectId, final String type) {
        // praise is sent as given; this class never interprets its value.
        PraiseClickQo qo = new PraiseClickQo();
        qo.setObjectId(objectId);
        qo.setType(type);
        qo.setPraise(praise);

        mModel.clickPraise(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Praise shows no loading indicator, because the subscribe hook and the
                    // finally hook in this chain both call empty methods.
                    ignorePraiseSubscribe(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            hidePraiseLoading();
                        })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleSuccess((ResultData) o);
                    }

                    public void handleSuccess(ResultData rd) {
                        if (rd.isSuccess()) {
                            // The view receives the same praise value that was sent, and only
                            // after the server accepts it.
                            mRootView.updateLikeCount(praise);
                        } else {
                            mRootView.showMessage(rd.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }

                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity());
                    }

                });
    }

    /**
     * Does nothing, so starting a praise request leaves the screen unchanged.
     */
    private static void ignorePraiseSubscribe(Disposable disposable) throws Exception {

    }

    /**
     * Also empty, so the end of a praise request makes no stopLoading call.
     */
    private static void hidePraiseLoading() throws Exception {

    }


    /**
     * 删除评论
     */
    public void deleteComment(int position, String id, String type) {
        // Only id and type are sent; position stays local and reaches the view after the reply.
        DelMyCommentQo qo = new DelMyCommentQo();
        qo.setId(id);
        qo.setType(type);
        mModel.deleteComment(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showDeleteCommentLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            hideDeleteCommentLoading();
                        })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleSuccess((ResultData) o);
                    }

                    public void handleSuccess(ResultData rd) {
                        if (rd.isSuccess()) {
                            // position is captured from the method call, so the view learns which
                            // row's comment was removed only after a successful reply.
                            mRootView.showCommentCount(position);
                        } else {
                            mRootView.showMessage(rd.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }

                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity());
                    }

                });
    }

    private void showDeleteCommentLoading(Disposable disposable) throws Exception {
       mRootView.showLoading();
    }

    private void hideDeleteCommentLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 举报
     */
    public void addReport(String objectId, String type) {
        // The report addresses its target by the same objectId and type pair the comment and
        // praise calls use.
        AddReportQo qo = new AddReportQo();
        qo.setObjectId(objectId);
        qo.setType(type);
        mModel.reportComment(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showReportLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            hideReportLoading();
                        })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleSuccess((ResultData) o);
                    }

                    public void handleSuccess(ResultData rd) {
                        // A successful report produces no view call; only a refusal is shown, as
                        // the server's message.
                        if (!rd.isSuccess()) {
                            mRootView.showMessage(rd.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }

                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity());
                    }

                });
    }

    private void showReportLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideReportLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 查询动态评论
     */
    public void loadComments(String objectId,  boolean isRefresh) {
        // The counter changes before the request is built. A failed load-more puts it back, so the
        // same page is asked for again next time.
        if (isRefresh) {
            // For example, a refresh sets 1, and two load-mores after it then ask for pages 2 and
            // 3.
            pageNo = 1;
        } else {
            pageNo++;
        }
        CommentQo qo = new CommentQo();
        qo.setPageNo(pageNo);
        qo.setObjectId(objectId);
        mModel.queryComments(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // No loading is shown when a comment page starts, yet hideCommentsLoading
                    // still calls stopLoading when the stream ends.
                    ignoreCommentSubscribe(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            hideCommentsLoading();
                        })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // Comment pages arrive as PageData rather than ResultData and are checked
                        // with its own isSuccess.
                        handleComments((PageData<CommentListEntity>) o);
                    }

                    public void handleComments(PageData<CommentListEntity> pd) {
                        if (pd.isSuccess()) {
                            // isRefresh is passed through, so the view knows whether this page
                            // came from a refresh or a load-more.
                            mRootView.showComments(isRefresh, pd);
                        } else {
                            // For example, a load-more raises pageNo from 2 to 3; if the server
                            // refuses, pageNo drops back to 2 and the next load-more asks for 3
                            // again. A refresh needs no rollback because it always resets to 1.
                            if (!isRefresh) pageNo--;
                            mRootView.showMessage(pd.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        // The same rollback applies to failures reported through this BaseObserver
                        // hook and, below, to network errors. Each failure path of a load-more
                        // therefore undoes its increment.
                        if (!isRefresh) pageNo--;
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }

                    }

                    @Override
                    protected void handleError(Throwable e) {
                        if (!isRefresh) pageNo--;
                        showNetworkError(mRootView.getActivity());
                    }

                });
    }

    /**
     * Empty, so starting a comment request changes nothing on screen.
     */
    private static void ignoreCommentSubscribe(Disposable disposable) throws Exception {

    }

    private void hideCommentsLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 删除动态
     */
    public void deleteDynamic(String id) {
        // Only the item's id is sent.
        DynamicDelQo qo = new DynamicDelQo();
        qo.setId(id);
        mModel.deleteDynamic(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showDeleteDynamicLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            hideDeleteDynamicLoading();
                        })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleSuccess((ResultData) o);
                    }

                    public void handleSuccess(ResultData rd) {
                        if (rd.isSuccess()) {
                            // On success the view's finishRefresh is the only reaction, and no
                            // message is shown here.
                            mRootView.finishRefresh();
                        } else {
                            mRootView.showMessage(rd.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }

                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity());
                    }

                });
    }


    private void showDeleteDynamicLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideDeleteDynamicLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Adds nothing to BasePresenter's teardown and only delegates to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
