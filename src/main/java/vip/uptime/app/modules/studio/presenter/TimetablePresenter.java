/*
 * Loads week and month timetables through the model and hands the results to the view. Each load
 * starts the model's request on an IO thread and delivers results on the main thread. A successful
 * PageData goes to showWeeks or showMonths, and any failure ends in showMessage. The week load
 * first builds a TimetableQo from the requested type and from values kept in shared preferences.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.TimetableMonthContract;
import vip.uptime.c.app.modules.studio.entity.MonthEntity;
import vip.uptime.c.app.modules.studio.entity.WeekEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class TimetablePresenter extends BasePresenter<TimetableMonthContract.Model, TimetableMonthContract.View2> {


    public TimetablePresenter(TimetableMonthContract.Model model, TimetableMonthContract.View2 rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * num is copied into the query type unchanged, null included. The company id is set only when
     * a stored value exists, so a missing entry leaves the query's own default in place.
     */
    public void loadWeekTimetable(Integer num) {
        TimetableQo qo = new TimetableQo();
        qo.setType(num);
        String companyId = DataHelper.getStringSF(mRootView.getHostActivity(), "COMPANY_ID");
        if (companyId != null)
            qo.setCompanyId(companyId);
        // The role sent with the query follows the stored user type
        String userStateType = DataHelper.getStringSF(mRootView.getHostActivity(), "USER_STATE_TYPE");
        // The literal is the receiver of equals, so a null preference cannot throw. Any value
        // other than exactly student or teacher, null included, sends the query with no role.
        if ("student".equals(userStateType))
            qo.setRoleEn("student");
        else if ("teacher".equals(userStateType))
            qo.setRoleEn("teacher");

        // The first subscribeOn, nearest the source, puts the request on IO. The later mainThread
        // subscribeOn makes the doOnSubscribe hook run on the main thread. observeOn then brings
        // emissions and the observer callbacks back to the main thread, so they can touch the
        // view.
        mModel.loadWeeks(qo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onWeekSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onWeekFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        // Emissions are cast to PageData without a check, so the model's stream
                        // must emit PageData.
                        handleWeeks((PageData) o);
                    }

                    public void handleWeeks(PageData<WeekEntity> responseData) {
                        // When isSuccess is false, no data reaches the view; only the response's
                        // error message is shown.
                        if (responseData.isSuccess())
                            mRootView.showWeeks(responseData);
                        else
                            mRootView.showMessage(responseData.getErrMsg());
                    }

                    @Override
                    protected void handleResult(ResultData data) {

                        // A null result carries no message of its own, so the generic message_fail
                        // string resource is shown instead.
                        if (data == null)
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        else
                            mRootView.showMessage(data.getErrMsg());
                    }
                });

    }

    public void loadMonthTimetable() {

        // This uses the same threading and lifecycle chain as the week load, but the month request
        // takes no query.
        mModel.loadMonths().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onMonthSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onMonthFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        handleMonths((PageData) o);
                    }

                    public void handleMonths(PageData<MonthEntity> responseData) {
                        if (responseData.isSuccess())
                            mRootView.showMonths(responseData);
                        else
                            mRootView.showMessage(responseData.getErrMsg());
                    }

                    @Override
                    protected void handleResult(ResultData data) {

                        // As in the week load, a null result falls back to the message_fail
                        // resource.
                        if (data == null)
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        else
                            mRootView.showMessage(data.getErrMsg());
                    }
                });
    }

    private static void onWeekFinally() throws Exception {
    }

    private static void onMonthFinally() throws Exception {
    }

    private static void onMonthSubscribe(Disposable disposable) throws Exception {
    }


    private static void onWeekSubscribe(Disposable disposable) throws Exception {
    }
}
