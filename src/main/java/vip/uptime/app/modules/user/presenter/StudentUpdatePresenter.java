/*
 * Sends an updated user profile to the model. It tells the view when the update succeeds, or shows
 * the response's error message when it does not. The request runs on IO, results arrive on the
 * main thread, and the subscription is bound to the view's lifecycle. No loading indicator is
 * started here; doFinally only stops one, so any indicator the view showed before calling is
 * cleared when the stream ends.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.contract.UpdateUserContract.UpdateUserModel;
import vip.uptime.c.app.modules.user.contract.UpdateUserContract.UpdateUserView;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.UpdateUserQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class StudentUpdatePresenter extends BasePresenter<UpdateUserModel, UpdateUserView> {

    public StudentUpdatePresenter(UpdateUserModel model, UpdateUserView rootView) {
        super(model, rootView);
    }

    /**
     * The returned user data is not passed on; success only triggers onUserUpdated.
     */
    public void updateStudent(UpdateUserQo qo) {
        mModel.updateUser(qo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleUpdate((ResultData) o);
                    }

                    public void handleUpdate(ResultData<UserEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.onUserUpdated();
                        }else{
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                    @Override
                    protected void handleResult(ResultData result) {
                        // Stops the indicator on failure; doFinally then stops it a second time.
                        mRootView.stopLoading();
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }
                });

    }
    /**
     * There is no null check on the view here, so the view is expected to still be attached when
     * the stream ends.
     */
    private void hideLoading() throws Exception {
        mRootView.stopLoading();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
