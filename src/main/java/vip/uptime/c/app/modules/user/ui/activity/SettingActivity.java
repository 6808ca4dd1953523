/*
 * Shows the settings screen: it fills in the cache size, a masked phone number, the password-row
 * label and the current role from values stored through DataHelper. Each row click leads to
 * another screen, a cache wipe, a role change or sign-out. The role row and its divider are hidden
 * unless the stored company has more than one role, and also whenever the stored state type is
 * "smsLogin". Choosing a role in the dialog saves the new role bean and its English name, then
 * posts a RoleChangedEvent. Sign-out unbinds push, removes the stored login keys, calls
 * AppUtils.killAll and then opens the login screen.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.app.event.RoleChangedEvent;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.utils.FileCacheUtils;
import vip.uptime.c.app.utils.UserPushUtils;
import vip.uptime.c.app.widget.dialog.SelectUserRoleDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * 设置中心
 */
public class SettingActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_pass_txt)
    TextView tvPassTxt;
    @BindView(R.id.ll_switchedRoles)
    LinearLayout llSwitchedRoles;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initView() {
        // The company bean holds the roles the user can switch between; it is read once here and
        // captured by the dialog listener below.
        final UserEntity.UserOfficeListBean.CompanyListBean companyBean = (UserEntity.UserOfficeListBean.CompanyListBean) DataHelper.getDeviceData(this, "COMPANY_BEAN");
        UserEntity.UserOfficeListBean.CompanyListBean.UserRoleListBean roleBean = (UserEntity.UserOfficeListBean.CompanyListBean.UserRoleListBean) DataHelper.getDeviceData(this, "ROLE_BEAN");
        if (roleBean != null) {
            tvState.setText(roleBean.getRoleName());
        }

        if (companyBean != null && companyBean.getUserRoleList().size() > 1) {

            roleDialog = new SelectUserRoleDialog(this);
            roleDialog.setOnDialogOnConfirmListener(new SelectUserRoleDialog.DialogOnConfirmListener() {
                @Override
                public void onConfirm(String msg) {
                    // Picking the role already shown returns early, so nothing is saved and no
                    // event is posted.
                    if (tvState.getText().toString().equals(msg)) {
                        return;
                    }
                    // Roles are matched by display name; the first match wins, and if none matches
                    // nothing changes.
                    for (UserEntity.UserOfficeListBean.CompanyListBean.UserRoleListBean bean : companyBean.getUserRoleList()) {
                        if (bean.getRoleName().equals(msg)) {
                            tvState.setText(msg);
                            DataHelper.saveDeviceData(SettingActivity.this, "ROLE_BEAN", bean);
                            // USER_STATE_TYPE holds the chosen role's English name; the same key
                            // is compared with "smsLogin" below and removed on sign-out.
                            DataHelper.setStringSF(SettingActivity.this, "USER_STATE_TYPE", bean.getRoleEnname());
                            EventBus.getDefault().post(new RoleChangedEvent());
                            break;
                        }

                    }
                }
            });
        } else {
            llSwitchedRoles.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }

        // This runs after the branch above, so an SMS login hides the role row even when the
        // company has several roles.
        if ("smsLogin".equals(DataHelper.getStringSF(this, "USER_STATE_TYPE"))) {
            llSwitchedRoles.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
    }

    /**
     * Stays null unless the company has more than one role, which is why onClickSwitchedRoles
     * checks it before showing.
     */
    private SelectUserRoleDialog roleDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvCache.setText(FileCacheUtils.initCacheSize(this));
        UserEntity userBean = (UserEntity) DataHelper.getDeviceData(this, "KEY_USER_BEAN");
        if (userBean != null) {
            // Keeps the first three characters and everything from index 7 on; for example
            // 12345678901 becomes 123****8901.
            tvUserPhone.setText(userBean.getMobile().substring(0, 3) + "****" + userBean.getMobile().substring(7, userBean.getMobile().length()));
        }
        // A hasPwd of "1" means a password exists, so the row offers to change it; otherwise,
        // including when no user is stored, it offers to set one.
        if (userBean != null && "1".equals(userBean.getHasPwd())) {
            tvPassTxt.setText("修改");
        } else {
            tvPassTxt.setText("请设置");
        }
    }

    @OnClick(R.id.lly_replace_pwd)
    void replacePwd() {
        AppUtils.startActivity(this, SettingUpdatePwdActivity.class);
    }

    @OnClick(R.id.ll_clean_cache)
    void cleanCache() {
        FileCacheUtils.cleanApplicationData(this);
        // The label is set to zero directly instead of measuring the cache again.
        tvCache.setText("0.00B");
        AppUtils.makeText(this, "缓存已清理");
    }

    @OnClick(R.id.ll_about_us)
    void aboutus() {
        AppUtils.startActivity(this, AboutusActivity.class);
    }

    @OnClick(R.id.ll_feedback)
    void feedback() {
        AppUtils.startActivity(this, FeedbackActivity.class);
    }

    @OnClick({R.id.txt_logout, R.id.lly_replace_account})
    void logout() {
        // Push is unbound before the stored user and login keys are removed.
        UserPushUtils.unbind(getApplicationContext());
        DataHelper.removeSF(this, "USER_STATE_TYPE");
        DataHelper.removeSF(this, "LOGIN_STATE");
        DataHelper.removeSF(this, "KEY_USER_BEAN");
        DataHelper.removeSF(this, "KEY_IM_USER_BEAN");
        AppUtils.killAll();
        openActivity(LoginActivity.class);
    }

    @OnClick(R.id.ll_switchedRoles)
    void onClickSwitchedRoles() {
        if (roleDialog != null){
            roleDialog.show();
        }
    }
}
