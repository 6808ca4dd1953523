/*
 * Drives a teacher details screen with two independent requests: a paged feed of dynamics for one
 * teacher, and the first page of teachers for the stored user. Both use the same pipeline, with
 * the model call on an I/O thread and the loading hooks and results on the main thread. Success
 * data goes to the view, and failures become messages. Only the dynamics feed keeps state across
 * calls, in pageNum: each load-more call advances it and each failed load-more call steps it back.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicQo;
import vip.uptime.c.app.modules.studio.contract.TeacherDynamicContract;
import vip.uptime.c.app.modules.studio.entity.TeacherEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TeacherListQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class TeacherDetailsPresenter extends BasePresenter<TeacherDynamicContract.Model, TeacherDynamicContract.View2> {

    /**
     * Page of dynamics last requested; it starts at 1 and is shared by every loadDynamics call on
     * this presenter.
     */
    private int pageNum = 1;

    public TeacherDetailsPresenter(TeacherDynamicContract.Model model, TeacherDynamicContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadDynamics(String teacherId,boolean showLoading,boolean isFresh) {
        // A refresh restarts from page 1; otherwise the next page is requested. For example, after
        // pages 1 and 2 have loaded, a load-more call asks for page 3.
        if (isFresh) pageNum = 1;else pageNum ++;
        DynamicQo qo = new DynamicQo();
        qo.setUserId(teacherId);
        qo.setPageNo(pageNum);

        mModel.loadDynamics(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The spinner is shown only when showLoading is true, whatever the value of
                    // isFresh.
                    showLoadingIf(showLoading,disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading2();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<DynamicEntity>>(this) {
                    @Override
                    public void onNext(PageData<DynamicEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showDynamics(data);
                        } else {
                            // A failed load-more undoes the increment so the next attempt asks for
                            // the same page again. If page 3 fails, pageNum returns to 2 and the
                            // retry requests 3. A refresh needs no undo because it always resets
                            // to 1.
                            if (!isFresh) pageNum --;
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        // A failed result reported through handleResult gets the same rollback.
                        if (!isFresh) pageNum --;
                        if (result == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        // Transport errors also roll back a load-more before the network error
                        // notice is shown.
                        if (!isFresh) pageNum --;
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }


    private void showLoadingIf(boolean showLoading,Disposable disposable) throws Exception {
        if (showLoading) mRootView.showLoading();
    }

    private void hideLoading2() throws Exception {
        // doFinally also runs on disposal, so the view reference is checked for null before the
        // indicator is stopped.
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    public void loadTeachers() {
        TeacherListQo qo = new TeacherListQo();
        // Always requests the first page; this method keeps no paging state.
        qo.setPageNo(1);

        // The user id comes from the UserEntity stored on the device under KEY_USER_BEAN. If none
        // is stored, the query is sent without a user id.
        UserEntity entity = (UserEntity) DataHelper.getDeviceData(mRootView.getHostActivity(),"KEY_USER_BEAN");
        if (entity != null) qo.setUserId(entity.getUserId());

        mModel.loadTeachers(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Unlike loadDynamics, this request always shows the loading indicator.
                    showLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<TeacherEntity>>(this) {
                    @Override
                    public void onNext(PageData<TeacherEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showTeachers(data);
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

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }


    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
