/*
 * Plays one course video and lists the course's sections so the user can switch between them.
 * initView reads the ids from the intent and asks the presenter for both the video and the section
 * list. The presenter answers through showVideo and showSections. showVideo swaps a new
 * MediaPlayFragment into the player container, then bindVideo copies the entity into the header
 * views and into objectId and moduleType. That shared state is what section taps, praise, report
 * and the loop box all act on, while sharing goes through the Umeng ShareAction from a dialog
 * built on first use.
 */
package vip.uptime.c.app.modules.home.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.component.OnlineCourseVideoComponentImpl;
import vip.uptime.c.app.modules.home.contract.VideoContract;
import vip.uptime.app.modules.home.di.OnlineCourseVideoModule;
import vip.uptime.c.app.modules.home.entity.SectionEntity;
import vip.uptime.c.app.modules.home.presenter.OnlineCourseVideoPresenter;
import vip.uptime.c.app.modules.home.ui.adapter.OnlineListAdapter;
import vip.uptime.c.app.modules.studio.contract.RetryCallback;
import vip.uptime.c.app.modules.studio.contract.VisibilityCallback;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.ui.fragment.MediaPlayFragment;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.widget.copy.CopyShowerUtil;
import vip.uptime.c.app.widget.dialog.ReportDialog;
import vip.uptime.c.app.widget.dialog.ShareDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;

