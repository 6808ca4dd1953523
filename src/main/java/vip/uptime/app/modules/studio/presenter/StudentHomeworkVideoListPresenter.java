/*
 * Loads pages of homework videos filtered by the stored company and role and passes each page to
 * the view. loadVideos writes the requested page, the company id and the role into the caller's
 * query, runs the request on an io thread and handles the reply on the main thread. The counter
 * pageNo changes only on a successful reply, taking the page the server reports, so nothing has to
 * be undone when a request fails.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.HomeworkVideoContract;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class StudentHomeworkVideoListPresenter extends BasePresenter<HomeworkVideoContract.Model, HomeworkVideoContract.View2> {

    /**
     * The last page confirmed by a successful reply. Only handleVideos writes it, and sending a
     * request leaves it alone.
     */
    private int pageNo = 1;

    public StudentHomeworkVideoListPresenter(HomeworkVideoContract.Model model, HomeworkVideoContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 加载视频列表
     */
    public void loadVideos(boolean showLoading, boolean refresh, HomeworkVideoListQo qo) {
        // A refresh requests page 1. Otherwise the next page is requested, so pageNo 2 requests 3.
        int requestPage;
        if (refresh) {
            // 刷新
            requestPage = refresh?1:(pageNo + 1);
        } else {
            // 加载下一页数据
            requestPage = refresh?(pageNo):(pageNo + 1);
        }
        // The query passed in is mutated. Its page number is always replaced and company id and
        // role may be, so a query object reused across calls keeps these values.
        qo.setPageNo(requestPage);
        // 所属企业ID
        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        // With no stored company id, the query's existing company id is left as the caller set it.
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // 角色
        if ("student".equals(DataHelper.getStringSF(mRootView.getHostActivity(), "USER_STATE_TYPE"))) {
            qo.setRoleEn("student");
        } else if ("teacher".equals(DataHelper.getStringSF(mRootView.getHostActivity(), "USER_STATE_TYPE"))) {
            qo.setRoleEn("teacher");
        }

        // A stored user type other than "student" or "teacher" sets no role, leaving the caller's
        // roleEn. The type is read again for the second comparison.
        mModel.loadHomeworkVideos(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This flag only controls showing the indicator, and stopLoading is still
                    // called when every request ends.
                    if ( showLoading ) {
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
                            // A failed reply shows only a message and leaves pageNo unchanged.
                            // With pageNo 2, a failed load-more asks for page 3, and the next
                            // attempt asks for page 3 again.
                            mRootView.showVideos(refresh, data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        if (result == null) {
                            // With no result, a generic failure string from resources is shown.
                            // Otherwise the server's error message is shown.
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
        // This only calls the base presenter's onDestroy, with no extra cleanup here.
        super.onDestroy();
    }
}
