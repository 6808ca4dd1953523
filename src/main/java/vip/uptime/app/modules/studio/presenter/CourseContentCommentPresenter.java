/*
 * Loads pages of comments for one course content item and posts new comments, passing each reply
 * to the view. Both requests run on an io thread, show the loading indicator from the main thread
 * when the subscription starts, and handle replies on the main thread. The only shared state is
 * pageNo. loadComments moves it before a paged request, replaces it with the page the server
 * reports on success, and puts it back on an error or a failed reply. A refresh leaves it alone
 * and sends no page number, and createComment never touches it.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.CourseContentCommentContract;
import vip.uptime.c.app.modules.studio.entity.CourseContentCommentItemEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentCommentCreateQo;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentCommentItemQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class CourseContentCommentPresenter extends BasePresenter<CourseContentCommentContract.Model, CourseContentCommentContract.View2> {

    /**
     * The page counter, starting at 1, used only by loadComments. Its success and failure writes
     * sit after observeOn, so they happen on the main thread.
     */
    private int pageNo = 1;

    public CourseContentCommentPresenter(CourseContentCommentContract.Model model, CourseContentCommentContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 加载评论列表
     * @param refresh 刷新（同时显示加载框）
     * @param loadPrevious 加载上一页，否则加载下一页
     * @param sectionId
     * @param contentId
     */
    public void loadComments(boolean refresh, boolean loadPrevious, String sectionId, String contentId) {
        CourseContentCommentItemQo qo = new CourseContentCommentItemQo();
        // This is captured before any change so that both the error path and the failed-reply path
        // can restore the counter. Being final lets the lambda and the anonymous observer read it.
        final int previousPageNo = pageNo;
        // A refresh sends a null page number and leaves pageNo unchanged until the server's page
        // arrives on success.
        if (refresh) {
            // 刷新
            qo.setPageNo(null);
        } else {
            // 加载上一页或下一页数据
            pageNo = loadPrevious?(pageNo - 1):(pageNo);
            // With pageNo 3, going to the previous page requests 2 and going to the next page
            // requests 4. The counter is changed before the request and put back if it fails.
            pageNo = loadPrevious?pageNo:(pageNo + 1);
            qo.setPageNo(pageNo);
        }
        qo.setSectionId(sectionId);
        qo.setContentId(contentId);
        // The subscribeOn(io) nearest the source runs the request on an io thread. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        // observeOn puts every later step, including the restore in doOnError, on the main thread.
        mModel.loadCommentItems(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only a refresh shows the indicator, yet stopLoading in doFinally is called
                    // for every load.
                    if (refresh) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> pageNo = previousPageNo)
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal. The null check skips
                    // stopLoading once mRootView is null.
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    // The page number is stored only on success. A failed reply puts the counter
                    // back and shows the server's message.
                    public void handleCommentItems(PageData<CourseContentCommentItemEntity> data) {
                        if (data.isSuccess()) {
                            // The counter follows the page the server returns rather than the
                            // requested one, so a refresh that sent no page number still ends with
                            // a page value.
                            pageNo = data.getPage();
                            mRootView.showCommentItems(refresh, data);
                        } else {
                            pageNo = previousPageNo;
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        // With no result, a generic failure string from resources is shown.
                        // Otherwise the server's own error message is shown.
                        if (result == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                        // Each emitted item is cast unchecked to a comment page, so an item of
                        // another type would throw ClassCastException here.
                        handleCommentItems((PageData<CourseContentCommentItemEntity>) t);
                    }
                });
    }

    /**
     * 提交评论
     */
    public void createComment(int imageHeight, int imageWidth, String imageUrl, String comment, String type,
                              String sectionId, String contentId) {
        // Every argument is copied into the request unchanged and none is checked, so empty or
        // null text and zero image sizes are sent as given.
        CourseContentCommentCreateQo qo = new CourseContentCommentCreateQo();
        qo.setComment(comment);
        qo.setType(type);
        qo.setSectionId(sectionId);
        qo.setContentId(contentId);
        qo.setImageHeight(imageHeight);
        qo.setImageUrl(imageUrl);
        qo.setImageWidth(imageWidth);
        mModel.createComment(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Unlike a non-refresh comment load, posting always shows the loading
                    // indicator.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    public void handleCreated(ResultData data) {
                        // Success only notifies the view. It does not reload comments or change
                        // pageNo.
                        if (data.isSuccess()) {
                            mRootView.onCommentCreated();

                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                        // The emitted item is cast unchecked to ResultData.
                        handleCreated((ResultData)t);
                    }
                });
    }
}
