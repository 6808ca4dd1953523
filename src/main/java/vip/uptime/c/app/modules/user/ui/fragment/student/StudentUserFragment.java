/*
 * Shows the student's own profile page: a collapsing header with avatar, name and the selected
 * office and company, plus rows that open other screens. initData sizes the toolbar to sit under
 * the status bar and fades the header as the app bar collapses. It hides rows the user lacks
 * permission for and builds the office dialog, then shows the user from storage, registers on the
 * default EventBus and sets the no-network banner. User data is always read from DataHelper device
 * storage under "KEY_USER_BEAN", both when a UserInfoLoadedEvent arrives and when a refresh finds
 * a network. Choosing an office saves the office, company and role and posts a
 * PermissionChangeEvent; the EventBus registration in initData is matched by the unregister in
 * onDestroyView.
 */
package vip.uptime.c.app.modules.user.ui.fragment.student;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import vip.uptime.c.app.modules.user.di.component.DaggerUserComponent;
import vip.uptime.c.app.modules.user.di.UserModule;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.app.modules.user.presenter.UserPresenter;
import vip.uptime.c.app.modules.user.ui.activity.SettingActivity;
import vip.uptime.c.app.modules.user.ui.activity.StudentUpdateActivity;
import vip.uptime.c.app.modules.user.ui.activity.UserFunctionInfoActivity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.dialog.SelectOfficeDialog;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;
import vip.uptime.core.utils.NetworkUtil;

