/*
 * Shows the signed-in user's avatar and name in a collapsing header, where a small avatar and
 * title in the toolbar fade in as the header collapses. setupFragmentComponent injects the
 * dependencies through Dagger, and initView inflates the layout. initData then sizes the toolbar,
 * attaches the offset listener, renders the user cached on the device and registers on EventBus.
 * After that, each UserInfoLoadedEvent re-reads the cache and renders the user again.
 * onDestroyView removes the EventBus registration that initData made, and tapping rl_set opens
 * StudentUpdateActivity.
 */
package vip.uptime.c.app.modules.user.ui.fragment.registe;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.app.event.UserInfoLoadedEvent;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.user.contract.BaseContract;
import vip.uptime.c.app.modules.user.di.component.DaggerUserComponent;
import vip.uptime.c.app.modules.user.di.UserModule;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.app.modules.user.presenter.UserPresenter;
import vip.uptime.c.app.modules.user.ui.activity.StudentUpdateActivity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

/**
 * 显示当前用户的头像和姓名
 */
public class RegisteUserFragment extends BaseFragment<UserPresenter> implements BaseContract.BaseView {
    /**
     * Bound from fragment_user_registe by the binding class; after unbind these fields are null.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.iv_user_avatar_toolbar)
    RoundedImageView ivUserAvatarToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the user component with this fragment passed to UserModule as its view, then
        // injects into this fragment.
        DaggerUserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_registe, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The status bar height in pixels becomes top padding, so the toolbar's content sits below
        // the status bar.
        int height = DeviceUtils.getStatusBarHeight(getActivity());
        mToolbar.setPadding(0, height, 0, 0);

        // The height grows by the same amount, so the content area stays toolbar_height tall; e.g.
        // a 72px status bar and 168px toolbar_height give 240px.
        mToolbar.getLayoutParams().height = height + (int) getResources().getDimension(R.dimen.toolbar_height);// Toolbar 增加了一段沉浸式高度

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed), so
                // this is the collapsed fraction; e.g. offset -150 with range 300 gives 0.5.
                // Multiplying by 1f forces float division.
                float percentage = (Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange());
                // When the header is fully expanded the toolbar avatar is GONE, so it takes no
                // space and cannot be seen.
                if ((percentage == 0)) {
                    ivUserAvatarToolbar.setVisibility(View.GONE);
                } else {
                    ivUserAvatarToolbar.setVisibility(View.VISIBLE);
                }
                // The toolbar avatar and title share one alpha, from invisible at 0 to opaque when
                // fully collapsed.
                ivUserAvatarToolbar.setAlpha(percentage);
                toolbarTitle.setAlpha(percentage);
            }
        });
        // Shows whatever user is cached now; later changes arrive through onMessageEvent.
        loadUserInfo();
        // Registration happens once per view creation and is undone in onDestroyView, which keeps
        // the two calls paired.
        EventBus.getDefault().register(this);

    }

    private void loadUserInfo() {
        // The cast requires that the object stored under "KEY_USER_BEAN" is a UserEntity; if
        // nothing is stored, the views keep their current content.
        UserEntity model = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (model != null) {
            renderUserInfo(model);
        }
    }

    /**
     * The binding class wires this to rl_set through a debouncing click listener.
     */
    @OnClick({R.id.rl_set})
    void onClickUserInfo() {
        //修改学生信息
        AppUtils.startActivity(getActivity(), StudentUpdateActivity.class);
    }

    /**
     * One avatar URL fills three views: the header background with bgOptions, and the large and
     * toolbar avatars with avatarOptions.
     */
    public void renderUserInfo(UserEntity userEntity) {
        Glide.with(this).load(userEntity.getUserAvatar()).apply(ImageOptions.bgOptions).into(ivBg);
        Glide.with(this).load(userEntity.getUserAvatar()).apply(ImageOptions.avatarOptions).into(userAvatar);
        Glide.with(this).load(userEntity.getUserAvatar()).apply(ImageOptions.avatarOptions).into(ivUserAvatarToolbar);

        // The name appears both under the large avatar and as the toolbar title that fades in on
        // collapse.
        user_name.setText(userEntity.getName());
        toolbarTitle.setText(userEntity.getName());
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        startProgressDialog();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        AppUtils.makeText(getActivity(),message);
    }

    /**
     * Any UserInfoLoadedEvent re-reads the stored user on the main thread, so views are touched on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoLoadedEvent event) {
        loadUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, after the views are torn down, stops events from reaching a fragment
        // whose bound views are cleared.
        EventBus.getDefault().unregister(this);
    }
}
