/*
 * Loads pages of course videos filtered by the stored company and role and hands each page to the
 * view. loadVideos fills the caller's query with the page to request, plus the company id and role
 * read through DataHelper.getStringSF. It then runs the request on an io thread and handles the
 * reply on the main thread. pageNo moves only when a reply succeeds, to the page the server
 * reports, so a failed request needs no rollback.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.CourseVideoContract;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseVideoListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class StudentCourseVideoListPresenter extends BasePresenter<CourseVideoContract.Model, CourseVideoContract.View2> {

    /**
     * The last page confirmed by a successful reply. Sending a request never changes it, and only
     * handleVideos writes it.
     */
    private int pageNo = 1;

    public StudentCourseVideoListPresenter(CourseVideoContract.Model model, CourseVideoContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 加载视频列表
     */
    public void loadVideos(boolean showLoading, boolean refresh, CourseVideoListQo qo) {
        // A refresh requests page 1. Otherwise the next page is requested, so after pageNo 4 page 5 is requested.
        int requestPage;
        if (refresh) {
            // 刷新
            requestPage = refresh?1:(pageNo + 1);
        } else {
            // 加载下一页数据
            requestPage = refresh?(pageNo):(pageNo + 1);
        }
        // The caller's qo is changed in place. Its page number is always overwritten and its
        // company id and role may be too, so a reused object carries these values into the next
        // call.
        qo.setPageNo(requestPage);
        // 所属企业ID
        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        // If no company id is stored, the query keeps whatever company id the caller set.
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // 角色
        if ("student".equals(DataHelper.getStringSF(mRootView.getHostActivity(), "USER_STATE_TYPE"))) {
            qo.setRoleEn("student");
        } else if ("teacher".equals(DataHelper.getStringSF(mRootView.getHostActivity(), "USER_STATE_TYPE"))) {
            qo.setRoleEn("teacher");
        }
        // When the stored user type is neither "student" nor "teacher", roleEn is not set and
        // keeps the caller's value. The type is read a second time for the second comparison.
        mModel.loadCourseVideos(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // showLoading only decides whether the indicator appears, because stopLoading
                    // runs at the end of every request either way.
                    if (showLoading) {
                        mRootView.showLoading();
                    }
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
                    public void handleVideos(PageData<VideoEntity> data) {
                        // Only a successful reply moves the counter to its page.
                        if (data.isSuccess()) {
                            pageNo = data.getPage();
                            // On failure the view gets only a message and pageNo stays put. So
                            // with pageNo 4, a failed load asks for page 5, and a retry asks for
                            // page 5 again.
                            mRootView.showVideos(refresh, data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        if (result == null) {
                            // With no result, a generic failure string from resources is shown.
                            // Otherwise the server's message is shown.
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                        // Each emitted item is cast unchecked to a video page.
                        handleVideos((PageData<VideoEntity>)t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // This only delegates to the base presenter and adds no cleanup of its own.
        super.onDestroy();
    }
}
