/*
 * Shows one dynamic with its author, text, optional link tag and image grid above a paged comment
 * list. From this screen the user can comment, like, report or delete the dynamic or a comment,
 * and share it. initView reads the intent extras, sets up the list and registers with EventBus,
 * and initData then asks the presenter for the dynamic and the first comment page. The presenter
 * answers through the CommentView callbacks such as showDynamic and showComments, which fill the
 * views and the commentList shared with the adapter. Callbacks that report a change post a
 * DynamicChangedEvent, and this activity also subscribes to that event and reloads both the
 * dynamic and the first comment page.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import bokecc.sdk.mobile.video.play.controller.PlayerUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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

import vip.uptime.app.image.ImageOptions;
import vip.uptime.app.modules.circleoffriends.component.DaggerDynamicDetailsComponent;
import vip.uptime.app.modules.circleoffriends.module.DynamicDetailsModule;
import vip.uptime.app.modules.circleoffriends.presenter.DynamicDetailsPresenter;
import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.event.DynamicChangedEvent;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.contract.CommentContract;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.ui.activity.CommentDetailsActivity;
import vip.uptime.c.app.modules.studio.ui.adapter.CommentListAdapter;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.CommonWebActivity;
import vip.uptime.c.app.widget.copy.CopyShowerUtil;
import vip.uptime.c.app.widget.dialog.CommentBottomDialog;
import vip.uptime.c.app.widget.dialog.ReportDialog;
import vip.uptime.c.app.widget.dialog.ShareDialog;
import vip.uptime.c.app.widget.ninegridview.GlideRoundTransform;
import vip.uptime.c.app.widget.ninegridview.NineGridView;
import vip.uptime.c.app.widget.ninegridview.NineImageAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;

/**
 * Views are bound by Butter Knife through the annotations below. The load-more listener interface
 * lets the comment adapter request further pages through onLoadMoreRequested.
 */
public class DynamicDetailsActivity extends BaseToolbarActivity<DynamicDetailsPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, CommentContract.CommentView {

