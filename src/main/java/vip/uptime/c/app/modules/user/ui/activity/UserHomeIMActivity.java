/*
 * Shows a user's profile page: a collapsing header with avatar, name, sex, remarks and follow,
 * praise and fan counts, above two tabs (动态 and 喜欢) that each receive the profiled user's id. The
 * user arrives through the intent either as a serialized UserEntity or as a bare id. initView
 * reads both, initData asks the presenter for basic info and, for someone else's profile, adds
 * them as a friend, and onResume reloads counts and follow state. The presenter answers through
 * the UserHomeView callbacks, which fill the views and overwrite currentUser and userId with the
 * loaded user. Follow and block changes are broadcast on EventBus.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.app.event.BlockChangedEvent;
import vip.uptime.app.event.FollowChangedEvent;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicMessageListActivity;
import vip.uptime.c.app.modules.circleoffriends.ui.fragment.CircleOfFriendsFragment;
import vip.uptime.c.app.modules.message.ui.activity.ContactsActivity;
import vip.uptime.c.app.modules.message.ui.activity.FansListActivity;
import vip.uptime.c.app.modules.message.ui.activity.PraiseListActivity;
import vip.uptime.c.app.modules.user.contract.UserHomeContract;
import vip.uptime.app.modules.user.di.UserHomeIMComponentImpl;
import vip.uptime.c.app.modules.user.di.UserHomeModule;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.app.modules.user.presenter.UserHomePresenter;
import vip.uptime.app.modules.user.ui.dialog.BlockDynamicDialog;
import vip.uptime.c.app.modules.user.ui.fragment.UserLikeListFragment;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

/**
 * 用户 动态、喜欢 、关注、粉丝、点赞首页
 */