public class OnlineCourseVideoActivity extends BaseToolbarActivity<OnlineCourseVideoPresenter>
        implements VideoContract.View2, RetryCallback {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_praise_num)
    TextView mTvPraiseNum;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ckb_praise)
    CheckBox mckbPraise;
    @BindView(R.id.ckb_loop)
    CheckBox ckbLoop;

    /**
     * Id of the video on screen: first taken from the intent, then overwritten by every bindVideo,
     * so praise, report and the section-tap check always use the video last bound.
     */
    private String objectId;
    private String courseId;
    private String moduleType;
    private String shareUrl = "";
    private String shareTitle = "";
    private String videoTitle = "";
    private ReportDialog reportDialog;
    /**
     * Last bound entity; onclickShare dereferences it, so a share tap needs a prior successful
     * showVideo.
     */
    private VideoEntity video;
    /**
     * Current player seen through its callback interface; null until the first showVideo and
     * replaced by each later one.
     */
    private VisibilityCallback playFragment = null;
    private OnlineListAdapter adapter;
    /**
     * The adapter holds this same list instance, so showSections refills it in place rather than
     * assigning a new list.
     */
    private List<SectionEntity> sectionList = new ArrayList<>();
    private UMImage shareImage;
    private ShareDialog shareDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        OnlineCourseVideoComponentImpl
                .builder()
                .initialize(appComponent)
                .onlineCourseVideoModule(new OnlineCourseVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        AppUtils.statuFullScreen(this);
        return R.layout.activity_online_course_video;
    }

    @Override
    public void initView() {
        objectId = getIntent().getStringExtra("ObjectId");
        moduleType = getIntent().getStringExtra("moduleType");
        courseId = getIntent().getStringExtra("CourseId");
        // Both requests start here; their results come back later through showVideo and
        // showSections.
        mPresenter.loadVideo(objectId, moduleType);
        mPresenter.loadSections(courseId);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // showSections calls notifyDataSetChanged on this adapter, so it relies on the adapter
        // having been created here first.
        adapter = new OnlineListAdapter(sectionList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the section that is already bound does nothing; any other section loads
                // its videoId with that section's own type.
                if (!sectionList.get(position).getVideoId().equals(objectId)) {
                    // setChecked does not run the click binding, so onClickLoop is called by hand
                    // to pass setVisible(false) to the old player before it is replaced.
                    if (ckbLoop.isChecked()) {
                        ckbLoop.setChecked(false);
                        onClickLoop(ckbLoop);
                    }
                    mPresenter.loadVideo(sectionList.get(position).getVideoId(), sectionList.get(position).getType());
                }
            }
        });
    }

    @Override
    public void showSections(PageData<SectionEntity> sections) {
        sectionList.clear();
        // A null list from the presenter leaves the section list empty, and the adapter is still
        // notified.
        if (sections.getList() != null) {
            sectionList.addAll(sections.getList());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs after the fragment swap in showVideo, so playFragment already points at the new player
     * when the title's long-click listener uses it.
     */
    public void bindVideo(VideoEntity video) {
        this.video = video;
        objectId = video.getVideoId();
        moduleType = video.getType();
        tvDate.setText(DateUtils.formatDisplayTime(video.getVideoUploadtime(), "yyyy-MM-dd HH:mm:ss"));
        mTvPraiseNum.setText(video.getVideoLikenum());
        mTvTitle.setText(video.getVideoName());
        shareUrl = video.getShareUrl();
        shareTitle = video.getVideoName();
        videoTitle = video.getVideoName();
        // For a click count of 120 the label reads "120 次观看".
        tvWatchNum.setText(video.getVideoClick() + " 次观看");
        //是否点赞
        if (video.getIsPraise() == 0) {
            mckbPraise.setChecked(false);
        } else {
            // Any isPraise value other than 0 checks the box, not only 1.
            mckbPraise.setChecked(true);
        }
        mTvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The player is told setVisible(false) before the full-screen copy overlay opens
                // over the title.
                playFragment.setVisible(false);
                //显示文本复制框
                CopyShowerUtil showUtil = new CopyShowerUtil(getActivity(), mTvTitle);
                showUtil.setFullScreen(true);
                showUtil.gotoCopyState();
                // Returning false leaves the long click unconsumed, so the view's own long-click
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    public void showVideo(ResultData<VideoEntity> video) {
        // With no data, the current player and header stay as they were.
        if (video.getData() == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MediaPlayFragment fragment = new MediaPlayFragment(video.getData().getVideoUrl());
        // Report requests from the player come back to this activity's retry().
        fragment.setReportListener(this);
        playFragment = fragment;
        // replace removes whatever player fragment was in the container, so only the newest one
        // stays attached.
        transaction.replace(R.id.video, (MediaPlayFragment) playFragment);
        transaction.commit();
        bindVideo(video.getData());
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

    /**
     * 举报方法
     */
    @Override
    public void retry() {
        // The dialog is built once and reused; its listener reads objectId and moduleType when
        // confirmed, so it reports the video showing at that moment.
        if (reportDialog == null) {
            reportDialog = new ReportDialog(this);
            reportDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                @Override
                public void onConfirm(Integer num) {
                    mPresenter.addReport(objectId, moduleType);
                }
            });
        }
        reportDialog.show();
    }

    /**
     * 循环播放
     */
    @OnClick(R.id.ckb_loop)
    void onClickLoop(CheckBox v) {
        // Before the first showVideo the box still toggles, but no player receives it.
        if (playFragment != null) {
            playFragment.setVisible(v.isChecked());
        }
    }

    /**
     * 点赞
     */
    @OnClick(R.id.ckb_praise)
    void onClickPraise(CheckBox v) {
        // The count comes back from the label that bindVideo filled, and the label changes at once
        // without waiting for the presenter. Example: label "12", box now checked → "13" and
        // praiseClick(1, …); box now unchecked → "11" and praiseClick(0, …).
        int num = Integer.parseInt(mTvPraiseNum.getText().toString());
        if (v.isChecked()) {
            mTvPraiseNum.setText(String.valueOf(num + 1));
            mPresenter.praiseClick(1, objectId, moduleType);
        } else {
            mTvPraiseNum.setText(String.valueOf(num - 1));
            mPresenter.praiseClick(0, objectId, moduleType);
        }
    }

    /**
     * 分享
     */
    @OnClick(R.id.img_share)
    void onclickShare() {
        // Built only on the first tap, from the video bound then, and reused afterwards, so later
        // videos share with the first title, link and thumbnail.
        if (shareDialog == null) {
            UMWeb web = new UMWeb(shareUrl);
            UserEntity userEntity = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
            shareTitle = "视频分享：" + video.getVideoName();
            // A missing saved user leaves an empty nickname in the description.
            web.setDescription("来自 " + video.getOfficeName() + " " + (userEntity != null ? userEntity.getNickname() : "") + " 的分享");
            // With no video image the launcher icon becomes the thumbnail.
            if (TextUtils.isEmpty(video.getVideoImage())) {
                shareImage = new UMImage(getActivity(), R.mipmap.ic_launcher);
            } else {
                shareImage = new UMImage(getActivity(), video.getVideoImage());
            }
            web.setTitle(shareTitle);
            web.setThumb(shareImage);

            shareDialog = new ShareDialog(getActivity());
            // One ShareAction serves every choice; each case only sets its platform before calling
            // share.
            final ShareAction shareAction = new ShareAction(getActivity())
                    .withMedia(web).setCallback(shareListener);
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShareListener(int type) {
                    // Example: type 2 shares to SHARE_MEDIA.WEIXIN_CIRCLE; any type other than 1
                    // to 4 does nothing.
                    switch (type) {
                        case 1: //微信好友
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                            break;
                        case 2: //微信朋友圈
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                            break;
                        case 3: //QQ好友
                            shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                            break;
                        case 4: //QQ空间
                            shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                            break;
                    }
                }
            });
        }
        shareDialog.show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The null check keeps indexOf off a null message; only messages containing that
            // phrase get the specific toast.
            if (throwable.getMessage() != null && throwable.getMessage().indexOf("没有安装应用") != -1) {
                Toast.makeText(getActivity(), "分享失败，没有安装应用", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };
}
