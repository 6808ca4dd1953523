/*
 * Shows one video's header above a paged list of its comments, and handles sharing, liking,
 * following, reporting and deleting. The header holds the author, upload time, like and view
 * counts and follow state. initData sets up the RecyclerView and CommentListAdapter, fills the
 * header from the VideoEntity given to the constructor through bindHeader, and asks mPresenter for
 * the first page. The presenter answers through the CommentListContract.View2 methods showComments,
 * showCommentCount and showPraiseCount. The comments list is the adapter's backing data, so every
 * change to it is followed by a notify call. Follow and loop clicks go to the host through
 * callbacks that may be null.
 */
package vip.uptime.c.app.modules.studio.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.app.event.DynamicChangedEvent;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.app.modules.studio.presenter.CommentListPresenter;
import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.contract.CommentListContract;
import vip.uptime.c.app.modules.studio.contract.RefreshCallback;
import vip.uptime.c.app.modules.studio.contract.VisibilityCallback;
import vip.uptime.app.modules.studio.component.CommentListFragmentComponentImpl;
import vip.uptime.app.modules.studio.di.CommentListModule;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.ui.adapter.CommentListAdapter;
import vip.uptime.c.app.modules.studio.ui.activity.CommentDetailsActivity;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.copy.CopyShowerUtil;
import vip.uptime.c.app.widget.dialog.ReportDialog;
import vip.uptime.c.app.widget.dialog.ShareDialog;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;

/**
 * The constructor takes arguments directly instead of a Bundle, hence the lint suppression.
 * bindHeader and onclickShare dereference video without a null check, so the creator must pass a
 * non-null VideoEntity.
 */
