/*
 * Plays one video above its comment list and handles commenting, reporting and following for that
 * video. Intent extras supply the object and module ids, and initData asks the presenter to load
 * comments with them. showVideo builds the comment fragment, and the player fragment when the
 * video has a CCID and a type, in one transaction. The activity registers itself with those
 * fragments as report and follow listener, so their callbacks arrive through retry and
 * setRefreshing and become presenter calls. Rotation switches between a 16:9 player with comments
 * below it and a full-height player with the comments hidden.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import bokecc.sdk.mobile.video.play.controller.PlayerUtil;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.event.DynamicChangedEvent;
import vip.uptime.c.app.modules.studio.contract.RefreshCallback;
import vip.uptime.c.app.modules.studio.contract.RetryCallback;
import vip.uptime.c.app.modules.studio.contract.VideoContract;
import vip.uptime.app.modules.studio.component.MediaPlayActivityComponentImpl;
import vip.uptime.app.modules.studio.di.CommentAddModule;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.app.modules.studio.presenter.CommentAddPresenter;
import vip.uptime.c.app.modules.studio.ui.fragment.CommentListFragment;
import vip.uptime.c.app.modules.studio.ui.fragment.MediaPlayFragment;
import vip.uptime.c.app.widget.dialog.CommentBottomDialog;
import vip.uptime.c.app.widget.dialog.ReportDialog;
import vip.uptime.core.base.BaseActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class MediaPlayActivity extends BaseActivity<CommentAddPresenter> implements VideoContract.View2, RefreshCallback, RetryCallback {

    /**
     * Every presenter request in this class goes through this field: loading comments, posting
     * comments, reports and follow changes.
     */
    public CommentAddPresenter presenter;
    @BindView(R.id.video_comment)
    FrameLayout mComment;
    @BindView(R.id.video)
    FrameLayout mVideo;
    @BindView(R.id.comment_layout)
    RelativeLayout mCommentLayout;
    private ReportDialog reportDialog;
    private String videoCcid;// 视频id
    private String videoType;
    private String userId;//  用户id
    private String moduleType;
    private String isChaoche;
    /**
     * objectId and moduleType come only from the intent and identify the item for comment loading,
     * comment posting and reports.
     */
    private String objectId;
    /**
     * Defaults to -1 when the extra is absent and is passed unchanged to CommentListFragment.
     */
    private int index;// 位置

    private CommentListFragment commentListFragment;
    private CommentBottomDialog commentDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MediaPlayActivityComponentImpl
                .builder()
                .appComponent(appComponent)
                .mediaPlayModule(new CommentAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // The full-screen status setup runs as part of supplying the layout id.
        AppUtils.statuFullScreen(this);
        return R.layout.activitry_video_media_play;
    }

    @Override
    public void initView() {
        // videoCcid and videoType read here are overwritten in showVideo by the values of the
        // loaded entity.
        videoCcid = getIntent().getStringExtra("videoCCID");
        videoType = getIntent().getStringExtra("VideoType");
        objectId = getIntent().getStringExtra("ObjectId");
        moduleType = getIntent().getStringExtra("ModuleType");
        isChaoche = getIntent().getStringExtra("IsChaoche");
        index = getIntent().getIntExtra("index", -1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is the only request made at startup. The fragments are created later in showVideo,
        // once a VideoEntity is delivered.
        presenter.loadVideoComments(objectId, moduleType);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The params object is changed in place, and both branches depend on the player's height
        // being set together with the ratio.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVideo.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Height 0 together with an "h" ratio makes ConstraintLayout compute the height from
            // the width, so a width of 1080 px gives a 608 px tall player.
            layoutParams.dimensionRatio = "h,16:9";
            layoutParams.height = 0;
            mComment.setVisibility(View.VISIBLE);
            mCommentLayout.setVisibility(View.VISIBLE);
            mCommentLayout.setFocusable(true); // 许view获取焦点
            mCommentLayout.setFocusableInTouchMode(true);
            // Focus moves back to the comment bar when portrait returns, because the bar was GONE
            // in landscape.
            mCommentLayout.requestFocus();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Clearing the ratio and using MATCH_PARENT lets the player fill the screen, and the
            // GONE comment views take no space.
            layoutParams.dimensionRatio = "";
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mComment.setVisibility(View.GONE);
            mCommentLayout.setVisibility(View.GONE);

        }

    }

    @Override
    public void showVideo(ResultData<VideoEntity> data) {
        // A null entity returns before any transaction is begun, so neither fragment is added.
        if (data.getData() == null)
            return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The comment list is always replaced, even when no player can be shown.
        commentListFragment = new CommentListFragment(data.getData(), objectId, moduleType, isChaoche, index);
        fragmentTransaction.replace(R.id.video_comment, commentListFragment);

        // userId is set only here, so follow requests made through setRefreshing depend on a video
        // having loaded first.
        videoCcid = data.getData().getVideoCCID();
        videoType = data.getData().getVideoType();
        userId = data.getData().getUserId();
        // If either CCID or type is null, the comment list appears without a player and without
        // the loop and follow listeners.
        if (videoCcid != null && videoType != null) {
            MediaPlayFragment fragment = new MediaPlayFragment(data.getData().getVideoUrl());
            fragment.setReportListener(this);
            fragmentTransaction.replace(R.id.video, fragment);
            // The comment list is linked to the player instance added in this same transaction.
            commentListFragment.setLoopListener(fragment);
            commentListFragment.setFollowListener(this);
        }
        // One commit applies both replacements together.
        fragmentTransaction.commit();
    }

    @OnClick(R.id.comment_layout)
    void onCommentLayout() {
        // The dialog is created once and reused, so text cleared in onCommentAdded belongs to the
        // same instance that submitted it.
        if (commentDialog == null) {
            commentDialog = new CommentBottomDialog(this);
            commentDialog.setClickListener(new CommentBottomDialog.BottonDialogListener() {
                @Override
                public void onSubmitListener(String content) {
                    presenter.addComment(content, objectId, moduleType);
                }
            });
        }
        commentDialog.show();
    }

    /**
     * 返回键处理逻辑
     * 竖屏时直接关闭界面；
     * 否则先交给播放器处理，播放器未处理时关闭界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (PlayerUtil.isPortrait(this)) {
                finish();
            } else {
                if (!Jzvd.backPress()) {
                    getHostActivity().finish();
                }
            }
            // Returning true consumes the back key in both orientations, so the default handling
            // never runs a second time.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onCommentAdded() {
        if (commentDialog != null)
            commentDialog.cleanTextValue();
        EventBus.getDefault().post(new DynamicChangedEvent());
    }

    @Override
    public void onReportAdded() {
        showMessage("举报成功");
    }

    @Override
    public void showFollowState(boolean isFollowed) {
        if (isFollowed) {
            showMessage("关注成功");
        } else {
            showMessage("取消关注成功");
        }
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
        AppUtils.makeText(getHostActivity(), message);
    }


    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the comment list fragment, which is created in showVideo.
        commentListFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void retry() {
        // Like the comment dialog, the report dialog is built once. Its confirm callback ignores
        // the chosen value and reports only objectId and moduleType.
        if (reportDialog == null) {
            reportDialog = new ReportDialog(this);
            reportDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                @Override
                public void onConfirm(Integer val) {
                    presenter.addReport(objectId, moduleType);
                }
            });
        }
        reportDialog.show();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The boolean from the follow listener is passed on as the follow flag, together with the
        // userId recorded in showVideo.
        presenter.followUser(refreshing, userId);
    }
}
