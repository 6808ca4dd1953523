/*
 * Pages through course hours filtered by class and teacher. loadCourseHours keeps a page counter
 * in the presenter and builds a TeacherCourseHourQo with that page, the class id, the teacher id
 * and the stored company id. It then sends the query to the model on the io scheduler. Results
 * come back on the main thread to showCourseHours together with the refresh flag. The counter is
 * shared across calls: each call moves it before its request, so a call started before an earlier
 * one finishes sees the counter already moved, and replies or failures then adjust it again.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.TeacherCourseHourContract;
import vip.uptime.c.app.modules.teacher.entity.TeacherCourseHourEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.TeacherCourseHourQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class TeacherCourseHourPresenter extends BasePresenter<TeacherCourseHourContract.ITeacherCourseHourModel, TeacherCourseHourContract.TeacherCourseHourView> {
    /**
     * Holds the page to request next. It starts at 1 and is changed both by each loadCourseHours
     * call and by the replies to those calls.
     */
    private int pageNo = 1;

    public TeacherCourseHourPresenter(TeacherCourseHourContract.ITeacherCourseHourModel model, TeacherCourseHourContract.TeacherCourseHourView rootView) {
        super(model, rootView);
    }

    /**
     * 查询 课时列表
     *
     * @param isFirstPage 是否加载时显示对话框
     * @param isRefresh   是否 刷新
     * @param classId   班级id
     * @param teacherId   教师id
     */
    public void loadCourseHours(boolean isFirstPage, boolean isRefresh, String classId, String teacherId) {
        // A refresh restarts at page 1; otherwise the counter advances, for example from 2 to 3,
        // before the query is built.
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo += 1;
        }
        TeacherCourseHourQo teacherCourseHourQo = new TeacherCourseHourQo();
        teacherCourseHourQo.setPageNo(pageNo);
        teacherCourseHourQo.setClassId(classId);
        teacherCourseHourQo.setTeacherId(teacherId);
        // The company id is added only when it is stored in preferences.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null){
            teacherCourseHourQo.setCompanyId(companyId);
        }

        mModel.loadCourseHours(teacherCourseHourQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfFirstPage(isFirstPage,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // A stream error during load-more undoes the increment, for example from 3
                    // back to 2, so the next attempt asks for the same page again. After a
                    // refresh, pageNo stays at 1.
                    if (!isRefresh) pageNo -= 1;
                })
                .doFinally(() -> hideRequestLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handlePageData((PageData<TeacherCourseHourEntity>) o);
                    }

                    public void handlePageData(PageData<TeacherCourseHourEntity> resultData) {
                        // On success the counter is replaced by the page the server reports, so a
                        // later load-more continues from that value; e.g. a reply with page 2
                        // makes the next request page 3. A failed load-more steps it back.
                        if (resultData.isSuccess()) {
                            pageNo = resultData.getPage();
                            mRootView.showCourseHours(resultData, isRefresh);
                        }else {
                            if (!isRefresh) pageNo -= 1;
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        // A null result has no errMsg, so the localized message_fail string is
                        // shown instead.
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {
                        // Stops the indicator directly before the network-error notice; doFinally
                        // calls stopLoading again afterwards.
                        mRootView.stopLoading();
                        showNetworkError(mRootView.getActivity());
                    }

                });
    }

    private void showLoadingIfFirstPage(boolean isFirstPage,Disposable disposable) throws Exception {
        // With isFirstPage false, the request runs with no indicator shown, though doFinally still
        // calls stopLoading.
        if(isFirstPage){
            mRootView.showLoading();
        }
    }

    private void hideRequestLoading() throws Exception {
        // Skips stopLoading when the view reference is null as the stream ends.
        if (mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
