/*
 * Drives a fragment's comment list: paged loading of comments for an object, liking, deleting a
 * comment and reporting. Each action is sent through the injected model, and its result is posted
 * to the view on the main thread. Each public method fills a query object, subscribes to the
 * model's Observable on the io scheduler, and lets an anonymous BaseObserver route success to a
 * view callback and other outcomes to showMessage or showNetworkError. Deleting and reporting show
 * a loading indicator around the request, while loading comments and liking start none. pageNo is
 * the only state, and loadComments alone reads and advances it.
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
import vip.uptime.c.app.modules.studio.contract.CommentListContract;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.CommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * 评论列表
 */
@FragmentScope
public class CommentListPresenter extends BasePresenter<CommentListContract.Model, CommentListContract.View2> {
    //页码
    private int pageNo = 1;

    /**
     * Presenter for a comment list inside a fragment. pageNo tracks the last loaded page across
     * calls.
     */
    public CommentListPresenter(CommentListContract.Model model, CommentListContract.View2 rootView) {
        // Both dependencies go to BasePresenter; the methods below use them as mModel and
        // mRootView.
        super(model, rootView);
    }

    /**
     * 获取评论列表
     */
    public void loadComments(String objectId,boolean isRefresh) {
        // Refresh resets to page 1; a load-more adds one. For example, after page 2 has loaded,
        // the next page requested is 3. The counter only advances once a page loads successfully.
        final int nextPageNo;
        // pageNo itself is not reset here. For example, if pages 1 to 3 have loaded and a refresh
        // fails, pageNo stays 3 and the next load-more requests page 4.
        if(isRefresh){
            nextPageNo = 1;
        }else {
            nextPageNo = pageNo+1;
        }
        // The page number and objectId are the only query fields set. objectId is passed as given.
        CommentQo commentQo = new CommentQo();
        commentQo.setPageNo(nextPageNo);
        commentQo.setObjectId(objectId);

        Observable<PageData<CommentListEntity>> commentObservable = mModel.loadComments(commentQo);
        // Runs the request on io. The second subscribeOn makes the doOnSubscribe step run on the
        // main thread, and observeOn delivers the page there.
        commentObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> ignoreLoadSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAfterLoad())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<CommentListEntity>>(this) {
                    @Override
                    public void onNext(PageData<CommentListEntity> commentListEntityPageData) {
                        handleCommentPage(commentListEntityPageData);
                    }

                    // Only a successful page moves pageNo to the page just fetched. Both the page
                    // and isRefresh go to showComments.
                    public void handleCommentPage(PageData<CommentListEntity> dataPageData) {
                        if (dataPageData.isSuccess()) {
                            pageNo = nextPageNo;
                            mRootView.showComments(isRefresh,dataPageData);
                        } else {
                            mRootView.showMessage(dataPageData.getErrMsg());
                        }
                    }

                    // A null result shows the message_fail string; otherwise the server's errMsg
                    // is shown.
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
                        // Stream errors go to showNetworkError with the host activity.
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }

    /**
     * Does nothing, because loading comments starts no indicator, although the doFinally step
     * still calls stopLoading.
     */
    private static void ignoreLoadSubscription(Disposable disposable) throws Exception {
    }

    /**
     * doFinally also fires on disposal, so stopLoading is skipped when mRootView is null by then.
     */
    private void hideLoadingAfterLoad() throws Exception {
        if(mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * 点赞
     * @param praise 点赞的值
     * @param objectId 对象id
     * @param type 喜欢类型
     */
    public void clickPraise(int praise,String objectId,String type) {
        // praise is sent as given. On success the same value is passed to showPraiseCount; the
        // presenter keeps no like state.
        PraiseClickQo praiseClickQo = new PraiseClickQo();
        praiseClickQo.setObjectId(objectId);
        praiseClickQo.setType(type);
        praiseClickQo.setPraise(praise);

        Observable<ResultData> praiseObservable = mModel.clickPraise(praiseClickQo);
        // Both hook methods in this chain are empty, so a like neither shows nor hides a loading
        // indicator.
        praiseObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> ignorePraiseSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ignorePraiseCompletion())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handlePraiseResult(resultData);
                    }

                    public void handlePraiseResult(ResultData resultData) {
                        // The view is told the praise value only after the server confirms; a
                        // failure leaves it unchanged and shows errMsg.
                        if (resultData.isSuccess()) {
                            //请求成功刷新本地列表
                            mRootView.showPraiseCount(praise);
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    // This handler is the same as in loadComments: null gives message_fail,
                    // otherwise errMsg.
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
     * Does nothing; it fills doFinally for the like request.
     */
    private static void ignorePraiseCompletion() throws Exception {
    }

    /**
     * Does nothing; it fills doOnSubscribe for the like request.
     */
    private static void ignorePraiseSubscription(Disposable disposable) throws Exception {
    }

    /**
     * 删除评论
     */
    public void deleteComment(int count,String id,String type) {
        // count is not sent to the server. It is held by the observer and used only if the delete
        // succeeds.
        DelMyCommentQo delMyCommentQo = new DelMyCommentQo();
        delMyCommentQo.setId(id);
        delMyCommentQo.setType(type);

        Observable<ResultData> deleteCommentObservable = mModel.deleteComment(delMyCommentQo);
        // Unlike the like request, this chain shows the loading indicator before the call and
        // hides it in doFinally.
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
                        // On success showCommentCount receives count unchanged; on failure count
                        // is dropped and errMsg is shown.
                        if (resultData.isSuccess()) {
                            //删除评论成功刷新本地数据
                            mRootView.showCommentCount(count);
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
     * Runs on the main thread because of the second subscribeOn.
     */
    private void showDeleteLoading(Disposable disposable) throws Exception {
        // 显示进度框
        mRootView.showLoading();
    }

    /**
     * Skips stopLoading when mRootView is null as the stream ends.
     */
    private void hideDeleteLoading() throws Exception {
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
        // objectId and type are copied into the report query unchanged.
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
                        // Only a failed report reaches the view. Success produces no callback
                        // beyond hiding the indicator.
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

    /**
     * Shows the indicator on the main thread before the report request starts.
     */
    private void showReportLoading(Disposable disposable) throws Exception {
        // 显示进度框
        mRootView.showLoading();
    }

    /**
     * Same null guard as the other doFinally helpers.
     */
    private void hideReportLoading() throws Exception {
        if(mRootView == null){
            return;
        }
        // 隐藏进度框
        mRootView.stopLoading();
    }

    /**
     * Only forwards to BasePresenter; no request is cancelled here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