public class UserHomeIMActivity extends BaseToolbarActivity<UserHomePresenter> implements UserHomeContract.UserHomeView {
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.txt_back_white)
    TextView txtbackWhite;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.iv_user_avatar_toolbar)
    RoundedImageView ivUserAvatarToolbar;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_guanzhuCount)
    TextView tvguanzhuCount;
    @BindView(R.id.tv_praiseCount)
    TextView tvPraiseCount;
    @BindView(R.id.tv_fansCount)
    TextView tvfansCount;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.cbk_follow)
    CheckBox cbkFollow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_send_message)
    LinearLayout llSendMessage;
    @BindView(R.id.iv_toolbar_set)
    ImageView ivToolbarSet;
    @BindView(R.id.iv_toolbar_set_white)
    ImageView ivToolbarSetWhite;
    @BindView(R.id.fl_toolbar_set)
    FrameLayout flToolbarSet;
    /**
     * Created on the first tap of a settings icon and reused afterwards, so its listener is
     * attached only once.
     */
    private BlockDynamicDialog settingsDialog;
    /**
     * Null until supplied by the intent or set by showUserInfo; onClickSetting, showBlockResult
     * and the block listener read it.
     */
    private UserEntity currentUser; //当前用户
    private String userId;  //传入的用户ID
    /**
     * Set only by onPingbiChanged; until then onClickSendMessage asks the presenter to add the
     * friend instead of opening the chat.
     */
    private boolean chatReady; //是否可以进入聊天频道

    /**
     * Injects mPresenter through a module that holds this view; every later presenter call depends
     * on this having run.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        UserHomeIMComponentImpl.builder()
                .appComponent(appComponent)
                .userHomeModule(new UserHomeModule(this))
                .build()
                .inject(this);
    }

    /**
     * Bound to both back buttons: the white one shows while the header is expanded, the other once
     * it starts collapsing.
     */
    @OnClick({R.id.txt_back_white, R.id.txt_back})
    void onClickBack() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_home_im;
    }

    @Override
    public void initView() {
        // The toolbar extends under the status bar, so its top padding and height both grow by the
        // bar height; e.g. a 24px bar and a 56px toolbar_height give an 80px toolbar.
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
        mToolbar.setPadding(0, statusBarHeight, 0, 0);
        mToolbar.getLayoutParams().height = statusBarHeight + (int) getResources().getDimension(R.dimen.toolbar_height);
        // Either extra may be missing; wherever both are checked below, the entity's id takes
        // precedence over the raw id.
        currentUser = (UserEntity) getIntent().getSerializableExtra("USER_ENTITY_TAG");
        userId = getIntent().getStringExtra("USER_ID_TAG");
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The listener can still fire after the views have been unbound and set to null;
                // this check skips that case.
                if (txtbackWhite == null) {
                    return;
                }
                // Fraction of the header collapsed, from 0 when fully expanded to 1 when fully
                // collapsed; e.g. an offset of -150 with a scroll range of 300 gives 0.5.
                float alpha = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
                // Only the fully expanded state shows the white icons; any collapse switches to
                // the dark icons, faded in by alpha together with the title.
                if (alpha == 0) {
                    txtbackWhite.setVisibility(View.VISIBLE);
                    txtBack.setVisibility(View.GONE);
                    ivToolbarSetWhite.setVisibility(View.VISIBLE);
                    ivToolbarSet.setVisibility(View.GONE);
                } else {
                    ivToolbarSet.setAlpha(alpha);
                    ivToolbarSetWhite.setVisibility(View.GONE);
                    ivToolbarSet.setVisibility(View.VISIBLE);
                    txtbackWhite.setVisibility(View.GONE);
                    txtBack.setVisibility(View.VISIBLE);
                }
                txtBack.setAlpha(alpha);
                toolbarTitle.setAlpha(alpha);
            }
        });

        // Each tab fragment receives the profiled user's id under USER_ID_TAG, taken from the
        // entity when present and from the raw id otherwise.
        FragmentPagerItems pages = new FragmentPagerItems(this);
        //动态页面
        Bundle circleBundle = new Bundle();
        if (currentUser != null) {
            circleBundle.putString("USER_ID_TAG", currentUser.getUserId());
        } else {
            circleBundle.putString("USER_ID_TAG", userId);
        }
        pages.add(FragmentPagerItem.of("动态", CircleOfFriendsFragment.class, circleBundle));
        //喜欢
        Bundle likeBundle = new Bundle();
        if (currentUser != null) {
            likeBundle.putString("USER_ID_TAG", currentUser.getUserId());
        } else {
            likeBundle.putString("USER_ID_TAG", userId);
        }
        pages.add(FragmentPagerItem.of("喜欢", UserLikeListFragment.class, likeBundle));


        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Nothing is loaded when neither extra was supplied.
        if (currentUser != null) {
            mPresenter.loadUserInfo(currentUser.getUserId());
        } else if (userId != null) {
            mPresenter.loadUserInfo(userId);
        }
        //查看他人主页时先自动添加好友，以便可以聊天
        UserEntity loginUser = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        // The first branch uses the raw id; the second covers an intent that carried only the
        // entity. Your own profile triggers no friend request.
        if (userId != null && loginUser != null &&
                !loginUser.getUserId().equals(userId)) {
            mPresenter.autoAddFriend(userId, false);
        } else if (loginUser != null && currentUser != null && !loginUser.getUserId().equals(currentUser.getUserId())) {
            mPresenter.autoAddFriend(currentUser.getUserId(), false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so counts and follow state reflect changes made in the lists
        // opened from this screen.
        if (currentUser != null) {
            mPresenter.loadUserDetail(currentUser.getUserId());
        } else if (userId != null) {
            mPresenter.loadUserDetail(userId);
        }
    }

    @Override
    public void showUserInfo(UserEntity userEntity) {
        // A null result leaves the page as it was and keeps currentUser and userId unchanged.
        if (userEntity == null) {
            return;
        }
        // The same avatar URL fills the background and both avatar views, with the background
        // using a different option set.
        Glide.with(this)
                .load(userEntity.getUserAvatar())
                .apply(ImageOptions.bgOptions)
                .into(ivBg);
        Glide.with(this)
                .load(userEntity.getUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(userAvatar);
        Glide.with(this)
                .load(userEntity.getUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(ivUserAvatarToolbar);


        user_name.setText(userEntity.getName());
        toolbarTitle.setText(userEntity.getName());
        tvRemarks.setText(userEntity.getRemarks());
        // Any other value, including null, shows the second icon.
        if ("男".equals(userEntity.getSex())) {
            ivSex.setImageResource(R.drawable.icon_sex_nan);
        } else {
            ivSex.setImageResource(R.drawable.icon_sex_nv);
        }
        UserEntity loginUser = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        // Your own profile hides the follow and message rows. For others the message row is made
        // visible only with chat permission or when isChaoChe holds; otherwise its visibility is
        // left unchanged.
        if (loginUser != null && loginUser.getUserId().equals(userEntity.getUserId())) {
            llFollow.setVisibility(View.GONE);
            llSendMessage.setVisibility(View.GONE);
        } else {
            llFollow.setVisibility(View.VISIBLE);
            if (UserHelper.haveChatPermission(getActivity()) || UserHelper.isChaoChe(getActivity())) {
                llSendMessage.setVisibility(View.VISIBLE);
            }
        }
        // From here on the loaded user replaces the intent values, so later follow, list and chat
        // actions use this id.
        userId = userEntity.getUserId();
        currentUser = userEntity;
    }

    @Override
    public void showUserDetail(UserEntity userEntity) {
        tvguanzhuCount.setText(userEntity.getGuanzhuCount());
        tvPraiseCount.setText(userEntity.getPraiseCount());
        tvfansCount.setText(userEntity.getFansCount());
        cbkFollow.setVisibility(View.VISIBLE);
        // The checkbox is checked, and its label chosen, only when getIsGuanzhu is exactly "1".
        cbkFollow.setChecked("1".equals(userEntity.getIsGuanzhu()));
        cbkFollow.setText("1".equals(userEntity.getIsGuanzhu()) ? "已关注" : "+ 关注");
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


    @OnClick({R.id.cbk_follow})
    void onClickFollow(CheckBox checkBox) {
        // The CheckBox has already toggled its state by the time the click handler runs, so the
        // label is updated at once and the new state is sent to the presenter with userId.
        if (checkBox.isChecked()) {
            checkBox.setText("已关注");
        } else {
            checkBox.setText("+ 关注");
        }
        mPresenter.followUser(checkBox.isChecked(), userId);
    }

    //关注状态已改变
    @Override
    public void onFollowChanged(boolean isChecked) {
        // The event carries no data; subscribers elsewhere are only told that a follow state
        // changed.
        EventBus.getDefault().post(new FollowChangedEvent());
    }

    @Override
    public void showBlockResult(String message) {
        // "1" means the user is now blocked; any other value is reported as unblocked.
        if ("1".equals(message)) {
            showMessage("屏蔽成功");
        } else {
            showMessage("取消屏蔽成功");
        }
        // Stored on currentUser so the next settings dialog offers the opposite action.
        currentUser.setIsPingbi(message);
        EventBus.getDefault().post(new BlockChangedEvent());
    }

    @Override
    public void onPingbiChanged(boolean isChecked) {
        // Any callback marks chat as ready; the P2P session opens immediately only when isChecked
        // is true.
        chatReady = true;
        if (isChecked) {
            NimUIKitImpl.startP2PSession(getActivity(), userId);
        }
    }

    /**
     * 点击右上角【设置】按钮
     */
    @OnClick({R.id.iv_toolbar_set_white, R.id.iv_toolbar_set})
    void onClickSetting() {
        if (settingsDialog == null) {
            settingsDialog = new BlockDynamicDialog(this);
            settingsDialog.setListener(new BlockDynamicDialog.OnMoreActionListener() {

                @Override
                public void onBlockClick(String message) {
                    // currentUser is read when the block option is tapped, not when the listener
                    // was created, so it picks up users loaded later.
                    mPresenter.blockUser(message, currentUser.getUserId());
                }

                @Override
                public void onMessageListClick() {
                    Intent intent = new Intent(getActivity(), DynamicMessageListActivity.class);
                    intent.putExtra("MomentsList", true);
                    AppUtils.startActivity(getActivity(), intent);
                }
            });
        }
        UserEntity loginUser = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        // Your own profile shows the message-list option. Any other profile, or an unknown login
        // state, shows block or unblock. Nothing is shown while currentUser is still null.
        if (currentUser != null && loginUser != null && currentUser.getUserId().equals(loginUser.getUserId())) {
            settingsDialog.showMessageListDialog();
        } else if (currentUser != null) {
            settingsDialog.showBlockDialog(currentUser.getIsPingbi());
        }
    }

    @OnClick({R.id.ll_fans})
    void onClickfans() {
        // The fans, praise and follow lists all receive userId under USER_ID_TAG, which is the
        // loaded user's id once showUserInfo has run.
        Intent intent = new Intent(getActivity(), FansListActivity.class);
        intent.putExtra("USER_ID_TAG", userId);
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick({R.id.ll_praise})
    void onClickPraise() {
        Intent intent = new Intent(getActivity(), PraiseListActivity.class);
        intent.putExtra("USER_ID_TAG", userId);
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick(R.id.ll_guanzhu)
    void onClickGuanzhu() {
        Intent intent = new Intent(getActivity(), ContactsActivity.class);
        intent.putExtra("USER_ID_TAG", userId);
        AppUtils.startActivity(getActivity(), intent);
    }

    /**
     * 点击【发私信】按钮
     */
    @OnClick({R.id.ll_send_message})
    void onClickSendMessage() {
        // 已可聊天时直接进入会话，否则先添加好友
        UserEntity loginUser = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        // The first branch compares against userId and the second against currentUser; in both,
        // chatReady decides between opening the session and requesting the friend addition again
        // with the same false flag initData uses.
        if (loginUser != null && !loginUser.getUserId().equals(userId)) {
            if (chatReady) {
                NimUIKitImpl.startP2PSession(getActivity(), userId);
            } else {
                mPresenter.autoAddFriend(userId, false);
            }
        } else if (loginUser != null && !loginUser.getUserId().equals(currentUser.getUserId())) {
            if (chatReady) {
                NimUIKitImpl.startP2PSession(getActivity(), userId);
            } else {
                mPresenter.autoAddFriend(currentUser.getUserId(), false);
            }
        }

    }

}
