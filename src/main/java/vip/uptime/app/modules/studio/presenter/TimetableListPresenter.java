/*
 * Manages a timetable screen. It loads timetable entries for a date range and filters, and it
 * saves or publishes a schedule, following each successful change with a silent reload of the same
 * range. The role and company id stored on the device are added to queries. Every request runs on
 * an I/O thread, with view updates on the main thread. Callers of addSchedule and updateSchedule
 * must pass the current range and filters, because these are used only for the follow-up call to
 * loadTimetables.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.TimetableContract;
import vip.uptime.c.app.modules.studio.entity.TimetableEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableQo;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableYueQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@FragmentScope
public class TimetableListPresenter extends BasePresenter<TimetableContract.Model, TimetableContract.View2> {

    public TimetableListPresenter(TimetableContract.Model model, TimetableContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * isFresh only decides whether the spinner is shown. This presenter keeps no page counter, and
     * the filters passed in go into the query as given.
     */
    public void loadTimetables(boolean isFresh,String startDate, String endDate, Integer type, String status, String stuGroupId) {
        TimetableQo timetableQo = new TimetableQo();
        timetableQo.setType(type);
        timetableQo.setStartDate(startDate);
        timetableQo.setEndDate(endDate);
        timetableQo.setStatus(status);
        timetableQo.setStuGroupId(stuGroupId);

        // The stored USER_STATE_TYPE is copied as roleEn only when it is exactly student or
        // teacher. Any other value, or none, leaves roleEn unset.
        String role = DataHelper.getStringSF(mRootView.getHostActivity(),"USER_STATE_TYPE");
        if ("student".equals(role)){
            timetableQo.setRoleEn("student");
        }else if ("teacher".equals(role)){
            timetableQo.setRoleEn("teacher");
        }

        // Without a stored COMPANY_ID the setter is skipped.
        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(),"COMPANY_ID");
        if (companyId != null){
            timetableQo.setCompanyId(companyId);
        }

        mModel.loadTimetable(timetableQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The inner subscribeOn(io) places the model call on an I/O thread. The outer
                    // subscribeOn(mainThread) runs this hook on the main thread, so it can touch
                    // the view.
                    showLoadingIf(isFresh,disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<TimetableEntity>>(this) {
                    @Override
                    public void onNext(PageData<TimetableEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showTimetable(data);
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
                });
    }


    private void showLoadingIf(boolean isFresh, Disposable disposable) throws Exception {
       if (isFresh) mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // doFinally also runs on disposal, so a null view is skipped.
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Saves the schedule date and id through saveTimetableMonth. The last five arguments are used
     * only for the reload after a success.
     */
    public void addSchedule(String scheduleDate, String scheduleTime, String startDate, String endDate, Integer type, String status, String stuGroupId) {
        TimetableYueQo timetableYueQo = new TimetableYueQo();
        timetableYueQo.setScheduleDate(scheduleDate);
        // scheduleTime is passed as the schedule id.
        timetableYueQo.setScheduleId(scheduleTime);

        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(),"COMPANY_ID");
        if (companyId != null){
            timetableYueQo.setCompanyId(companyId);
        }

        mModel.saveTimetableMonth(timetableYueQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showScheduleLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This finally hook does no view work. Each failure branch below therefore
                    // stops the indicator itself, and on success the reload's own doFinally stops
                    // it.
                    onUpdateFinished();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData data) {
                        if (data.isSuccess()) {
                            mRootView.onScheduleAdded();
                            // Reloads the same range and filters with isFresh false, so no second
                            // spinner starts. The indicator this request showed is stopped when
                            // the reload finishes.
                            loadTimetables(false,startDate, endDate, type, status, stuGroupId);
                        } else {
                            mRootView.stopLoading();
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        // Stops the indicator before showing the message, since the finally hook
                        // does not. A null result shows the generic message_fail text.
                        mRootView.stopLoading();
                        if (result == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Unconditional, unlike showLoadingIf: saving a schedule always shows the indicator.
     */
    private void showScheduleLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    public void updateSchedule(String scheduleDate, String scheduleTime, String startDate, String endDate, Integer type, String status, String stuGroupId) {
        TimetableYueQo timetableYueQo = new TimetableYueQo();
        timetableYueQo.setScheduleDate(scheduleDate);
        timetableYueQo.setScheduleId(scheduleTime);

        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(),"COMPANY_ID");
        if (companyId != null){
            timetableYueQo.setCompanyId(companyId);
        }

        // Publishes through publishTimetableMonth but otherwise mirrors addSchedule: same query
        // fields, same failure handling and the same silent reload on success.
        mModel.publishTimetableMonth(timetableYueQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onFetchFinished();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData data) {
                        if (data.isSuccess()) {
                            // On success this calls hideLoading on the view before the reload,
                            // rather than stopLoading, and it does not call onScheduleAdded.
                            mRootView.hideLoading();
                            loadTimetables(false,startDate, endDate, type, status, stuGroupId);
                        } else {
                            mRootView.stopLoading();
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        // As in addSchedule, the indicator is stopped here because onFetchFinished
                        // does no view work.
                        mRootView.stopLoading();
                        if (result == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });
    }


    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private static void onUpdateFinished() throws Exception {
    }

    private static void onFetchFinished() throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
