/*
 * Logs a user in with mobile and password and, on success, stores the session and the user's
 * selected office, company and role on the device. login sends the request on the io scheduler
 * with a loading indicator and handles the result on the main thread. On success it passes the
 * returned UserEntity to saveUserState before calling onLoginSuccess. saveUserState is static, so
 * it can run from any Context: it writes the login flag and user bean, then picks office, company
 * and role in that order, each from the lists of the one chosen before it. It then compares the
 * new office's global config with the previously stored one, posts a GlobalConfigChangedEvent on
 * any difference, and finally binds push with the stored device token.
 */
package vip.uptime.app.modules.user.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.event.GlobalConfigChangedEvent;
import vip.uptime.c.app.modules.user.contract.LoginContract;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.LoginUserQo;
import vip.uptime.c.app.utils.UserPushUtils;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class LoginUserPresenter extends BasePresenter<LoginContract.LoginModel2, LoginContract.LoginView> {
    public LoginUserPresenter(LoginContract.LoginModel2 model, LoginContract.LoginView rootView) {
        super(model, rootView);
    }

    /**
     * The password is placed into LoginUserQo exactly as given; no hashing or trimming happens
     * here.
     */
    public void login(String mobile,String password) {
        LoginUserQo loginUserQo = new LoginUserQo();
        loginUserQo.setMobile(mobile);
        loginUserQo.setPassword(password);
        mModel.login(loginUserQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(o -> showLoading(o))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData resultData) {
                        handleSuccess(resultData);
                    }

                    public void handleSuccess(ResultData<UserEntity> data) {
                        // stopLoading is called here and again in doFinally, so on a normal
                        // response the view sees it twice.
                        mRootView.stopLoading();
                        if (data.isSuccess()) {
                            // State is written before onLoginSuccess, so anything the view does in
                            // that callback already sees the new stored values.
                            saveUserState(mRootView.getActivity(),data.getData());
                            mRootView.onLoginSuccess();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        mRootView.stopLoading();
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showLoading(Object o) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading()throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * data must be non-null, because its mobile and office list are read without a null check.
     */
    public static void saveUserState(Context context, UserEntity data) {

        DataHelper.setStringSF(context, "LOGIN_STATE", "Successful");

        DataHelper.saveDeviceData(context, "KEY_USER_BEAN", data);
        DataHelper.setStringSF(context, "KEY_USER_LAST_PHONE", data.getMobile());

        /**
         * 如果已经登录过，获取当前的SF-office的值
         * */
        List<UserEntity.UserOfficeListBean> office_list = data.getUserOfficeList();
        // Both of these locals start as the previously stored office. tempBean_Office becomes the
        // newly chosen office, while sign_bean_Office keeps the old value for the config
        // comparison at the end.
        UserEntity.UserOfficeListBean tempBean_Office = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(context, "OFFICE_BEAN");
        UserEntity.UserOfficeListBean sign_bean_Office = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(context, "OFFICE_BEAN");
        UserEntity.UserOfficeListBean.CompanyListBean sign_bean_Company = (UserEntity.UserOfficeListBean.CompanyListBean) DataHelper.getDeviceData(context, "COMPANY_BEAN");
        UserEntity.UserOfficeListBean.CompanyListBean.UserRoleListBean sign_bean_Role = (UserEntity.UserOfficeListBean.CompanyListBean.UserRoleListBean) DataHelper.getDeviceData(context, "ROLE_BEAN");

        // i doubles as a found marker: after a lookup loop, i equals the list size only when the
        // stored id was not found.
        int i = 0;
        /**
         * 取office 默认为取列表中默认下标为0的数组,或者是以前选择过的，如果是刷数据，则在同一个office中刷最新的数据
         * */
        if (office_list != null && office_list.size() > 0) {
            if (tempBean_Office != null) {
                // Example: a stored officeId B and a list [A, B, C] break with i = 1 and take the
                // fresh B entry. A stored D ends the loop with i = 3, equal to the size, so A at
                // index 0 is used.
                for (i = 0; i < office_list.size(); i++) {
                    if (office_list.get(i).getOfficeId().equals(tempBean_Office.getOfficeId())) {
                        tempBean_Office = office_list.get(i);
                        break;
                    }
                }
            } else {
                i = 0;
            }
            // tempBean_Office is null here only when nothing was stored; that path set i = 0 and
            // also falls back to index 0.
            if (tempBean_Office == null || i == office_list.size()) {
                tempBean_Office = office_list.get(0);
            }
            DataHelper.saveDeviceData(context, "OFFICE_BEAN", tempBean_Office);
        } else {
            // An empty or missing office list removes the stored office, and the company and
            // role steps below clear theirs.
            tempBean_Office = null;
            DataHelper.removeSF(context, "OFFICE_BEAN");
        }

        /**
         * 取company 默认为取列表中默认下标为0的数组,或者是以前选择过的，如果是刷数据，则在同一个office中刷最新的数据
         * */
        if (tempBean_Office != null && (tempBean_Office.getCompanyList() != null && tempBean_Office.getCompanyList().size() > 0)) {
            if (sign_bean_Company != null) {
                // The company is searched only in the office chosen above. A stored company from
                // another office is therefore not found, and index 0 of this office's list is used
                // instead.
                for (i = 0; i < tempBean_Office.getCompanyList().size(); i++) {
                    if (tempBean_Office.getCompanyList().get(i).getCompanyId().equals(sign_bean_Company.getCompanyId())) {
                        sign_bean_Company = tempBean_Office.getCompanyList().get(i);
                        break;
                    }
                }
            } else {
                i = 0;
            }
            if (sign_bean_Company == null || i == tempBean_Office.getCompanyList().size()) {
                sign_bean_Company = tempBean_Office.getCompanyList().get(0);
            }
            DataHelper.saveDeviceData(context, "COMPANY_BEAN", sign_bean_Company);
            // COMPANY_ID is stored as a plain string alongside the company bean.
            DataHelper.setStringSF(context, "COMPANY_ID", sign_bean_Company.getCompanyId());
        }else{
            // Clearing sign_bean_Company here makes the role step below remove the stored role as
            // well.
            sign_bean_Company = null;
            DataHelper.removeSF(context, "COMPANY_BEAN");
            DataHelper.removeSF(context, "COMPANY_ID");
        }

        /**
         * 取role 默认为取列表中默认下标为0的数组,或者是以前选择过的，如果是刷数据，则在同一个Company中刷最新的数据
         * */
        if (sign_bean_Company != null && (sign_bean_Company.getUserRoleList() != null && sign_bean_Company.getUserRoleList().size() > 0)) {
            if (sign_bean_Role != null) {
                for (i = 0; i < sign_bean_Company.getUserRoleList().size(); i++) {
                    if (sign_bean_Company.getUserRoleList().get(i).getRoleId().equals(sign_bean_Role.getRoleId())) {
                        sign_bean_Role = sign_bean_Company.getUserRoleList().get(i);
                        break;
                    }
                }
            } else {
                i = 0;
            }
            if (sign_bean_Role == null || i == sign_bean_Company.getUserRoleList().size()) {
                sign_bean_Role = sign_bean_Company.getUserRoleList().get(0);
            }
            DataHelper.saveDeviceData(context, "ROLE_BEAN", sign_bean_Role);
            // USER_STATE_TYPE takes getRoleEnname of the chosen role unless the isRegiste check
            // below overwrites it.
            DataHelper.setStringSF(context, "USER_STATE_TYPE", sign_bean_Role.getRoleEnname());
        }else{
            DataHelper.removeSF(context, "ROLE_BEAN");
            DataHelper.removeSF(context, "USER_STATE_TYPE");
        }

        // Because this runs after the role step, an isRegiste value of "1" overrides
        // USER_STATE_TYPE with smsLogin, even when no role was found and the key had just been
        // removed.
        if("1".equals(data.getIsRegiste())){
            DataHelper.setStringSF(context, "USER_STATE_TYPE", "smsLogin");
        }

        /**
         * 判断后台配置是否有变更，如果变更则发送配置变更事件
         * 首次登录（本地没有保存过office）时无法判断
         * */
        if (tempBean_Office != null && tempBean_Office.getGlobalConfigVO() != null && sign_bean_Office != null && sign_bean_Office.getGlobalConfigVO() != null) {
            UserEntity.UserOfficeListBean.GlobalConfigEntity changeOfficeFlag = tempBean_Office.getGlobalConfigVO();
            UserEntity.UserOfficeListBean.GlobalConfigEntity nowOfficeFlag = sign_bean_Office.getGlobalConfigVO();
            // Any one of the six flags differing is enough to post the event, and only one event
            // is posted however many differ.
            if (!changeOfficeFlag.getChatFlag().equals(nowOfficeFlag.getChatFlag()) ||
                    !changeOfficeFlag.getClassVideoFlag().equals(nowOfficeFlag.getClassVideoFlag()) ||
                    !changeOfficeFlag.getHomeWorkFlag().equals(nowOfficeFlag.getHomeWorkFlag()) ||
                    !changeOfficeFlag.getLeaveFlag().equals(nowOfficeFlag.getLeaveFlag()) ||
                    !changeOfficeFlag.getReserveFlag().equals(nowOfficeFlag.getReserveFlag()) ||
                    !changeOfficeFlag.getNoticeFlag().equals(nowOfficeFlag.getNoticeFlag())
            ) {
                EventBus.getDefault().post(new GlobalConfigChangedEvent());
            }
        }
        // Push binding runs unconditionally on every save, using whatever deviceToken is stored in
        // shared preferences.
        UserPushUtils.binding(context,DataHelper.getStringSF(context,"deviceToken"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
