/*
 * Runs two independent requests that share the view's single loading indicator. updateStudent
 * sends edited student details and reports one of three outcomes: completion, a result for error
 * code 103, or a plain message. loadStudentCourses asks the model's loadStudents for a page of
 * course entries scoped by the stored company id and hands it to showCourses. Both use the same
 * pipeline: io for the call, the main thread for the view, doFinally to hide the indicator, and
 * binding to the view's lifecycle. No state is kept between calls.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.AddStudentContract;
import vip.uptime.c.app.modules.teacher.entity.AddStudentCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentDetailsUpdateQo;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class AddStudentPresenter extends BasePresenter<AddStudentContract.IAddStudentModel, AddStudentContract.AddStudentView> {

    public AddStudentPresenter(AddStudentContract.IAddStudentModel model, AddStudentContract.AddStudentView view) {
        super(model, view);
    }

    public void updateStudent(AddStudentDetailsUpdateQo addStudentDetailsUpdateQo){
        // The save runs on io, and the indicator is shown on the main thread when the stream is
        // subscribed. doFinally hides it however the stream ends.
        mModel.saveStudentDetails(addStudentDetailsUpdateQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    stopLoadingView();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData data) {
                        handleData(data);
                    }

                    public void handleData(ResultData data) {
                        if (data.isSuccess()) {
                            // Success only signals completion; the response body is not passed to
                            // the view.
                            mRootView.onLoadComplete();
                        } else {
                            // Error code 103 is kept apart from other failures: the view gets the
                            // same query object back together with the message. Any other code
                            // just shows the message.
                            if(data.getErrCode() == 103){
                                mRootView.onSaveResult(addStudentDetailsUpdateQo, data.getErrMsg());
                            }else {
                                mRootView.showMessage(data.getErrMsg());
                            }
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        // The indicator is hidden here at once, ahead of the doFinally call that
                        // also hides it.
                        mRootView.stopLoading();
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        // Any throwable from the save is shown as a network error.
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void stopLoadingView() throws Exception {
        if(mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Only the company id is set on the query, and no page number is set, so the server decides
     * which page comes back.
     */
    public void loadStudentCourses(){

        AddStudentQo addStudentQo = new AddStudentQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId != null){
            addStudentQo.setCompanyId(companyId);
        }

        mModel.loadStudents(addStudentQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCoursesLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    stopCoursesLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<AddStudentCourseEntity>>(this) {
                    @Override
                    public void onNext(PageData<AddStudentCourseEntity> data) {
                        handlePage(data);
                    }

                    // On failure showCourses is not called; only the error message reaches the
                    // view.
                    public void handlePage(PageData<AddStudentCourseEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showCourses(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        // A null result falls back to the generic failure string.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    /**
     * Uses the same view indicator as the save, so a running save and a course load both drive it.
     */
    private void showCoursesLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally may run after the view reference is cleared, so a null view is skipped.
     */
    private void stopCoursesLoading() throws Exception {
        if(mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