public class StudentUserFragment extends BaseFragment<UserPresenter> implements BaseContract.BaseView {
    @BindView(R.id.iv_user_avatar_toolbar)
    RoundedImageView ivUserAvatarToolbar;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.rl_my_video)
    RelativeLayout rl_my_video;
    @BindView(R.id.rl_my_homework)
    RelativeLayout rl_my_homework;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_ToolbarLayout)
    RelativeLayout rlToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Created in initData and given its office list by each showUser call, so onClickOffice relies
     * on initData having run first.
     */
    private SelectOfficeDialog officeDialog;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The injected presenter is built with this fragment passed to UserModule as its view.
        DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_user, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The toolbar is drawn under the status bar. Its top padding pushes its content below the
        // status bar, and its height grows by the same amount. For example, a 24px status bar and
        // a 56px toolbar dimension give an 80px toolbar.
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());

        mToolbar.setPadding(0, statusBarHeight, 0, 0);

        int toolBarHeight = (int) getResources().getDimension(R.dimen.toolbar_height);
        mToolbar.getLayoutParams().height = statusBarHeight + toolBarHeight;

        // Fade the collapsed toolbar in and the expanded header out while the app bar collapses
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // This maps the offset to a 0 (expanded) to 1 (collapsed) ratio. For example, an
                // offset of -150 with a 300px scroll range gives 0.5, so the toolbar avatar and
                // title are half opaque and the header layout is at 0.5 too.
                float scale = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
                // When fully expanded, the toolbar avatar has alpha 0 and is also disabled.
                if (scale == 0) {
                    ivUserAvatarToolbar.setEnabled(false);
                } else {
                    ivUserAvatarToolbar.setEnabled(true);
                }
                ivUserAvatarToolbar.setAlpha(scale);
                toolbarTitle.setAlpha(scale);
                rlToolbarLayout.setAlpha(1 - scale);

            }
        });

        // Permissions are checked only here. This class has no PermissionChangeEvent handler, so a
        // later change does not hide or show these rows again.
        if (!UserHelper.haveHomeWorkPermission(getContext())) {
            rl_my_homework.setVisibility(View.GONE);
        }
        if (!UserHelper.haveVideoPermission(getContext())) {
            rl_my_video.setVisibility(View.GONE);
        }

        officeDialog = new SelectOfficeDialog(getContext());

        officeDialog.setOnDialogOnConfirmListener(new SelectOfficeDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(UserEntity.UserOfficeListBean officeBean, UserEntity.UserOfficeListBean.CompanyListBean companyBean) {
                // Gives the label the form "office company ", with a trailing space. This matches
                // how showUser rebuilds it from the saved beans.
                tvOffice.setText(officeBean.getOfficeName() + " " + companyBean.getCompanyName() + " ");

                // These keys are what showUser reads back, so the choice survives later reloads of
                // the page.
                DataHelper.saveDeviceData(getActivity(), "OFFICE_BEAN", officeBean);
                DataHelper.saveDeviceData(getActivity(), "COMPANY_BEAN", companyBean);
                DataHelper.setStringSF(getActivity(), "COMPANY_ID", companyBean.getCompanyId());

                // Only the company's first role is used. If the role list is null or empty, the
                // saved role keys are removed so an earlier company's role does not stay in
                // effect.
                UserEntity.UserOfficeListBean.CompanyListBean.UserRoleListBean roleBean =
                        companyBean.getUserRoleList() == null || companyBean.getUserRoleList().isEmpty()
                                ? null : companyBean.getUserRoleList().get(0);
                if (roleBean != null) {
                    DataHelper.saveDeviceData(getActivity(), "ROLE_BEAN", roleBean);
                    DataHelper.setStringSF(getActivity(), "USER_STATE_TYPE", roleBean.getRoleEnname());
                } else {
                    DataHelper.removeSF(getActivity(), "ROLE_BEAN");
                    DataHelper.removeSF(getActivity(), "USER_STATE_TYPE");
                }
                // Tells other subscribers that the active company and role changed.
                EventBus.getDefault().post(new PermissionChangeEvent());
            }
        });
        // The cached user is shown before registering, so a UserInfoLoadedEvent that arrives later
        // redraws with fresh data.
        loadCachedUser();
        EventBus.getDefault().register(this);


        // The offline banner is pinned to the top with 20dp of top padding, and its visibility is
        // set from the current network state.
        llNoNetwork.setGravity(Gravity.TOP);
        llNoNetwork.setPadding(0, AppUtils.dip2px(getActivity(),20),0,0);
        updateNetworkState();

    }

    /**
     * Does nothing when no user has been cached yet. The views then keep their layout defaults.
     */
    private void loadCachedUser() {
        UserEntity mUserEntity = DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (mUserEntity != null) {
            showUser(mUserEntity);
        }
    }

    /**
     * Toggles the banner and returns the availability, so callers can decide whether to reload.
     */
    private boolean updateNetworkState() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            llNoNetwork.setVisibility(View.GONE);
            return true;
        } else {
            llNoNetwork.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @OnClick(R.id.rl_user_info)
    void onClickrl_user_info() {
        // This may be null if nothing is cached. It is put into the intent as it is.
        UserEntity mUserEntity = DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        Intent intent = new Intent(getActivity(), UserHomeIMActivity.class);
        UserHelper.isChaoChe(getActivity());

        intent.putExtra("USER_ENTITY_TAG", mUserEntity);
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick(R.id.rl_contacts)
    void onClickContacts() {
        AppUtils.startActivity(getActivity(), ContactsActivity.class);
    }

    @OnClick(R.id.rl_my_timetable)
    void onClickMyTimetable() {
        Intent intent = new Intent(getActivity(), UserFunctionInfoActivity.class);
        // UserFunctionInfoActivity serves the timetable, homework and video rows, and the "type"
        // extra selects which one.
        intent.putExtra("type","timetable");
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick(R.id.rl_my_homework)
    void onClickMyHomework() {
        Intent intent = new Intent(getActivity(), UserFunctionInfoActivity.class);
        intent.putExtra("type","homework");
        AppUtils.startActivity(getActivity(),intent);
    }

    @OnClick(R.id.rl_my_video)
    void onClickMyVideo() {
        Intent intent = new Intent(getActivity(), UserFunctionInfoActivity.class);
        intent.putExtra("type","video");
        AppUtils.startActivity(getActivity(),intent);
    }

    @OnClick(R.id.rl_set)
    void onClickSetting() {
        AppUtils.startActivity(getActivity(), SettingActivity.class);
    }

    @OnClick(R.id.tv_edit)
    void onClickUserInfo() {
        AppUtils.startActivity(getActivity(), StudentUpdateActivity.class);
    }

    @OnClick(R.id.tv_office)
    void onClickOffice() {
        officeDialog.show();
    }

    public void showUser(UserEntity entity) {
        // The same avatar URL is loaded three times: with background options for ivBg, and with
        // avatar options for the header and toolbar avatars.
        Glide.with(this).load(entity.getUserAvatar()).apply(ImageOptions.bgOptions).into(ivBg);
        Glide.with(this).load(entity.getUserAvatar()).apply(ImageOptions.avatarOptions).into(userAvatar);
        Glide.with(this).load(entity.getUserAvatar()).apply(ImageOptions.avatarOptions).into(ivUserAvatarToolbar);
        user_name.setText(entity.getName());
        toolbarTitle.setText(entity.getName());

        // The office label comes from the saved selection, not from the entity. The office name is
        // set first, then " company " is appended to whatever text tvOffice then holds.
        UserEntity.UserOfficeListBean officeBean = DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        UserEntity.UserOfficeListBean.CompanyListBean companyBean = DataHelper.getDeviceData(getActivity(), "COMPANY_BEAN");
        if (officeBean != null) {
            tvOffice.setText(officeBean.getOfficeName());
        }
        if (companyBean != null) {
            tvOffice.setText(tvOffice.getText().toString() + " " + companyBean.getCompanyName() + " ");
        }
        // The office selector is only offered when there is more than one office/company to choose from
        if ((entity.getUserOfficeList() != null && entity.getUserOfficeList().size() > 1) ||
                (entity.getUserOfficeList() != null && entity.getUserOfficeList().size() == 1 &&
                        entity.getUserOfficeList().get(0).getCompanyList() != null && entity.getUserOfficeList().get(0).getCompanyList().size() > 1)) {
            // For example, two offices qualify, and so does one office with two companies. One
            // office with one company, or a null list, falls to the else branch.
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the arrow is not sized.
            Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_user_me_3);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvOffice.setCompoundDrawables(null, null, rightDrawable, null);
            // Replaces the debounced click listener attached at binding with a plain one that
            // calls the same method.
            tvOffice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickOffice();
                }
            });
        } else {
            // This clears every click listener on tvOffice, including the one attached at binding,
            // so taps do nothing until a later showUser offers the selector again.
            tvOffice.setOnClickListener(null);
            tvOffice.setCompoundDrawables(null, null, null, null);
        }
        // The dialog's list is refreshed on every call, even when the entity's list is null.
        officeDialog.setOfficeList(entity.getUserOfficeList());

    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData. Without it the bus keeps delivering events to
        // a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because loadCachedUser updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoLoadedEvent event) {
        loadCachedUser();
    }

    @OnClick(R.id.tv_no_network_refresh)
    void onClickNetworkRefresh() {
        // The cache is reloaded only when the network check now passes. Otherwise the banner stays
        // visible.
        if (updateNetworkState()) {
            loadCachedUser();
        }
    }

    @OnClick(R.id.rl_user_Favorites)
    void onClickFavorites(){
        AppUtils.startActivity(getActivity(), CircleOfFriendsFavoritActivity.class);
    }
}
