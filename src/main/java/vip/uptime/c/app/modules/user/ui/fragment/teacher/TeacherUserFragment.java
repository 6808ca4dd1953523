/*
 * Shows the signed-in teacher's profile page: avatar, name and the chosen office and company, all
 * read from device storage under KEY_USER_BEAN, OFFICE_BEAN and COMPANY_BEAN. initData fits the
 * toolbar below the status bar, fades the collapsed toolbar in as the app bar scrolls, prepares
 * the office picker dialog, paints the cached user, subscribes to EventBus and shows or hides the
 * no-network banner. Picking an office in the dialog writes the new office, company and role back
 * to storage and posts PermissionChangeEvent. A UserInfoLoadedEvent repaints the page from storage
 * through loadCachedUser and bindUser, and the row click handlers only open other screens.
 */
package vip.uptime.c.app.modules.user.ui.fragment.teacher;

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
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherWalletActivity;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.UserEntity.UserOfficeListBean;
import vip.uptime.c.app.modules.user.ui.activity.SettingActivity;
import vip.uptime.c.app.modules.user.ui.activity.StudentUpdateActivity;
import vip.uptime.c.app.modules.user.ui.activity.TeacherTimetableActivity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.dialog.SelectOfficeDialog;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;
import vip.uptime.core.utils.NetworkUtil;

