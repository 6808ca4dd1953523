/*
 * Shows the signed-in user's profile screen from a user record cached on the device, and lets the
 * user pick an office and company that are stored for the rest of the app. initData sizes the
 * toolbar, wires the collapsing header fade, builds the office dialog, draws the cached user and
 * then registers on EventBus. A UserInfoLoadedEvent redraws the screen from the cache, and
 * onDestroyView unregisters. Choosing in the dialog writes the office, company and role keys to
 * device storage and posts a PermissionChangeEvent, while the other click handlers open further
 * screens.
 */
package vip.uptime.c.app.modules.user.ui.fragment.chaoche;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.app.event.PermissionChangeEvent;
import vip.uptime.app.event.UserInfoLoadedEvent;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.CircleOfFriendsFavoritActivity;
import vip.uptime.c.app.modules.message.ui.activity.ContactsActivity;
import vip.uptime.c.app.modules.user.contract.BaseContract;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.app.modules.user.presenter.UserPresenter;
import vip.uptime.c.app.modules.user.ui.activity.SettingActivity;
import vip.uptime.c.app.modules.user.ui.activity.StudentUpdateActivity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.dialog.SelectOfficeDialog;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;
import vip.uptime.core.utils.NetworkUtil;

public class ChaocheUserFragment extends BaseFragment<UserPresenter> implements BaseContract.BaseView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_user_avatar_toolbar)
    RoundedImageView ivUserAvatarToolbar;
    @BindView(R.id.rl_ToolbarLayout)
    RelativeLayout rlToolbarLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Created once in initData; showUserInfo refills its office list each time the user is drawn,
     * and the office label's click handlers show it.
     */
    private SelectOfficeDialog officeDialog;

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_chaoche_student_user, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //toolbar高度
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
        // The toolbar sits under the status bar, so its top padding takes the status bar height
        // and its height grows by the same amount, leaving toolbar_height for the content; a 24px
        // status bar and a 56px toolbar give an 80px toolbar with 24px top padding.
        mToolbar.setPadding(0, statusBarHeight, 0, 0);
        mToolbar.getLayoutParams().height = statusBarHeight + (int) getResources().getDimension(R.dimen.toolbar_height);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float abs = Math.abs(verticalOffset * 1.0f);
                // verticalOffset runs from 0 when fully expanded to minus the total scroll range
                // when collapsed, so fraction goes from 0 to 1; with a range of 300 and an offset
                // of -150, fraction is 0.5, the toolbar avatar and title are half visible and the
                // header row is half faded.
                float fraction = abs / appBarLayout.getTotalScrollRange();
                // The small toolbar avatar only takes input once the header has started to
                // collapse.
                if (fraction == 0) {
                    ivUserAvatarToolbar.setEnabled(false);
                } else {
                    ivUserAvatarToolbar.setEnabled(true);
                }
                ivUserAvatarToolbar.setAlpha(fraction);
                toolbarTitle.setAlpha(fraction);
                // The header row fades out as the toolbar avatar and title fade in, so at each end
                // of the scroll only one of the two is visible.
                rlToolbarLayout.setAlpha(1-fraction);
            }
        });

        officeDialog = new SelectOfficeDialog(getContext());
        officeDialog.setOnDialogOnConfirmListener(new SelectOfficeDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(UserEntity.UserOfficeListBean officeBean, UserEntity.UserOfficeListBean.CompanyListBean businessBean) {
                // The label is the office, a space, the company and a trailing space, the same
                // shape showUserInfo builds from storage; office A and company B give "A B ".
                tvOffice.setText(officeBean.getOfficeName() + " " +
                        businessBean.getCompanyName() + " ");
                // These are the keys showUserInfo reads back, so the choice carries over to later
                // redraws and restarts.
                DataHelper.saveDeviceData(getActivity(), "OFFICE_BEAN", officeBean);
                DataHelper.saveDeviceData(getActivity(), "COMPANY_BEAN", businessBean);

                DataHelper.setStringSF(getActivity(), "COMPANY_ID", businessBean.getCompanyId());
                // A missing or empty role list is treated like a null first element, so the role
                // keys are cleared.
                UserEntity.UserOfficeListBean.CompanyListBean.UserRoleListBean userRoleListBean = (businessBean.getUserRoleList() == null || businessBean.getUserRoleList().isEmpty()) ? null : businessBean.getUserRoleList().get(0);
                // Only the first role of the chosen company is kept, and its English name is
                // stored under USER_STATE_TYPE.
                if(userRoleListBean!=null){
                    DataHelper.saveDeviceData(getActivity(), "ROLE_BEAN", userRoleListBean);
                    DataHelper.setStringSF(getActivity(), "USER_STATE_TYPE", userRoleListBean.getRoleEnname());
                }else {
                    DataHelper.removeSF(getActivity(), "ROLE_BEAN");
                    DataHelper.removeSF(getActivity(), "USER_STATE_TYPE");
                }
                // Posted after all keys are written, so subscribers that read the stored role see
                // the new values.
                EventBus.getDefault().post(new PermissionChangeEvent());
            }
        });
        // The cached user is drawn before registering, so the screen is filled even if no load
        // event arrives; officeDialog must already exist here because showUserInfo hands it the
        // office list.
        loadCachedUser();
        // Pairs with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so both must stay in step when the view is recreated.
        EventBus.getDefault().register(this);

        hasNetwork();
    }

    /**
     * 加载缓存数据
     */
    private void loadCachedUser() {
        //从缓存中取
        UserEntity userEntity = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        //判断User是否为空
        if (userEntity != null) {
            // Nothing is drawn when the cache holds no user, leaving the layout's defaults in
            // place.
            showUserInfo(userEntity);
        }
    }

    /**
     * 判断网络
     */
    private boolean hasNetwork() {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(getActivity());
        if (isNetworkAvailable) {
            //网络可用
            return true;
        } else {
            //无网络
            return false;
        }
    }

    /**
     * 用户基本信息页面
     */
    @OnClick(R.id.tv_edit)
    void onClickUserInfo() {
        AppUtils.startActivity(getActivity(), StudentUpdateActivity.class);
    }

    @OnClick(R.id.tv_office)
    void onClickOffice() {
        officeDialog.show();
    }

    /**
     * 展示用户信息
     *
     * @param userInfo UserEntity
     */
    public void showUserInfo(UserEntity userInfo) {
        // The same avatar URL fills the background and both avatar views, using the background
        // options for the first and the avatar options for the other two.
        Glide.with(this).load(userInfo.getUserAvatar()).apply(ImageOptions.bgOptions).into(ivBg);
        Glide.with(this).load(userInfo.getUserAvatar()).apply(ImageOptions.avatarOptions).into(userAvatar);
        Glide.with(this).load(userInfo.getUserAvatar()).apply(ImageOptions.avatarOptions).into(ivUserAvatarToolbar);
        user_name.setText(userInfo.getName());
        toolbarTitle.setText(userInfo.getName());

        UserEntity.UserOfficeListBean officeBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        UserEntity.UserOfficeListBean.CompanyListBean businessBean = (UserEntity.UserOfficeListBean.CompanyListBean) DataHelper.getDeviceData(getActivity(), "COMPANY_BEAN");
        // Either stored bean can be absent; with only a company stored, its name is appended to
        // whatever the label already shows.
        if (officeBean != null) {
            tvOffice.setText(officeBean.getOfficeName());
        }
        if (businessBean != null) {
            tvOffice.setText(tvOffice.getText().toString() + " " +
                    businessBean.getCompanyName() + " ");
        }

        // The office label becomes a picker only when there is a real choice: more than one
        // office, or a single office with more than one company. One office with two companies
        // gets the arrow and click handler; one office with one company, or no office list, gets
        // neither.
        if ((userInfo.getUserOfficeList() != null && userInfo.getUserOfficeList().size() > 1) || (userInfo.getUserOfficeList() != null && userInfo.getUserOfficeList().size() == 1 && userInfo.getUserOfficeList().get(0).getCompanyList() != null && userInfo.getUserOfficeList().get(0).getCompanyList().size() > 1)) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_user_me_3);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvOffice.setCompoundDrawables(null, null, drawable, null);
            // This replaces the click listener set at binding time, and the else branch removes
            // it, so after the first draw the label is clickable only when the condition holds.
            tvOffice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickOffice();
                }
            });
        } else {
            tvOffice.setOnClickListener(null);
            tvOffice.setCompoundDrawables(null, null, null, null);
        }

        // The list is passed through as it is, including when it is null.
        officeDialog.setOfficeList(userInfo.getUserOfficeList());
    }

    /**
     * [Post事件] 监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoLoadedEvent event) {
        loadCachedUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @OnClick(R.id.rl_user_info)
    void onClickrl_user_infoh() {
        // The cached user may be null; it is passed as the USER_ENTITY_TAG extra either way.
        UserEntity userEntity = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        Intent intent = new Intent(getActivity(), UserHomeIMActivity.class);
        UserHelper.isChaoChe(getActivity());
        intent.putExtra("USER_ENTITY_TAG", userEntity);
        AppUtils.startActivity(getActivity(), intent);
    }

    /**
     * 我的收藏
     */
    @OnClick(R.id.rl_user_Favorites)
    void onClickFavorites() {
        AppUtils.startActivity(getActivity(), CircleOfFriendsFavoritActivity.class);
    }

    /**
     * 通讯录
     */
    @OnClick(R.id.rl_contacts)
    void onClickcontacts() {
        AppUtils.startActivity(getActivity(), ContactsActivity.class);
    }

    /**
     * 设置
     */
    @OnClick(R.id.rl_set)
    void onClicsetsh() {
        AppUtils.startActivity(getActivity(), SettingActivity.class);
    }

}
