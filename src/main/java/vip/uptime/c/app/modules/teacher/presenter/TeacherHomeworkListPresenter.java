/*
 * Loads pages of homework videos and passes them to the view. loadHomeworkList moves the shared
 * pageNo counter, resetting it on refresh and advancing it otherwise, then builds a query from the
 * stored company id, the stored role and the caller's schedule fields. The model's request runs
 * off the main thread and its results are reported on the main thread. The loading dialog shows
 * only on refresh and is closed in doFinally whatever the outcome.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoListQo;
import vip.uptime.c.app.modules.teacher.contract.HomeworkVideoContract;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * 教师作业列表
 */
@ActivityScope
public class TeacherHomeworkListPresenter extends BasePresenter<HomeworkVideoContract.HomeworkVideoModel, HomeworkVideoContract.HomeworkVideoView> {
    /**
     * Page last requested or confirmed by the server; it starts at 1 and is shared by every load,
     * so overlapping loads move the same counter.
     */
    private int pageNo = 1;

    public TeacherHomeworkListPresenter(HomeworkVideoContract.HomeworkVideoModel model
            , HomeworkVideoContract.HomeworkVideoView rootView) {
        super(model, rootView);
    }


    /**
     * Only the schedule date and schedule id are read from qo; a fresh query object is built
     * instead of changing the caller's.
     */
    public void loadHomeworkList(String pigai, boolean isOnRefresh, HomeworkVideoListQo qo) {
        HomeworkVideoListQo listQo = new HomeworkVideoListQo();
        // Example: after page 3 has loaded, a load-more asks for page 4 and a refresh asks for
        // page 1.
        if (isOnRefresh)
            pageNo = 1;
        else
            pageNo = pageNo + 1;
        listQo.setPageNo(pageNo);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // With no stored company id, the field is left unset on the query.
        if(companyId!=null){
            listQo.setCompanyId(companyId);
        }
        listQo.setPigai(pigai);
        listQo.setScheduleDate(qo.getScheduleDate());
        listQo.setScheduleId(qo.getScheduleId());
        // Any stored role other than student or teacher leaves roleEn unset.
        if ("student".equals(DataHelper.getStringSF(mRootView.getActivity(), "USER_STATE_TYPE"))) {
            listQo.setRoleEn("student");
        } else if ("teacher".equals(DataHelper.getStringSF(mRootView.getActivity(), "USER_STATE_TYPE"))) {
            listQo.setRoleEn("teacher");
        }
        mModel.loadVideos(listQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    this.showLoadingIfNeeded(isOnRefresh, disposable);
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // On a stream error a load-more undoes its increment, so a failed request for
                    // page 4 leaves pageNo at 3 for the retry.
                    if (!isOnRefresh) pageNo = pageNo - 1;
                })
                .doFinally(() -> {
                    this.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object value) {
                        handleData((PageData<VideoEntity>) value);
                    }

                    public void handleData(PageData<VideoEntity> data) {
                        // The page counter follows the server's reported page on success, so the
                        // next load continues from that page; a failed load-more steps it back.
                        if (data.isSuccess()) {
                            pageNo = data.getPage();
                            mRootView.showVideos(pigai, isOnRefresh, data);
                        } else {
                            if (!isOnRefresh) pageNo = pageNo - 1;
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        // Shows a generic failure text when no result object is present, and
                        // otherwise the server's message.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    /**
     * 加载数据时，显示加载中
     */
    private void showLoadingIfNeeded(boolean isOnRefresh, Disposable disposable) throws Exception {
        // Only refreshes show the dialog; the disposable argument is not used.
        if (isOnRefresh) {
            mRootView.showLoading();
        }
    }

    /**
     * 关闭加载框
     */
    private void hideLoading() throws Exception {
        // Skips closing the dialog when there is no view reference.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
