/*
 * Fetches the student list through the model and passes it to the view, showing a loading
 * indicator only when the caller asks for one. The request is subscribed on an I/O thread, while
 * the loading hooks and results run on the main thread. Success data goes to showStudents, and any
 * failure becomes a message on the view.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.StudentListContract;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class StudentPresenter extends BasePresenter<StudentListContract.Model, StudentListContract.View2> {

    public StudentPresenter(StudentListContract.Model model, StudentListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The inner subscribeOn(Schedulers.io()) decides where the model's source runs. The later
     * subscribeOn(mainThread) makes the doOnSubscribe hook run on the main thread, so it can touch
     * the view. doFinally stops the indicator whether the stream completes, errors or is disposed.
     */
    public void loadStudents(boolean showLoading) {
        mModel.loadStudents()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingIf(showLoading, disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<StudentEntity>>(this) {
                    @Override
                    public void onNext(PageData<StudentEntity> data) {
                        // A delivered page can still report failure, and then its error text is
                        // shown instead of the data.
                        if (data.isSuccess()) {
                            mRootView.showStudents(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        // A null result falls back to the generic message_fail string from the
                        // host activity's resources.
                        if (result == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });
    }

    private void showLoadingIf(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() throws Exception {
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
