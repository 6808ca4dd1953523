/*
 * Loads a user's home page and runs actions on that user: following or unfollowing, blocking or
 * unblocking, and setting automatic friend acceptance. Each public method builds a query object
 * and hands it to the model. The call runs on an IO thread, shows loading on the main thread at
 * subscription and clears it in doFinally. A successful result goes to a matching view callback
 * and a failure to showMessage. Both page loads share requestUserHome and differ only by a type
 * code. That code decides whether a spinner is shown and which view method receives the user
 * entity.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.contract.UserHomeContract;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.c.app.modules.user.entity.qo.UserHomeQo;
import vip.uptime.c.app.modules.user.entity.qo.UserPingbiQo;
import vip.uptime.c.app.modules.user.entity.qo.UseraddFriendAutoQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class UserHomePresenter extends BasePresenter<UserHomeContract.UserHomeModel2, UserHomeContract.UserHomeView> {

    public UserHomePresenter(UserHomeContract.UserHomeModel2 model, UserHomeContract.UserHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Type "1" requests the basic profile and is the only type that shows the loading indicator.
     */
    public void loadUserInfo(String userId) {
        requestUserHome(userId, "1");
    }

    /**
     * Type "2" requests the detail view and loads without a spinner.
     */
    public void loadUserDetail(String userId) {
        requestUserHome(userId, "2");
    }

    /**
     * 个人主页(用户id查询)
     * @param userId 用户id查询
     * @param type "1" 用户信息, "2" 用户详情
     */
    private void requestUserHome(String userId, String type) {
        UserHomeQo qo = new UserHomeQo();
        qo.setUserId(userId);
        qo.setType(type);
        // The office bean is read from device data under the key OFFICE_BEAN; if none is stored,
        // the query goes out without an office id.
        UserEntity.UserOfficeListBean mUserOfficeListBean = (UserEntity.UserOfficeListBean)DataHelper.getDeviceData(mRootView.getActivity(), "OFFICE_BEAN");
        if (mUserOfficeListBean != null){
            qo.setOfficeId(mUserOfficeListBean.getOfficeId());
        }
        // Unlike the other requests here, this chain is not composed with
        // RxLifecycleUtils.bindToLifecycle. onResult and handleResult check mRootView for null
        // themselves before touching it.
        mModel.getUserHome(qo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(o -> showUserLoading(type, o))//设置主线程subscribe
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())//切回到主线程
            .doFinally(() -> hideUserLoading(type))
            .subscribe(new BaseObserver(this) {
                @Override
                public void onNext(Object o) {
                    // The cast assumes the model emits ResultData<UserEntity>; the generic type is
                    // not checked at runtime.
                    onResult((ResultData<UserEntity>)o);
                }

                public void onResult(ResultData<UserEntity> resultEntity) {
                    if (mRootView == null) {
                        return;
                    }

                    // stopLoading runs for both types before the type branch, and for type "1"
                    // hideUserLoading calls it again in doFinally. Example: loadUserDetail("42")
                    // shows no spinner, and on success the entity goes to showUserDetail.
                    mRootView.stopLoading();
                    if (resultEntity.isSuccess()) {
                        // A type other than "1" or "2" would reach neither view method on success.
                        // Only requestUserHome picks the type, and its two callers pass just these
                        // values.
                        if ("1".equals(type)) {
                            mRootView.showUserInfo(resultEntity.getData());
                        } else if ("2".equals(type)) {
                            mRootView.showUserDetail(resultEntity.getData());
                        }
                    } else {
                        mRootView.showMessage(resultEntity.getErrMsg());
                    }
                }

                @Override
                protected void handleResult(ResultData resultEntity) {
                    if (mRootView == null) {
                        return;
                    }

                    mRootView.stopLoading();
                    // With no result object, the localized message_fail string replaces the
                    // server's error text.
                    if (resultEntity == null) {
                        mRootView.showMessage(mRootView.getActivity()
                                .getResources()
                                .getString(R.string.message_fail));
                    } else {
                        mRootView.showMessage(resultEntity.getErrMsg());
                    }
                }
            });
    }

    /**
     * The lambdas in requestUserHome capture the same type, so the spinner is shown and hidden for
     * exactly the same calls.
     */
    private void showUserLoading(String type, Object o) throws Exception {
        if ("1".equals(type)) {
            mRootView.showLoading();
        }
    }

    private void hideUserLoading(String type) throws Exception {
        if (mRootView == null)return;
        if ("1".equals(type)) {
            mRootView.stopLoading();
        }
    }

    /**
     * 关注用户
     * @param follow 是否关注
     * @param userId 用户id
     */
    public void followUser(boolean follow, String userId) {
        AddFollowQo addFollowQo = new AddFollowQo();
        addFollowQo.setGzUserId(userId);
        // The follow flag goes to the model next to the query, which holds only the target user
        // id. On success the same flag is echoed to onFollowChanged, so the view gets the
        // requested state and not one read from the response.
        mModel.follow(follow, addFollowQo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(this::showFollowLoading)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(this::hideFollowLoading)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver(this) {
                @Override
                public void onNext(Object o) {
                    onResult((ResultData)o);
                }
                public void onResult(ResultData resultEntity) {
                    if (resultEntity.isSuccess()) {
                        mRootView.onFollowChanged(follow);
                    } else {
                        mRootView.showMessage(resultEntity.getErrMsg());
                    }
                }
                @Override
                protected void handleResult(ResultData resultEntity) {
                    if (resultEntity == null)
                        mRootView.showMessage(mRootView.getActivity()
                                .getResources()
                                .getString(R.string.message_fail));
                    else {
                        mRootView.showMessage(resultEntity.getErrMsg());
                    }
                }
                @Override
                protected void handleError(Throwable e) {
                    // Errors go to showNetworkError with the current activity instead of to
                    // showMessage.
                    showNetworkError(mRootView.getActivity());
                }
            });
    }

    /**
     * This helper takes a Disposable, which matches doOnSubscribe's consumer type; the argument is
     * not used.
     */
    private void showFollowLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideFollowLoading() throws Exception {
        if (mRootView == null)return;
        mRootView.stopLoading();
    }

    /**
     * 屏蔽/取消屏蔽 用户id
     * @param isPinbi 是否屏蔽
     * @param userId 用户id
     */
    public void blockUser(String isPinbi, String userId) {
        // isPinbi is a string flag. It is set on the query and, on success, passed back unchanged
        // to showBlockResult.
        UserPingbiQo userPingbiQo = new UserPingbiQo();
        userPingbiQo.setIsPinbi(isPinbi);
        userPingbiQo.setUserId(userId);
        mModel.pingbiUser(userPingbiQo)
           .subscribeOn(Schedulers.io())
           .doOnSubscribe(this::showBlockLoading)
           .subscribeOn(AndroidSchedulers.mainThread())
           .observeOn(AndroidSchedulers.mainThread())
           .doFinally(this::hideBlockLoading)
           .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
           .subscribe(new BaseObserver(this) {
            @Override
            public void onNext(Object o) {
                onResult((ResultData)o);
            }
            public void onResult(ResultData resultEntity) {
                if (resultEntity.isSuccess()) {
                    mRootView.showBlockResult(isPinbi);
                } else {
                    mRootView.showMessage(resultEntity.getErrMsg());
                }
            }
            @Override
            protected void handleResult(ResultData resultEntity) {
                if (resultEntity == null)
                    mRootView.showMessage(mRootView.getActivity()
                            .getResources()
                            .getString(R.string.message_fail));
                else {
                    mRootView.showMessage(resultEntity.getErrMsg());
                }
            }
            @Override
            protected void handleError(Throwable e) {
                // As with following, a stream error goes to showNetworkError, not to a server
                // message.
                showNetworkError(mRootView.getActivity());
            }
        });
    }

    private void showBlockLoading(Object o) throws Exception {
        mRootView.showLoading();
    }

    private void hideBlockLoading() throws Exception {
        if (mRootView == null) {
            return;
        }

        mRootView.stopLoading();
    }

    /**
     * 设置自动通过加好友
     * @param userId 用户id
     * @param ispass 为true时显示loading，成功后回传给界面
     */
    public void autoAddFriend(String userId, boolean ispass) {
        // Only the user id goes on the query. ispass never reaches the model; it only decides
        // whether a spinner is shown and what value onPingbiChanged receives.
        UseraddFriendAutoQo useraddFriendAutoQo = new UseraddFriendAutoQo();
        useraddFriendAutoQo.setUserId(userId);

        mModel.addFriendAuto(useraddFriendAutoQo)
          .subscribeOn(Schedulers.io())
          .doOnSubscribe(o -> showAddFriendLoading(ispass, o))
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally(() -> hideAddFriendLoading(ispass))
          .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
          .subscribe(new BaseObserver(this) {
              @Override
              public void onNext(Object o) {
                  onResult((ResultData)o);
              }
              public void onResult(ResultData resultEntity) {
                  if (resultEntity.isSuccess()) {
                      // With ispass false the request runs without a spinner, but success still
                      // calls onPingbiChanged(false) and failure still shows a message.
                      mRootView.onPingbiChanged(ispass);
                  } else {
                      mRootView.showMessage(resultEntity.getErrMsg());
                  }
              }
              @Override
              protected void handleResult(ResultData resultEntity) {
                  if (resultEntity == null)
                      mRootView.showMessage(mRootView.getActivity()
                              .getResources()
                              .getString(R.string.message_fail));
                  else {
                      mRootView.showMessage(resultEntity.getErrMsg());
                  }
              }
              @Override
              protected void handleError(Throwable e) {
                  showNetworkError(mRootView.getActivity());
              }
        });
    }

    private void showAddFriendLoading(boolean ispass, Object o) throws Exception {
        if(ispass) {
            mRootView.showLoading();
        }
    }

    /**
     * doFinally may run after disposal, so the view is checked for null before the ispass test.
     */
    private void hideAddFriendLoading(boolean ispass)  throws Exception {
        if (mRootView == null) {
            return;
        }
        if(ispass) {
            mRootView.stopLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