    @BindView(R.id.ckb_comment_num)
    CheckBox ckbCommentNum;
    @BindView(R.id.ckb_praise)
    CheckBox ckbPraise;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.comment_layout)
    RelativeLayout mCommentLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.tv_hrefname)
    TextView tvHrefname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_userName)
    TextView txtUserName;
    @BindView(R.id.txt_videoUploadtime)
    TextView txtVideoUploadtime;
    /**
     * Stays null until showDynamic receives data; the link, report and share handlers return early
     * while it is null.
     */
    private DynamicEntity dynamicEntity;
    /**
     * Preview copies of the grid image URLs, rebuilt in showDynamic in the same order as the grid,
     * so a tapped grid position indexes the same picture here.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Starts from the intent extra and is overwritten from the loaded entity; every later
     * presenter call reads the current value.
     */
    private String dynamicId;
    private String dynamicType;
    private String blankText = " ";
    /**
     * The comment adapter is built over this same list object, so it is changed in place (clear,
     * addAll, remove) and followed by notifyDataSetChanged; assigning a new list would detach it
     * from the adapter.
     */
    private List<CommentListEntity> commentList = new ArrayList<>();
    /**
     * Index of this dynamic in the caller's list, taken from the "index" extra with -1 when
     * absent, and sent back with like-count events.
     */
    private int position;

    private CommentListAdapter commentAdapter;
    private HorizontalDividerItemDecoration dividerDecoration;
    private CommentBottomDialog commentDialog;

    //九宫图
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;

    //分享
    private ShareDialog shareDialog;
    private UMImage shareImage;//分享图像
    private String shareUrl;//分享地址
    private String shareTitle;
    private String defaultShareWords = "时间碎片";//默认的文案

    /**
     * Each of these dialogs is created on first use and then reused. The comment dialogs get the
     * tapped row through setValue before each show, and their onConfirm receives that index back.
     */
    private ReportDialog reportDynamicDialog;
    private ReportDialog deleteDynamicDialog;
    private ReportDialog reportCommentDialog;
    private ReportDialog deleteCommentDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activitry_dynamic_details;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that is given this activity, then injects into
        // this activity.
        DaggerDynamicDetailsComponent.builder()
                .initialize(appComponent)
                .module(new DynamicDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        dynamicId = getIntent().getStringExtra("dynamicId");
        dynamicType = getIntent().getStringExtra("dynamicType");
        position = getIntent().getIntExtra("index",-1);
        // Grid images get the rounding transform with radius argument 5 and skip the disk cache;
        // the cross-fade options below make them fade in.
        requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(getActivity(), 5))//圆角
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        transitionOptions = DrawableTransitionOptions.withCrossFade();

        //分享
        shareImage = new UMImage(getActivity(), R.mipmap.ic_launcher);//资源文件

        //Recycler
        LinearLayoutManager commentManager = new LinearLayoutManager(getActivity());
        // The divider is built once here but only added to the list once comments exist;
        // showEmptyComment removes it again.
        dividerDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.divider_color)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build();
        mRecyclerView.setLayoutManager(commentManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);//Recycler与ScrollView滑动冲突
        // The adapter wraps commentList itself, so later changes to commentList change what the
        // list shows.
        commentAdapter = new CommentListAdapter(commentList);
        mRecyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CommentDetailsActivity.class);
                // The whole comment entity is passed to the detail screen as a Serializable extra.
                intent.putExtra("CommentEntity", (Serializable) commentList.get(position));
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The current user is read from device storage; when nothing is stored it is null,
                // and the report branch is taken.
                UserEntity bean = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
                if (view.getId() == R.id.tv_jubao) {
                    // The button in a comment row deletes when the comment's author id equals the
                    // current user's id, and reports in every other case.
                    if (bean != null && bean.getUserId().equals(commentList.get(position).getUser().getUserId())) {
                        // The listener reads the row from the index the dialog hands back rather
                        // than capturing position, which is what lets one dialog serve every row
                        // as long as setValue runs before each show.
                        if (deleteCommentDialog == null) {
                            deleteCommentDialog = new ReportDialog(getActivity(), "您确定要删除当前评论吗？", "删除");
                            deleteCommentDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                                @Override
                                public void onConfirm(Integer index) {
                                    mPresenter.deleteComment(index, commentList.get(index).getCommentId(), "comment");
                                }
                            });
                        }
                        deleteCommentDialog.setValue(position);
                        deleteCommentDialog.show();
                    } else {
                        if (reportCommentDialog == null) {
                            reportCommentDialog = new ReportDialog(getActivity(), "您确定要举报当前评论吗？");
                            reportCommentDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                                @Override
                                public void onConfirm(Integer index) {
                                    mPresenter.addReport(commentList.get(index).getCommentId(), "301");
                                }
                            });
                        }
                        reportCommentDialog.setValue(position);
                        reportCommentDialog.show();
                    }
                } else if (view.getId() == R.id.tv_commentContent) {
                    Intent intent = new Intent(getActivity(), CommentDetailsActivity.class);
                    intent.putExtra("CommentEntity", (Serializable) commentList.get(position));
                    AppUtils.startActivity(getActivity(), intent);
                }
            }
        });
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on the dynamic text enters copy mode. Returning false leaves the
                // event unconsumed.
                new CopyShowerUtil(getActivity(), tvTitle).gotoCopyState();
                return false;
            }
        });
        // Paired with the unregister in onDestroy; without it onMessageEvent receives no
        // DynamicChangedEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //加载数据
        mPresenter.loadDynamic(dynamicId);
        // true marks a first request, so showComments clears the list before adding this page.
        mPresenter.loadComments(dynamicId, true);
    }

    /**
     * 评论
     */
    @OnClick({R.id.comment_layout, R.id.bt_comment})
    void onCommentLayout() {
        // The dialog is built once and reused. Its submit handler reads dynamicId and dynamicType
        // when the user submits, so it uses the values that showDynamic last wrote.
        if (commentDialog == null) {
            commentDialog = new CommentBottomDialog(DynamicDetailsActivity.this);
            commentDialog.setClickListener(new CommentBottomDialog.BottonDialogListener() {
                @Override
                public void onSubmitListener(String commentText) {
                    mPresenter.addComment(commentText, dynamicId, dynamicType);
                }
            });
        }
        commentDialog.show();
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In portrait a back press closes the screen, and in any other orientation it only
        // switches to portrait. In both cases the key is consumed; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (PlayerUtil.isPortrait(this)) {
                finish();
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showDynamic(ResultData<DynamicEntity> resultData) {
        // A response without data leaves every view and field as it was.
        if (resultData.getData() == null) {
            return;
        }
        dynamicEntity = resultData.getData();

        //九宫图
        if ("202".equals(dynamicEntity.getDynamicType())) {
            nineGridView.setVisibility(View.VISIBLE);
            mediaList.clear();
            List<String> imageStringList = new ArrayList<>();
            if (dynamicEntity.getDynamicPictureList() != null) {
                // Each picture adds its URL to the grid adapter list and a LocalMedia with the
                // same path to mediaList. When the picture list is null both lists stay empty.
                for (DynamicEntity.DynamicPictureListBean bean : dynamicEntity.getDynamicPictureList()) {
                    imageStringList.add(bean.getImg());
                    LocalMedia media = new LocalMedia(bean.getImg(), 1, 1, null);
                    mediaList.add(media);
                }
            }
            nineGridView.setAdapter(new NineImageAdapter(getActivity(), requestOptions, transitionOptions, imageStringList));
            nineGridView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View view) {
                    PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(position, mediaList);
                }
            });
        }
        // Ids from the response replace the intent values, so comment, like, delete and reload
        // calls use the server's values.
        dynamicId = dynamicEntity.getDynamicId();
        dynamicType = dynamicEntity.getDynamicType();
        txtVideoUploadtime.setText("  " + DateUtils.formatDisplayTime(dynamicEntity.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        txtUserName.setText(dynamicEntity.getUserFullName());
        Glide.with(getActivity()).load(dynamicEntity.getUserAvatar()).apply(ImageOptions.avatarOptions).into(imgAvatar);

        if (TextUtils.isEmpty(dynamicEntity.getHrefname())) {
            tvHrefname.setVisibility(View.GONE);
        } else {
            tvHrefname.setVisibility(View.VISIBLE);
            // The link name is shown between # marks; a name of topic is shown as #topic#.
            tvHrefname.setText("#" + dynamicEntity.getHrefname() + "#");
        }

        if (TextUtils.isEmpty(dynamicEntity.getDynamicWords())) {
            tvTitle.setVisibility(View.GONE);
        }
        tvTitle.setText(dynamicEntity.getDynamicWords());
        ckbCommentNum.setText(" " + dynamicEntity.getCommentNum());
        ckbPraise.setText(" " + dynamicEntity.getPraiseNum());
        // The like count is also kept in the checkbox tag, because onclickPraise parses and
        // updates the tag, not the text. The checked state follows isPraise equal to "1".
        ckbPraise.setTag(dynamicEntity.getPraiseNum());
        ckbPraise.setChecked("1".equals(dynamicEntity.getIsPraise()));
        shareUrl = dynamicEntity.getShareUrl();
        // The listener reads dynamicEntity when tapped, so after a reload it opens the latest
        // author's home screen.
        imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入个人中心
                UserHelper.isChaoChe(getActivity());
                Intent intent = new Intent(getActivity(), UserHomeIMActivity.class);
                intent.putExtra("USER_ID_TAG", dynamicEntity.getUserId());
                AppUtils.startActivity(getActivity(), intent);
            }
        });
    }

    @Override
    public void showComments(boolean isFirstRequest, PageData<CommentListEntity> pageData) {
        // A first request replaces the list, and later pages append to it.
        if (isFirstRequest) {
            commentList.clear();
        }
        if (pageData.getList() != null) {
            commentList.addAll(pageData.getList());
        }
        commentAdapter.notifyDataSetChanged();

        // Paging stays on while the returned page number is below the returned pageSize. For
        // example page 1 with pageSize 10 arms load-more and marks the current load complete,
        // while page 10 with pageSize 10 turns load-more off.
        if (pageData.getPage() < pageData.getPageSize()) {
            commentAdapter.setEnableLoadMore(true);
            commentAdapter.setOnLoadMoreListener(this, mRecyclerView);
            commentAdapter.loadMoreComplete();
        } else {
            if (commentAdapter.isLoadMoreEnable()) {
                commentAdapter.setEnableLoadMore(false);
            }
        }
        // An empty list switches to the empty message. Otherwise the divider is added only while
        // the list has no decoration, so later pages do not add it again.
        if (commentAdapter.getData().size() == 0) {
            showEmptyComment();
        } else if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(dividerDecoration);
        }
    }

    private void showEmptyComment() {
        // The footer and divider are removed so the empty message is the only thing shown.
        commentAdapter.removeAllFooterView();
        mRecyclerView.removeItemDecoration(dividerDecoration);
        TextView tv = new TextView(getActivity());
        // The value -1 is MATCH_PARENT, so the message fills the list area in both directions.
        tv.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        tv.setGravity(Gravity.CENTER);
        tv.setText("暂无评论，你来说点什么哟");
        tv.setTextSize(18);
        tv.setTextColor(getResources().getColor(R.color.color_9c));
        int offsetPixels = AppUtils.dip2px(getActivity(), 30);
        // The left padding is 1.5 times the 30dp offset after integer division. At 90px for 30dp
        // it gives 45 + 90 = 135px on the left and 90px on the other three sides.
        tv.setPadding(offsetPixels / 2 + offsetPixels, offsetPixels, offsetPixels, offsetPixels);
        commentAdapter.setEmptyView(tv);
        mRecyclerView.setAdapter(commentAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多评论
        mPresenter.loadComments(dynamicId, false);
    }

    @Override
    public void dismissProgress() {
        // Clears the typed comment text, then posts a change event. This activity's onMessageEvent
        // receives it and reloads the dynamic and the first page of comments.
        if (commentDialog != null) {
            commentDialog.cleanTextValue();
        }
        EventBus.getDefault().post(new DynamicChangedEvent());
    }

    @Override
    public void showCommentCount(int position) {
        // A row is removed only when the index is in range, but the empty-list check below runs
        // either way.
        if (commentList.size() > position) {
            commentList.remove(position);
            commentAdapter.notifyDataSetChanged();
        }
        if (commentAdapter.getData().size() == 0) {
            showEmptyComment();
        }
    }

    @Override
    public void updateLikeCount(int point) {
        // Sends the new like value together with this dynamic's index from the "index" extra.
        EventBus.getDefault().post(new DynamicChangedEvent(point, position));
    }

    @Override
    public void finishRefresh() {
        // The change event is posted before the screen closes.
        EventBus.getDefault().post(new DynamicChangedEvent());
        finish();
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
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every DynamicChangedEvent, including the ones this activity
     * posts itself. It reloads the dynamic and replaces the comment list with page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicChangedEvent event) {
        //加载数据
        mPresenter.loadDynamic(dynamicId);
        mPresenter.loadComments(dynamicId, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI, for the share flow started in
        // onclickShare.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 点赞
     */
    @OnClick(R.id.ckb_praise)
    void onclickPraise(CheckBox ckb) {
        // Without a tag, which means showDynamic has not stored a count yet, the click's toggle is
        // undone and nothing is sent.
        if (ckb.getTag() == null) {
            ckb.setChecked(!ckb.isChecked());
            return;
        }
        // The click has already flipped the checkbox, so checked means a new like. With a tag of 5
        // the count becomes 6 and 1 is sent, while unchecking turns 5 into 4 and sends 0. The
        // count shown changes before the server answers.
        int praiseCount = Integer.parseInt(ckb.getTag().toString());
        if (ckb.isChecked()) {
            praiseCount = praiseCount + 1;
            ckb.setText(" " + String.valueOf(praiseCount));
            ckb.setTag(praiseCount);
            mPresenter.clickPraise(1, dynamicId, dynamicType);
        } else {
            praiseCount = praiseCount - 1;
            ckb.setText(" " + String.valueOf(praiseCount));
            ckb.setTag(praiseCount);
            mPresenter.clickPraise(0, dynamicId, dynamicType);
        }

    }

    @OnClick(R.id.tv_hrefname)
    void onclickHrefname() {
        if (dynamicEntity == null) {
            return;
        }
        String href = dynamicEntity.getHrefUrl();
        if (TextUtils.isEmpty(href)) {
            return;
        }
        if (href.indexOf("http://") == -1 && href.indexOf("https://") == -1) {
            href = "http://" + href;
        }
        final String url = href;
        CommonWebActivity.start(getActivity(), "", url);
    }

    /**
     * 举报
     */
    @OnClick(R.id.txt_jubao)
    void onclickJubao() {
        if (dynamicEntity == null) {
            return;
        }
        UserEntity bean = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        // The author of the dynamic gets the delete dialog. Anyone else, or a device with no
        // stored user, gets the report dialog.
        if (bean != null && bean.getUserId().equals(dynamicEntity.getUserId())) {
            if (deleteDynamicDialog == null) {
                deleteDynamicDialog = new ReportDialog(getActivity(), "您确定要删除当前动态吗？", "删除");
                deleteDynamicDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                    @Override
                    public void onConfirm(Integer index) {
                        // dynamicEntity is read when the user confirms, not when the dialog is
                        // built.
                        mPresenter.deleteDynamic(dynamicEntity.getDynamicId());
                    }
                });
            }
            deleteDynamicDialog.show();
        } else {
            if (reportDynamicDialog == null) {
                reportDynamicDialog = new ReportDialog(getActivity(), "您确定要举报当前动态吗？");
                reportDynamicDialog.setOnConfirmListener(new ReportDialog.DialogOnConfirmListener() {
                    @Override
                    public void onConfirm(Integer index) {
                        mPresenter.addReport(dynamicEntity.getDynamicId(), dynamicEntity.getDynamicType());
                    }
                });
            }
            reportDynamicDialog.show();
        }

    }

    //-----------------------------分享 start --------------------------------------

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // An error whose message contains the app-not-installed text gets a specific toast,
            // and every other error gets a generic failure toast.
            if (t.getMessage() != null && t.getMessage().indexOf("没有安装应用") != -1) {
                Toast.makeText(DynamicDetailsActivity.this.getActivity(), "分享失败，没有安装应用", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(DynamicDetailsActivity.this.getActivity(), "分享失败", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @OnClick(R.id.img_share)
    void onclickShare() {
        if (dynamicEntity == null) {
            return;
        }
        // Title, thumbnail and URL are worked out only on the first tap. Later taps show the same
        // dialog and ShareAction without rebuilding them.
        if (shareDialog == null) {
            UMWeb umWeb = new UMWeb(shareUrl);//分享地址
            UserEntity userBean = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
            UserEntity.UserOfficeListBean officeBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
            // Without text, the title depends on whether the current user wrote the dynamic. The
            // description names the current user's nickname, or is empty when no user is stored.
            if (TextUtils.isEmpty(dynamicEntity.getDynamicWords())) {
                if (userBean != null && userBean.getUserId().equals(dynamicEntity.getUserId())) {
                    shareTitle = "我发了一个" + defaultShareWords + "，快来围观吧~";
                } else {
                    shareTitle = "分享给你@" + dynamicEntity.getUserFullName() + "的动态";
                }
                umWeb.setDescription("来自 " + (userBean != null ? userBean.getNickname() : "") + " 的分享");
            } else {
                String text = dynamicEntity.getDynamicWords();
                int length = text.length();
                // A longer text is cut to 16 characters plus "...". A 20-character text keeps its
                // first 16 characters, while one of 16 or fewer is used whole.
                if (length > 16) {
                    shareTitle = text.substring(0, 16) + "...";
                } else {
                    shareTitle = text;
                }
                umWeb.setDescription("来自 " + (userBean != null ? userBean.getNickname() : "") + " 的分享");
            }
            // The thumbnail is the first picture's URL when there is one, and the launcher icon
            // otherwise.
            if (dynamicEntity.getDynamicPictureList() == null || dynamicEntity.getDynamicPictureList().size() == 0) {
                shareImage = new UMImage(getActivity(), R.mipmap.ic_launcher);
            } else {
                shareImage = new UMImage(getActivity(), dynamicEntity.getDynamicPictureList().get(0).getImg());
            }

            umWeb.setTitle(shareTitle);//标题

            umWeb.setThumb(shareImage);  //缩略图

            shareDialog = new ShareDialog(DynamicDetailsActivity.this);

            // One ShareAction is shared by all buttons; each button sets its platform just before
            // share, so the same web content goes to whichever platform is chosen.
            ShareAction shareAction = new ShareAction(DynamicDetailsActivity.this)
                    .withMedia(umWeb)
                    .setCallback(shareListener);
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShareListener(int type) {
                    // Types 1 to 4 choose WEIXIN, WEIXIN_CIRCLE, QQ and QZONE. Any other value
                    // shares nothing.
                    switch (type) {
                        case 1:
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                            break;
                        case 2:
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                            break;
                        case 3:
                            shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                            break;
                        case 4:
                            shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                            break;
                    }

                }
            });
        }
        shareDialog.show();
    }

}
