/*
 * Loads paged content for one course section and submits answers for a content item, passing each
 * reply to the view. Requests run on an io thread, while the loading indicator and reply handling
 * run on the main thread. loadContents owns pageNo: a refresh resets it to 1 and a load-more
 * advances it by one before the request. Success replaces it with the server's page, and a failed
 * load-more restores the earlier value. submitAnswer leaves pageNo alone but sends its reply to
 * the same showCourseContent view method.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.CourseContentContract;
import vip.uptime.c.app.modules.studio.entity.CourseContentEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseAnswerQo;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class CourseDetailsPresenter extends BasePresenter<CourseContentContract.Model, CourseContentContract.View2> {

    /**
     * The content page counter, starting at 1. Only loadContents changes it.
     */
    private int pageNo = 1;

    public CourseDetailsPresenter(CourseContentContract.Model model, CourseContentContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadContents(String sectionId, boolean unloadedOnly, boolean refresh) {
        CourseContentQo qo = new CourseContentQo();
        // This is saved so that a failed load-more can return the counter to where it was.
        final int previousPageNo = pageNo;
        // A refresh sends type "1" with page 1. A load-more sends type "2" with the next page, so
        // from pageNo 2 it asks for page 3.
        if (refresh) {
            // 刷新
            pageNo = refresh?1:(pageNo + 1);
            qo.setType("1");
        } else {
            // 加载下一页数据
            pageNo = refresh?(pageNo):(pageNo + 1);
            qo.setType("2");
        }
        qo.setPageNo(pageNo);
        qo.setSectionId(sectionId);
        // Loading is shown on every call, including a load-more, and the request itself runs on an
        // io thread.
        mModel.loadCourseContent(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // A failed refresh keeps pageNo at 1 instead of the old value. For example,
                    // with pageNo 4 and a failed refresh, the next load-more requests page 2.
                    if (!refresh) {
                        pageNo = previousPageNo;
                    }
                })
                .doFinally(() -> {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    public void handleContents(ResultData<CourseContentEntity> data) {
                        if (data.isSuccess()) {
                            // Only a successful reply moves the counter to the server's page. A
                            // failed load-more restores the previous value.
                            pageNo = data.getPage();
                            // The first argument is false here and true in submitAnswer, which
                            // separates the two callers. unloadedOnly only reaches the view and is
                            // never put into the query.
                            mRootView.showCourseContent(false, unloadedOnly, data);
                        } else {
                            if (!refresh) {
                                pageNo = previousPageNo;
                            }
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        if (result == null) {
                            // With no result, a generic failure string is shown. Otherwise the
                            // server's message is shown.
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                        // The emitted item is cast unchecked to a content result.
                        handleContents((ResultData<CourseContentEntity>)t);
                    }
                });
    }

    public void submitAnswer(String sectionId, String answerIds, String contentId) {
        // The answer ids arrive as one string and are sent without splitting or checking.
        CourseAnswerQo qo = new CourseAnswerQo();
        qo.setSectionId(sectionId);
        qo.setAnswerIds(answerIds);
        qo.setContentId(contentId);
        mModel.submitAnswer(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This skips stopLoading once mRootView is null.
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.stopLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    public void handleAnswerResult(ResultData<CourseContentEntity> data) {
                        if (data.isSuccess()) {
                            // onAnswerSubmitted runs before the returned content is shown. pageNo
                            // is not touched, so a later load-more continues from the list's own
                            // page.
                            mRootView.onAnswerSubmitted();
                            mRootView.showCourseContent(true, false, data);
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
                        // The emitted item is cast unchecked to a content result.
                        handleAnswerResult((ResultData<CourseContentEntity>)t);
                    }
                });
    }
}
