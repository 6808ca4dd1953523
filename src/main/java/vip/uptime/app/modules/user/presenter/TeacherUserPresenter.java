/*
 * Loads a week timetable for a fragment. The query is built from the type argument plus the
 * company and role values stored under COMPANY_ID and USER_STATE_TYPE. The stored role is copied
 * into the query only when it is exactly "student" or "teacher"; any other value, including none,
 * leaves it unset. The request runs on IO with results on the main thread, is bound to the view's
 * lifecycle, and shows no loading indicator.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.WeekEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableQo;
import vip.uptime.c.app.modules.user.contract.TimetableContract.TimetableModel2;
import vip.uptime.c.app.modules.user.contract.TimetableContract.TimetableView;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@FragmentScope
public class TeacherUserPresenter extends BasePresenter<TimetableModel2, TimetableView> {

    public TeacherUserPresenter(TimetableModel2 model, TimetableView rootView) {
        super(model, rootView);
    }

    /**
     * type is copied into the query as given. As a boxed Integer it may be null, and nothing here
     * checks it.
     */
    public void loadWeekTimetable(Integer type) {

        TimetableQo qo = new TimetableQo();
        qo.setType(type);
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // Without a stored company id, the field stays unset.
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }
        // equals is called on the literal, so a null stored value just falls through both
        // branches. The stored type is read again for the second branch.
        if("student".equals(DataHelper.getStringSF(mRootView.getActivity(), "USER_STATE_TYPE"))){
            qo.setRoleEn("student");
        }else if("teacher".equals(DataHelper.getStringSF(mRootView.getActivity(), "USER_STATE_TYPE"))){
            qo.setRoleEn("teacher");
        }

        mModel.getTimetable(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handlePage((PageData) o);
                    }

                    public void handlePage(PageData<WeekEntity> data) {
                        // A successful page goes to showTimetable; a failed one shows only its
                        // error text.
                        if (data.isSuccess()) {
                            mRootView.showTimetable(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        // This is a failed result from the base observer. A null result uses the
                        // generic failure string.
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
