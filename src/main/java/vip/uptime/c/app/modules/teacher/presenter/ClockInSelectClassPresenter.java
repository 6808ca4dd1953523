/*
 * Submits clock-ins for a whole class or for chosen students, and loads the course list and one
 * class's student roster. Each public method fills a query object and sends it to ClockInModel.
 * The course query and the two clock-ins also get the stored COMPANY_ID when one is found. Every
 * request runs the same Rx chain: the request runs on io, loading is shown on subscribe and
 * stopped in doFinally, and replies arrive on the main thread. Each chain's BaseObserver casts the
 * reply in onNext and branches on isSuccess to call ClockInView. Each chain has its own numbered
 * pair of loading helpers.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.ClockInContract;
import vip.uptime.c.app.modules.teacher.entity.ClockInClassStudentEntity;
import vip.uptime.c.app.modules.teacher.entity.ClockInCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClassClockInQo;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInCourseListQo;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInStudentListQo;
import vip.uptime.c.app.modules.teacher.entity.qo.StudentCockInQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * Scoped to a fragment; it keeps no fields of its own and works only through mModel and mRootView
 * from BasePresenter.
 */
@FragmentScope
public class ClockInSelectClassPresenter extends BasePresenter<ClockInContract.ClockInModel,ClockInContract.ClockInView> {


    public ClockInSelectClassPresenter(ClockInContract.ClockInModel model, ClockInContract.ClockInView rootView) {
        super(model, rootView);
    }

    /**
     * Submits a clock-in for a whole class; on success, scheduleId and position are handed back
     * unchanged to the view.
     */
    public void clockInClass(ClassClockInQo qo, String scheduleId, int position) {

        // If the stored COMPANY_ID lookup returns null, qo keeps whatever company id it already
        // held.
        String company_id = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (company_id != null) {
            qo.setCompanyId(company_id);
        }

        // The first subscribeOn(io) is nearest the source, so the request runs on io. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe step, so showLoading touches the
        // view on the main thread. observeOn then brings the reply back to the main thread.
        mModel.submitClassClockIn(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe4(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally4())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // onNext receives Object, so the reply is cast to ResultData before
                        // branching.
                        handleSuccess((ResultData) o);
                    }

                    // A success result calls the view's onClockInSuccess with the schedule and
                    // row position; a failure result only shows the server message.
                    public void handleSuccess(ResultData data){
                        if (data.isSuccess()) {
                            //签到成功
                            mRootView.onClockInSuccess(scheduleId, position);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleResult(ResultData data) {
                        // Override of BaseObserver's result hook: a null result shows the generic
                        // message_fail string, and any other result shows its server error
                        // message.
                        if(data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                            return;
                        }
                        mRootView.showMessage(data.getErrMsg());
                    }
                });
    }

    /**
     * Runs from doOnSubscribe, which the later subscribeOn(mainThread) places on the main thread.
     */
    private void showLoadingOnSubscribe4 (Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally runs after success, error or disposal; if the view is null at that point,
     * stopLoading is skipped.
     */
    private void hideLoadingOnFinally4 () throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * Clocks in the students listed in qo for one schedule, with the same company-id step and
     * chain as clockInClass.
     */
    public void clockInStudents(StudentCockInQo qo, String scheduleId) {

        String company_id = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (company_id != null) {
            qo.setCompanyId(company_id);
        }

        mModel.submitStudentClockIn(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe3(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally3())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleSuccess((ResultData) o);
                    }

                    public void handleSuccess(ResultData data){
                        // Here onClockInSuccess gets the number of submitted student ids as its
                        // second argument: three ids give onClockInSuccess(scheduleId, 3). The
                        // list is read through the captured qo when the reply arrives, not when
                        // the call is made.
                        if (data.isSuccess()) {
                            //签到成功
                            mRootView.onClockInSuccess(scheduleId, qo.getStudentIdList().size());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if(data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                            return;
                        }
                        mRootView.showMessage(data.getErrMsg());
                    }
                });
    }

    private void showLoadingOnSubscribe3 (Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Same null-view guard as the other doFinally helpers.
     */
    private void hideLoadingOnFinally3 () throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Only the company id, when one is stored, is set on the new course query.
     */
    public void loadCourses() {
        ClockInCourseListQo courseListQo = new ClockInCourseListQo();
        String company_id = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (company_id != null) {
            courseListQo.setCompanyId(company_id);
        }

        mModel.loadCourses(courseListQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe2(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally2())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The reply is treated as a page of ClockInCourseEntity; a failed page
                        // shows its error message instead of the list.
                        handleCourses((PageData) o);
                    }

                    public void handleCourses(PageData<ClockInCourseEntity> data){
                        if (data.isSuccess()) {
                            mRootView.showCourses(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if(data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                            return;
                        }
                        mRootView.showMessage(data.getErrMsg());
                    }

                    // Unlike the two clock-in chains, this one overrides handleError to show the
                    // network error for the view's activity.
                    @Override
                    protected void handleError(Throwable t) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    private void showLoadingOnSubscribe2 (Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally2 () throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Loads the roster of one class for one schedule; only classId and scheduleId go into the
     * query, and no company id is attached. isRefresh, scheduleId and courseId are handed back
     * unchanged to showClassStudents with the page.
     */
    public void loadStudents(boolean isRefresh, String scheduleId, String courseId, String classId) {

        ClockInStudentListQo clockInStudentListQo = new ClockInStudentListQo();
        clockInStudentListQo.setClassId(classId);
        clockInStudentListQo.setScheduleId(scheduleId);

        mModel.loadClassStudents(clockInStudentListQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleStudents((PageData) o);
                    }

                    public void handleStudents(PageData<ClockInClassStudentEntity> data){
                        if (data.isSuccess()) {
                            // A successful page of ClockInClassStudentEntity goes to the view
                            // whole, together with the three values passed in.
                            mRootView.showClassStudents(isRefresh, scheduleId, courseId, data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if(data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                            return;
                        }
                        mRootView.showMessage(data.getErrMsg());
                    }
                });
    }

    private void showLoadingOnSubscribe (Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * A null view at doFinally time is skipped instead of stopped.
     */
    private void hideLoadingOnFinally () throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * Adds nothing to BasePresenter's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
