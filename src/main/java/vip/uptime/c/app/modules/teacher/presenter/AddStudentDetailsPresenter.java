/*
 * Fetches one student's details for a given user id and passes them to the view. addStudent always
 * shows the loading indicator, and addStudentWithLoading lets the caller choose. The query carries
 * the user id and, when one is stored, the company id. The request runs on the io scheduler,
 * reports on the main thread and is bound to the view's lifecycle. A successful response goes to
 * showStudentDetail, and every other outcome ends in a message shown by the view.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.StudentDetailContract;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentDetailsQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class AddStudentDetailsPresenter extends BasePresenter<StudentDetailContract.StudentDetailModel, StudentDetailContract.StudentDetailView> {

    public AddStudentDetailsPresenter(StudentDetailContract.StudentDetailModel model, StudentDetailContract.StudentDetailView view) {
        super(model, view);
    }

    /**
     * Same as addStudentWithLoading with the flag set to true.
     */
    public void addStudent(String userId) {
        addStudentWithLoading(userId, true);
    }

    public void addStudentWithLoading(String userId, boolean showLoading) {
        AddStudentDetailsQo addStudentDetailsQo = new AddStudentDetailsQo();
        addStudentDetailsQo.setUserId(userId);
        // The company id is read through DataHelper under the key COMPANY_ID; when it is null the
        // query goes out with no company id set.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            addStudentDetailsQo.setCompanyId(companyId);
        }
        // The first subscribeOn moves the call to io, and the later one makes doOnSubscribe run on
        // the main thread. doFinally hides the indicator on success, error or disposal, even when
        // it was never shown.
        mModel.loadStudentDetail(addStudentDetailsQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(showLoading, disposable))    // show the progress bar.
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //always end the progress bar
                    stopLoadingView();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<UserEntity>>(this) {
                    @Override
                    public void onNext(ResultData<UserEntity> data) {
                        handleData(data);
                    }

                    // A response that arrives but reports failure shows the server's error message
                    // instead of any details.
                    public void handleData(ResultData<UserEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showStudentDetail(data.getData());
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // A null result falls back to the app's generic failure string; otherwise its
                    // error message is shown.
                    @Override
                    protected void handleResult(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // Every throwable is reported the same way, as a network error, whatever its
                    // type.
                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    /**
     * The disposable is not read; only the flag decides whether the indicator appears.
     */
    private void showLoadingIfNeeded(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            mRootView.showLoading();
        }
    }

    /**
     * doFinally can run after the view reference is cleared, so a null view is skipped rather than
     * dereferenced.
     */
    private void stopLoadingView() throws Exception {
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