@SuppressLint("ValidFragment")
public class CommentListFragment extends BaseFragment<CommentListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, CommentListContract.View2 {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.img_avatar)
    RoundedImageView mImgAvatar;
    @BindView(R.id.txt_userName)
    TextView mTxtUserName;
    @BindView(R.id.txt_usere_info)
    TextView txtUsereInfo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.ckb_praise)
    CheckBox mckbPraise;
    @BindView(R.id.tv_praise_num)
    TextView mTvPraiseNum;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.cbk_follow)
    CheckBox cbkFollow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.cl_user_info)
    ConstraintLayout mClUserInfo;
    @BindView(R.id.v_line)
    View mVLine;

    private CommentListAdapter commentAdapter;
    private RefreshCallback followListener;
    private VisibilityCallback loopListener;
    /**
     * Backing list handed to CommentListAdapter. showComments and showCommentCount change it in
     * place, and the click handlers index it with adapter positions.
     */
    private List<CommentListEntity> comments = new ArrayList<>();
    /**
     * Seeded by bindHeader; shareTitle is overwritten again when the share dialog is first built.
     */
    private String shareUrl = "";
    private String shareTitle = "";
    private String videoName = "";
    private String videoId;
    private String sourceType;
    /**
     * Built on the first share click and reused, so the title, description and thumbnail chosen
     * then stay fixed for later clicks.
     */
    private ShareDialog shareDialog;
    private UMImage shareImage;
    private VideoEntity video;
    private HorizontalDividerItemDecoration itemDecoration;
    /**
     * Used in the share title for sourceType "203" posts that have no explanation text.
     */
    private String placeholderText = "时间碎片";
    /**
     * The value "1" hides the header block and its divider in initData.
     */
    private String mode;
    /**
     * Both dialogs are created on first use and reused; setValue(position) before each show tells
     * the confirm listener which row was clicked.
     */
    private ReportDialog reportDialog;
    private ReportDialog deleteDialog;
    /**
     * Index supplied by the creator and forwarded in DynamicChangedEvent by showPraiseCount; it is
     * not a comment position.
     */
    private int position;


    @SuppressLint("ValidFragment")
    public CommentListFragment(VideoEntity video, String videoId, String sourceType, String mode, int position) {
        super();
        this.video = video;
        this.videoId = videoId;
        this.sourceType = sourceType;
        this.mode = mode;
        this.position = position;
    }


    /**
     * Builds the component with a CommentListModule bound to this fragment and injects the
     * fragment's dependencies.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        CommentListFragmentComponentImpl
                .builder()
                .appComponent(appComponent)
                .commentListModule(new CommentListModule(this))
                .build()
                .inject(this);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // In mode "1" only the comment list remains visible.
        if ("1".equals(mode)) {
            mClUserInfo.setVisibility(View.GONE);
            mVLine.setVisibility(View.GONE);
        }
        // Default thumbnail; onclickShare replaces it with the video image when one exists.
        shareImage = new UMImage(getActivity(), R.mipmap.ic_launcher);//分享图片
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // itemDecoration is built once here, added by showComments only when comments exist, and
        // removed again by showEmptyView.
        itemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.divider_color)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build();
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        commentAdapter = new CommentListAdapter(comments);
        commentAdapter.setFullScreen(true);
        mRecyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent activityIntent = new Intent(getActivity(), CommentDetailsActivity.class);
                // The cast requires CommentListEntity to be Serializable for the Intent extra.
                activityIntent.putExtra("CommentEntity",(Serializable) comments.get(position));
                AppUtils.startActivity(getActivity(),activityIntent);
            }
        });

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The logged-in user read from device storage; when it is null, every click takes
                // the report branch.
                UserEntity user = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
                switch (view.getId()){
                    case R.id.tv_jubao:
                        // A comment whose author id equals the current user id gets the delete
                        // dialog; any other comment, or any comment while logged out, gets the
                        // report dialog. Example: user 42 tapping on a comment by 42 sees the
                        // delete prompt.
                        if (user != null && user.getUserId().equals(comments.get(position).getUser().getUserId())) {
                            if (deleteDialog == null) {
                                deleteDialog = new ReportDialog(getContext(), "您确定要删除当前评论吗？", "删除");
                                deleteDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                                    @Override
                                    public void onConfirm(Integer position) {
                                        mPresenter.deleteComment(position,comments.get(position).getCommentId(),"comment");
                                    }
                                });
                            }
                            deleteDialog.setValue(position);
                            deleteDialog.show();
                        } else {
                            if (reportDialog == null) {
                                reportDialog = new ReportDialog(getContext(), "您确定要举报当前评论吗？");
                                reportDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                                    @Override
                                    public void onConfirm(Integer position) {
                                        mPresenter.addReport(comments.get(position).getCommentId(),"301");
                                    }
                                });
                            }
                            reportDialog.setValue(position);
                            reportDialog.show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });


        // bindHeader runs before the checked-change listener is attached, so its setChecked call
        // does not fire the listener; bindHeader sets the initial label itself.
        bindHeader();
        cbkFollow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the follow button's label in step with its checked state for every change
                // after setup.
                if (isChecked) {
                    buttonView.setText("已关注");
                } else {
                    buttonView.setText("+ 关注");
                }
            }
        });
        // The first page is requested with isRefresh true, so showComments clears the list before
        // filling it.
        mPresenter.loadComments(videoId, true);
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView.
        EventBus.getDefault().register(this);
    }

    //分享结果回调
    private UMShareListener shareCallback = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The not-installed failure is recognised only by a substring of the throwable's
            // message; every other error shows the generic failure toast.
            if (t.getMessage() != null && t.getMessage().indexOf("没有安装应用") != -1) {
                Toast.makeText(getActivity(), "分享失败，没有安装应用", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

    };

    /**
     * 分享
     */
    @OnClick(R.id.img_share)
    void onclickShare() {
        // Everything inside this block runs only on the first click; later clicks just show the
        // dialog and ShareAction built here.
        if (shareDialog == null) {
            UMWeb web = new UMWeb(shareUrl);
            UserEntity user = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");

            // For sourceType "203", the title depends on whether the post has explanation text.
            // Without text it depends on whether the viewer is the author; with text it is that
            // text, shortened.
            if ("203".equals(sourceType)) {
                if (TextUtils.isEmpty(video.getVideoExplain())) {
                    if (user != null && user.getUserId().equals(video.getUserId())) {
                        shareTitle = "我发了一个" + placeholderText + "，快来围观吧~";
                    } else {
                        shareTitle = "分享给你@" + video.getUserFullName() + "的动态";
                    }
                    // When logged out, the nickname part is empty.
                    web.setDescription("来自 " + (user != null ? user.getNickname() : "") + " 的分享");
                } else {
                    String explain = video.getVideoExplain();
                    // Example: a 20-character explanation becomes its first 16 characters plus
                    // "...", 19 characters in total.
                    if (explain.length() > 16) {
                        explain = explain.substring(0, 16) + "...";
                    }
                    shareTitle = explain;
                    web.setDescription("来自 " + (user != null ? user.getNickname() : "") + " 的分享");
                }
            } else {
                // For any other source type, the title prefixes the explanation, and the
                // description adds the video's office name before the nickname.
                shareTitle = "视频分享：" + video.getVideoExplain();
                web.setDescription("来自 " + video.getOfficeName() + " " + (user != null ? user.getNickname() : "") + " 的分享");
            }

            // The thumbnail is the video image URL when present, otherwise the launcher icon.
            if (TextUtils.isEmpty(video.getVideoImage())) {
                shareImage = new UMImage(getActivity(), R.mipmap.ic_launcher);
            } else {
                shareImage = new UMImage(getActivity(), video.getVideoImage());
            }

            web.setTitle(shareTitle);//标题
            web.setThumb(shareImage);  //缩略图
            shareDialog = new ShareDialog(getActivity());
            //网页分享
            final ShareAction shareAction = new ShareAction(getActivity()).withMedia(web).setCallback(shareCallback);
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShareListener(int type) {
                    // Dialog codes 1 to 4 select WeChat friends, WeChat moments, QQ and QZone; any
                    // other code does nothing.
                    switch (type) {
                        case 1:
                            // 微信好友
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                            break;
                        case 2:
                            // 朋友圈
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                            break;
                        case 3:
                            // QQ
                            shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                            break;
                        case 4:
                            // QQ空间
                            shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                            break;
                    }
                }
            });
        }
        shareDialog.show();
    }

    @Override
    public void showComments(boolean isRefresh, PageData<CommentListEntity> pageData) {

        // A refresh replaces the list, while a load-more page is appended to it. A null page list
        // leaves the data unchanged but still re-evaluates paging and the empty state.
        if (isRefresh) {
            comments.clear();
        }

        if (pageData.getList() != null) {
            comments.addAll(pageData.getList());
        }

        commentAdapter.notifyDataSetChanged();

        // Paging stays on and the current load is marked complete while getPage() is below
        // getPageSize(); otherwise load-more is switched off. Example: page 2 with pageSize 10
        // keeps it on, while page 10 turns it off.
        if (pageData.getPage() < pageData.getPageSize()) {
            commentAdapter.setEnableLoadMore(true);
            commentAdapter.setOnLoadMoreListener(this, mRecyclerView);
            commentAdapter.loadMoreComplete();

        } else {
            if (commentAdapter.isLoadMoreEnable()) {
                commentAdapter.setEnableLoadMore(false);
            }
        }

        // An empty result shows the placeholder view. Otherwise the decoration is added, and the
        // count check stops a second copy being added on later pages.
        if (commentAdapter.getData().size() == 0) {
            showEmptyView();
        } else {
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(itemDecoration);
            }
        }
    }

    @Override
    public void showCommentCount(int position) {
        // An index at or past the list size is ignored. The placeholder still appears whenever the
        // list ends up empty.
        if (comments.size()>position){
            comments.remove(position);
            commentAdapter.notifyDataSetChanged();
        }
        if (commentAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showPraiseCount(int type) {
        // Publishes the change together with this fragment's creator-supplied position so other
        // subscribers can update that item.
        EventBus.getDefault().post(new DynamicChangedEvent(type,position));

    }

    /**
     * 绑定用户信息
     */
    public void bindHeader() {
        Glide.with(getActivity())
                .load(video.getUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(mImgAvatar);
        mTxtUserName.setText(video.getUserFullName());
        // The upload time is parsed with this pattern before being formatted for display.
        tvDate.setText(DateUtils.formatDisplayTime(video.getVideoUploadtime(), "yyyy-MM-dd HH:mm:ss"));
        // onClickPraise later parses this text as an integer, so it must contain only digits.
        mTvPraiseNum.setText(video.getVideoLikenum());

        mTvTitle.setText(video.getVideoExplain());
        // The title is hidden when empty; nothing here makes it visible again.
        if (TextUtils.isEmpty(video.getVideoExplain())) {
            mTvTitle.setVisibility(View.GONE);
        }
        shareUrl = video.getShareUrl();
        shareTitle = video.getVideoName();
        videoName = video.getVideoName();
        tvWatchNum.setText(video.getVideoClick() + " 次观看");

        txtUsereInfo.setText(video.getUserVideoCount() + " videos");

        // An isGuanzhu value of "1" means the user already follows the author. The label is set
        // directly because the checked-change listener is not yet attached during the call from
        // initData.
        cbkFollow.setChecked("1".equals(video.getIsGuanzhu()));
        cbkFollow.setText("1".equals(video.getIsGuanzhu()) ? "已关注" : "+ 关注");

        // An isPraise value of 0 means not liked; any other value shows the box as checked.
        if (video.getIsPraise() == 0) {
            mckbPraise.setChecked(false);
        } else {
            mckbPraise.setChecked(true);
        }

        UserEntity user = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        // Viewers cannot follow themselves, so the follow block is hidden on their own videos.
        if (user != null && user.getUserId().equals(video.getUserId())) {
            llFollow.setVisibility(View.GONE);
        } else {
            llFollow.setVisibility(View.VISIBLE);
        }

        //查看个人信息
        mImgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                UserHelper.isChaoChe(getActivity());
                Intent activityIntent = new Intent(activity, UserHomeIMActivity.class);
                activityIntent.putExtra("USER_ID_TAG", video.getUserId());
                AppUtils.startActivity(getActivity(), activityIntent);
            }
        });


        // A long press on the title opens the copy overlay. Returning false leaves the event
        // unconsumed.
        mTvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CopyShowerUtil copyShowerUtil = new CopyShowerUtil(getActivity(), mTvTitle);
                copyShowerUtil.setFullScreen(true);
                copyShowerUtil.gotoCopyState();
                return false;
            }
        });
    }


    private void showEmptyView() {
        // Footers and the decoration are removed so only the centered placeholder text shows.
        commentAdapter.removeAllFooterView();
        mRecyclerView.removeItemDecoration(itemDecoration);
        TextView emptyView = new TextView(getActivity());
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂无评论，你来说点什么哟");
        emptyView.setTextSize(18);
        emptyView.setTextColor(getResources().getColor(R.color.color_9c));

        int paddingVertical = AppUtils.dip2px(getActivity(), 30);
        // The left padding is one and a half times the 30dp value, and the other sides use the
        // value itself. Example: at a density where 30dp is 90px, the left padding is 135px.
        int pingdingHorizontal = paddingVertical + paddingVertical / 2;
        emptyView.setPadding(pingdingHorizontal, paddingVertical, paddingVertical, paddingVertical);
        commentAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(commentAdapter);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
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
    public void onLoadMoreRequested() {
        // isRefresh false makes showComments append the next page instead of replacing the list.
        mPresenter.loadComments(videoId, false);
    }

    /**
     * 点赞
     */
    @OnClick(R.id.ckb_praise)
    void onClickPraise(CheckBox checkBox) {
        // The count is updated locally before the presenter call; for example, 12 becomes 13 on
        // like or 11 on unlike. The presenter receives 1 for like and 0 for unlike.
        int num = Integer.parseInt(mTvPraiseNum.getText().toString());
        if (checkBox.isChecked()) {
            mTvPraiseNum.setText(String.valueOf(num + 1));
            mPresenter.clickPraise(1, videoId, sourceType);
        } else {
            mTvPraiseNum.setText(String.valueOf(num - 1));
            mPresenter.clickPraise(0, videoId, sourceType);
        }
    }

    /**
     * Both callbacks are optional; when one is unset, the matching click handler does nothing.
     */
    public void setLoopListener(VisibilityCallback listener) {
        this.loopListener = listener;
    }

    public void setFollowListener(RefreshCallback listener) {
        this.followListener = listener;
    }

    @OnClick(R.id.ckb_loop)
    void onClickLoop(CheckBox checkBox) {
        if (loopListener != null) {
            loopListener.setVisible(checkBox.isChecked());
        }
    }

    @OnClick(R.id.cbk_follow)
    void onClickFollow(CheckBox checkBox) {
        if (followListener != null) {
            // The checked state is passed to the host as the refresh flag; the button label is
            // handled by the listener set in initData.
            followListener.setRefreshing(checkBox.isChecked());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to UMShareAPI so it can finish share flows that return
        // through the activity.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // The share API is released together with the view, matching the registration made in
        // initData.
        super.onDestroyView();
        UMShareAPI.get(getActivity()).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 动态状态更改
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicChangedEvent event) {
        mPresenter.loadComments(videoId, true);
    }

}