public class TeacherUserFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_user_avatar_toolbar)
    RoundedImageView ivUserAvatarToolbar;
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
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.rl_ToolbarLayout)
    RelativeLayout rlToolbarLayout;


    /**
     * Created once in initData and reused; bindUser feeds it the office list and the tv_office
     * click shows it, so both rely on initData having run first.
     */
    private SelectOfficeDialog officeDialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view itself.
        return inflater.inflate(R.layout.fragment_user_teacher, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化toolbar
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
        // Top padding pushes toolbar content below the status bar, and the height grows by the
        // same amount so the usable toolbar keeps toolbar_height; e.g. a 24 px status bar plus a
        // 56 px toolbar gives 80 px.
        mToolbar.setPadding(0, statusBarHeight, 0, 0);
        mToolbar.getLayoutParams().height =
            statusBarHeight + (int) getResources().getDimension(R.dimen.toolbar_height);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Collapse ratio from 0 (expanded) to 1 (fully collapsed); verticalOffset is zero
                // or negative, so an offset of -150 with a 300 scroll range gives 0.5, fading the
                // toolbar avatar and title half in and the header row half out.
                float alphaf = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();

                // The small avatar is hidden only at exactly zero, so it takes no layout space
                // while the header is fully expanded.
                if (alphaf == 0) {
                    ivUserAvatarToolbar.setVisibility(View.GONE);
                } else {
                    ivUserAvatarToolbar.setVisibility(View.VISIBLE);
                }
                ivUserAvatarToolbar.setAlpha(alphaf);
                toolbarTitle.setAlpha(alphaf);
                // The header row fades opposite to the toolbar items, so their two opacities
                // always add up to 1.
                rlToolbarLayout.setAlpha(1f - alphaf);
            }
        });
        officeDialog = new SelectOfficeDialog(getContext());
        officeDialog.setOnDialogOnConfirmListener(
            new SelectOfficeDialog.DialogOnConfirmListener() {

                @Override
                public void onConfirm(UserOfficeListBean userOfficeListBean,
                    UserOfficeListBean.CompanyListBean companyListBean) {
                    // The label is built as office name, space, company name, trailing space, the
                    // same format bindUser produces from storage.
                    tvOffice.setText(
                        userOfficeListBean.getOfficeName() + " " + companyListBean.getCompanyName()
                            + " ");
                    // Persisting the choice lets bindUser restore it later; COMPANY_ID is also
                    // kept separately as a plain string preference.
                    DataHelper.saveDeviceData(getActivity(), "OFFICE_BEAN",
                        userOfficeListBean);

                    DataHelper.saveDeviceData(getActivity(), "COMPANY_BEAN",
                        companyListBean);
                    DataHelper.setStringSF(getActivity(), "COMPANY_ID",
                        companyListBean.getCompanyId());
                    // Only the first role of the chosen company becomes the active role; when that
                    // list is empty or that entry is null, the stored role and USER_STATE_TYPE are
                    // removed so no earlier company's role is left behind.
                    UserOfficeListBean.CompanyListBean.UserRoleListBean userRoleListBean = companyListBean
                        .getUserRoleList().isEmpty() ? null : companyListBean.getUserRoleList().get(0);
                    if (userRoleListBean != null) {
                        DataHelper.saveDeviceData(getActivity(), "ROLE_BEAN",
                            userRoleListBean);
                        DataHelper.setStringSF(getActivity(), "USER_STATE_TYPE",
                            userRoleListBean.getRoleEnname());
                    } else {
                        DataHelper.removeSF(getActivity(), "ROLE_BEAN");
                        DataHelper.removeSF(getActivity(), "USER_STATE_TYPE");
                    }
                    // Posted after all storage writes, so subscribers that read storage see the
                    // new office.
                    EventBus.getDefault().post(new PermissionChangeEvent());
                }
            });
        // Painting from storage right away means the page shows data without waiting for a
        // UserInfoLoadedEvent.
        loadCachedUser();
        // Matched by the unregister in onDestroyView, so each created view registers exactly once.
        EventBus.getDefault().register(this);
        // Banner content sits at the top with 20 dp padding; the network check runs only here, so
        // the banner reflects connectivity at view creation and this class does not update it
        // later.
        llNoNetwork.setGravity(Gravity.TOP);
        llNoNetwork.setPadding(0, AppUtils.dip2px(getActivity(), 20), 0, 0);
        refreshNetworkState();

    }

    /**
     * When nothing is stored under KEY_USER_BEAN, nothing is bound: views keep their layout
     * defaults and the dialog gets no office list.
     */
    private void loadCachedUser() {
        UserEntity mUserEntity = (UserEntity) DataHelper
            .getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (mUserEntity != null) {
            bindUser(mUserEntity);
        }
    }

    /**
     * Left empty; this fragment takes nothing from the app component.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @OnClick(R.id.rl_user_Favorites)
    void onClickFavorites() {
        AppUtils.startActivity(getActivity(), CircleOfFriendsFavoritActivity.class);
    }

    /**
     * 校验网络状态
     */
    private boolean refreshNetworkState() {
        // The result is returned for callers, but the call in initData ignores it.
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(getActivity());
        if (networkAvailable) {
            llNoNetwork.setVisibility(View.GONE);
        } else {
            llNoNetwork.setVisibility(View.VISIBLE);
        }
        return networkAvailable;
    }

    /**
     * 个人信息
     */
    @OnClick(R.id.rl_user_info)
    void onClickrl_user_info() {
        UserEntity mUserEntity = (UserEntity) DataHelper
            .getDeviceData(getActivity(), "KEY_USER_BEAN");
        Intent intent = new Intent(getActivity(),
            UserHelper.isChaoChe(getActivity()) ? UserHomeIMActivity.class
                : UserHomeIMActivity.class);
        // The cached user is passed as USER_ENTITY_TAG and is null when nothing is stored.
        intent.putExtra("USER_ENTITY_TAG", mUserEntity);
        AppUtils.startActivity(getActivity(), intent);
    }

    /**
     * 课程表
     */
    @OnClick(R.id.rl_user_timetable)
    void onClickUserTimetable() {
        AppUtils.startActivity(getActivity(), TeacherTimetableActivity.class);
    }

    /**
     * 设置
     */
    @OnClick(R.id.rl_set)
    void onClickSetting() {
        AppUtils.startActivity(getActivity(), SettingActivity.class);
    }

    /**
     * 联系人
     */
    @OnClick(R.id.rl_contacts)
    void onClickContacts() {
        AppUtils.startActivity(getActivity(), ContactsActivity.class);
    }

    /**
     * 编辑个人信息
     */
    @OnClick(R.id.tv_edit)
    void onClickUserInfo() {
        AppUtils.startActivity(getActivity(), StudentUpdateActivity.class);
    }

    /**
     * 选择分支机构
     */
    @OnClick(R.id.tv_office)
    void onClickOffice() {
        // The dialog is built in initData, and its office list comes from the last bindUser call.
        officeDialog.show();
    }

    /**
     * 钱包
     */
    @OnClick(R.id.rl_user_wallet)
    void onClickUserWallet() {
        AppUtils.startActivity(getActivity(), TeacherWalletActivity.class);
    }

    /**
     * Paints the given user together with the stored office selection; called by loadCachedUser at
     * start and on every UserInfoLoadedEvent.
     */
    public void bindUser(UserEntity bean) {
        // The same avatar URL is loaded three times: with bgOptions into the header background,
        // and with avatarOptions into the header avatar and the toolbar avatar.
        Glide.with(TeacherUserFragment.this).load(bean.getUserAvatar()).apply(ImageOptions.bgOptions)
            .into(ivBg);
        Glide.with(TeacherUserFragment.this).load(bean.getUserAvatar()).apply(ImageOptions.avatarOptions)
            .into(userAvatar);

        Glide.with(TeacherUserFragment.this).load(bean.getUserAvatar()).apply(ImageOptions.avatarOptions)
            .into(ivUserAvatarToolbar);
        user_name.setText(bean.getName());
        toolbarTitle.setText(bean.getName());
        UserOfficeListBean userOfficeListBean = (UserOfficeListBean) DataHelper
            .getDeviceData(getActivity(), "OFFICE_BEAN");
        UserOfficeListBean.CompanyListBean companyListBean = (UserOfficeListBean.CompanyListBean) DataHelper
            .getDeviceData(getActivity(),
                "COMPANY_BEAN");
        // The label comes from storage, not from bean; e.g. office A and company B give "A B ".
        // The company part is appended to whatever text the label already holds.
        if (userOfficeListBean != null) {
            tvOffice.setText(userOfficeListBean.getOfficeName());
        }
        if (companyListBean != null) {
            tvOffice
                .setText(tvOffice.getText().toString() + " " + companyListBean.getCompanyName() + " ");
        }
        // The picker is offered when there is more than one office, or exactly one office with
        // more than one company; && binds tighter than ||, so the company count is checked only in
        // the single-office case. E.g. one office with two companies shows the arrow, while one
        // office with one company does not.
        if ((bean.getUserOfficeList() != null && bean.getUserOfficeList().size() > 1) ||
            (bean.getUserOfficeList() != null && bean.getUserOfficeList().size() == 1) && (
                bean.getUserOfficeList().get(0).getCompanyList() != null
                    && bean.getUserOfficeList().get(0).getCompanyList().size() > 1)) {

            // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws nothing without them.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_user_me_3);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvOffice.setCompoundDrawables(null, null, drawable, null);
            // Replaces the debouncing listener set at binding time with a plain one that calls the
            // same method.
            tvOffice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickOffice();
                }
            });
        } else {
            // With only one choice, the arrow is removed and tapping the label does nothing.
            tvOffice.setOnClickListener(null);
            tvOffice.setCompoundDrawables(null, null, null, null);
        }
        // The dialog always receives the latest office list, even when the picker is not offered.
        officeDialog.setOfficeList(bean.getUserOfficeList());
    }

    /**
     * Delivered on the main thread because it touches views; it rereads storage instead of using
     * the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoLoadedEvent userInfoLoadedEvent) {
        loadCachedUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view, rather than with the fragment, stops events from reaching
        // views the fragment no longer holds.
        EventBus.getDefault().unregister(this);
    }
}
