/*
 * Sends the comment-detail screen's network actions through the injected model and reports each
 * outcome to the view: posting a reply, paging through a comment's replies, deleting a comment,
 * deleting a reply while passing a count on, and filing a report. Each public method fills a query
 * object, gets an Observable from mModel, runs the request on the io scheduler and delivers the
 * result on the Android main thread. There, an anonymous BaseObserver sends a success flag to a
 * view callback and any other outcome to showMessage or showNetworkError. Paired private helpers
 * start and stop the view's loading indicator around most requests. The only mutable state is
 * pageNo, which loadReplies reads and writes to step through reply pages.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.CommentReplyContract;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReplyCommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.CommentReplyQo;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * 评论详情/回复评论
 */
@ActivityScope
public class CommentDetailsPresenter extends BasePresenter<CommentReplyContract.Model, CommentReplyContract.View2>{
    //页码
    private int pageNo = 1;

    /**
     * Both dependencies go straight to BasePresenter; the methods below reach them as mModel and
     * mRootView.
     */
    public CommentDetailsPresenter(CommentReplyContract.Model model, CommentReplyContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 回复
     * @param replyContext 回复内容
     * @param commentId 评论id
     * @param replyUserId 被回复用户id
     */
    public void addReply(String replyContext,String commentId,String replyUserId) {
        // The arguments go into the query as given, with no checks here, so null or empty text
        // reaches the model unchanged.
        AddReplyCommentQo addReplyCommentQo = new AddReplyCommentQo();
        addReplyCommentQo.setCommentId(commentId);
        addReplyCommentQo.setReplyContent(replyContext);
        addReplyCommentQo.setReplyUserId(replyUserId);

        Observable<ResultData> replyObservable = mModel.addReply(addReplyCommentQo);
        // Nothing is sent until subscribe at the end of the chain. The first subscribeOn puts the
        // request on the io scheduler, and the later subscribeOn(mainThread) makes the
        // doOnSubscribe step run on the main thread, so showLoading touches the UI from that
        // thread. observeOn then moves onNext and doFinally to the main thread as well.
        replyObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showReplyLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideReplyLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    // The result is handed to the helper below, which decides between the success
                    // callback and an error message.
                    @Override
                    public void onNext(ResultData resultData) {
                        handleReplyResult(resultData);
                    }

                    public void handleReplyResult(ResultData resultData) {
                        // A successful reply returns no content to the presenter; the view is only
                        // told that the reply was accepted.
                        if (resultData.isSuccess()) {
                            //回复成功刷新本地数据
                            mRootView.onReplySubmitted();
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    // Every observer in this document has this same handler. A null result shows
                    // the generic message_fail string from the host activity's resources, and any
                    // other result shows the server's errMsg.
                    @Override
                    protected void handleResult(ResultData resultData) {
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        // Stream errors are not shown in detail; the host activity is passed to
                        // showNetworkError, which handles what the user sees.
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }

    /**
     * The Disposable is unused and only fits the doOnSubscribe lambda. The throws clause matches
     * RxJava's Consumer and Action signatures.
     */
    private void showReplyLoading(Disposable disposable) throws Exception {
        // 显示进度框
        mRootView.showLoading();
    }

    private void hideReplyLoading() throws Exception {
        // doFinally fires on completion, on error and on disposal, so this check skips stopLoading
        // if mRootView is null by the time the stream ends.
        if(mRootView == null){
            return;
        }
        // 隐藏进度框
        mRootView.stopLoading();
    }

    /**
     * 获取评论回复列表
     */
    public void loadReplies(String commentId,boolean isRefresh) {
        // A refresh restarts at page 1; otherwise the next page is requested. For example, after
        // pages 1 and 2 have loaded, a load-more sends 3. pageNo advances only when a load-more
        // succeeds, so the next attempt after a failure requests the same page again.
        if(isRefresh){
            // The reset happens before the response arrives. A failed refresh therefore still
            // leaves pageNo at 1, and the next load-more asks for page 2.
            pageNo = 1;
        }
        // The value is captured as final so that the observer can copy it back into pageNo when
        // the page arrives.
        final int requestPageNo = isRefresh ? 1 : pageNo+1;
        CommentReplyQo commentReplyQo = new CommentReplyQo();
        commentReplyQo.setPageNo(requestPageNo);
        commentReplyQo.setCommentId(commentId);

        Observable<PageData<CommentListEntity.ReplyListBean>> replyObservable = mModel.loadReplies(commentReplyQo);
        // No loading indicator is started for a reply page, yet doFinally still calls stopLoading
        // when the stream completes, fails or is disposed.
        replyObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> ignoreLoadSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAfterLoad())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<CommentListEntity.ReplyListBean>>(this) {
                    @Override
                    public void onNext(PageData<CommentListEntity.ReplyListBean> commentListEntityPageData) {
                        handleReplyPage(commentListEntityPageData);
                    }

                    // On failure pageNo keeps its old value and the view gets only the server
                    // message, so its list stays as it was.
                    public void handleReplyPage(PageData<CommentListEntity.ReplyListBean> dataPageData) {
                        if (dataPageData.isSuccess()) {
                            pageNo = requestPageNo;
                            mRootView.showReplies(isRefresh,dataPageData);
                        } else {
                            mRootView.showMessage(dataPageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }

    /**
     * Does nothing, because loading replies starts no indicator of its own.
     */
    private static void ignoreLoadSubscription(Disposable disposable) throws Exception {
    }

    /**
     * This guard works the same way as in hideReplyLoading: doFinally may run when mRootView is
     * already null.
     */
    private void hideLoadingAfterLoad() throws Exception {
        if(mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 删除评论
     */
    public void deleteComment(String id,String type) {
        // id and type are forwarded as given; this class does not interpret type.
        DelMyCommentQo delMyCommentQo = new DelMyCommentQo();
        delMyCommentQo.setId(id);
        delMyCommentQo.setType(type);

        Observable<ResultData> deleteCommentObservable = mModel.deleteComment(delMyCommentQo);
        // This uses the same scheduling and loading pattern as addReply. Only the success callback
        // differs.
        deleteCommentObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDeleteLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideDeleteLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleDeleteResult(resultData);
                    }

                    public void handleDeleteResult(ResultData resultData) {
                        // onCommentDeleted takes no identifier; only the fact of success reaches
                        // the view.
                        if (resultData.isSuccess()) {
                           mRootView.onCommentDeleted();
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }

    /**
     * Runs on the main thread because of the second subscribeOn, before the delete request starts
     * on io.
     */
    private void showDeleteLoading(Disposable disposable) throws Exception {
        // 显示进度框
        mRootView.showLoading();
    }

    /**
     * Skips stopLoading when mRootView is null at the end of the stream.
     */
    private void hideDeleteLoading() throws Exception {
        if(mRootView == null){
            return;
        }
        // 隐藏进度框
        mRootView.stopLoading();
    }

    /**
     * 删除评论同时更新最新回复个数
     */
    public void deleteCommentAndUpdateCount(int count,String id,String type) {
        // count is sent to the view unchanged only after the server confirms the delete; the view
        // takes it as the list position of the deleted reply.
        DelMyCommentQo delMyCommentQo = new DelMyCommentQo();
        // The request is identical to deleteComment's; only the callback run on success differs.
        delMyCommentQo.setId(id);
        delMyCommentQo.setType(type);

        Observable<ResultData> deleteCommentObservable = mModel.deleteComment(delMyCommentQo);
        // count is never reassigned, so the anonymous observer may capture it, and it is read only
        // once the delete response arrives.
        deleteCommentObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDeleteCountLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideDeleteCountLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleCountResult(resultData);
                    }

                    public void handleCountResult(ResultData resultData) {
                        // On failure the server message is shown and count is dropped, so the view
                        // is not updated.
                        if (resultData.isSuccess()) {
                            //删除成功更新回复个数
                            mRootView.onReplyDeleted(count);
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }

    /**
     * Shows the loading indicator on the main thread just before the request subscribes.
     */
    private void showDeleteCountLoading(Disposable disposable) throws Exception {
        // 显示进度框
        mRootView.showLoading();
    }

    /**
     * Skips stopLoading when mRootView is null once the stream ends.
     */
    private void hideDeleteCountLoading() throws Exception {
        if(mRootView == null){
            return;
        }
        // 隐藏进度框
        mRootView.stopLoading();
    }

    /**
     * 举报
     * @param objectId 对象id
     * @param type  举报类型
     */
    public void addReport(String objectId,String type) {
        // objectId and type go into the report query unchanged.
        AddReportQo addReportQo = new AddReportQo();
        addReportQo.setObjectId(objectId);
        addReportQo.setType(type);

        Observable<ResultData> deleteReportObservable = mModel.addReport(addReportQo);
        deleteReportObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showReportLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideReportLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleReportResult(resultData);
                    }

                    public void handleReportResult(ResultData resultData) {
                        // Only failures are shown. A successful report triggers no view callback,
                        // and doFinally just hides the indicator.
                        if (!resultData.isSuccess()) {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }

    private void showReportLoading(Disposable disposable) throws Exception {
        // 显示进度框
        mRootView.showLoading();
    }

    private void hideReportLoading() throws Exception {
        if(mRootView == null){
            return;
        }
        // 隐藏进度框
        mRootView.stopLoading();
    }

    /**
     * Only forwards to BasePresenter; this presenter holds nothing of its own to release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
