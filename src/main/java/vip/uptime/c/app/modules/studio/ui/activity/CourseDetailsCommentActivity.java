/*
 * Shows the comment thread for one course section and lets the user post a text, image or video
 * comment to it. Intent extras supply the section, content, list position and starting count. The
 * presenter's loadComments feeds showCommentItems, which puts each older page above the current
 * items as the user scrolls up. Text goes straight to createComment. A picked image is uploaded on
 * an io thread and then posted with its path, while a picked video has only its thumbnail uploaded
 * before TencentUploadService is started with the video file. A created comment, whether reported
 * by the presenter or by a CommentCreatedEvent on the bus, clears the input, reloads from the
 * first page and broadcasts the new count.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.Put;
import com.tencent.qcloud.QServiceCfg;
import com.tencent.qcloud.ResultHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.CommentCountEvent;
import vip.uptime.app.event.CommentCreatedEvent;
import vip.uptime.c.app.modules.studio.contract.CourseContentCommentContract;
import vip.uptime.app.modules.studio.component.CourseDetailsCommentActivityComponentImpl;
import vip.uptime.app.modules.studio.di.CourseContentCommentModule;
import vip.uptime.c.app.modules.studio.entity.CourseContentCommentItemEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentCommentCreateQo;
import vip.uptime.app.modules.studio.presenter.CourseContentCommentPresenter;
import vip.uptime.c.app.modules.studio.ui.adapter.CourseCommentAdapter;
import vip.uptime.c.app.upload.TencentUploadService;
import vip.uptime.c.app.utils.PictureUtils;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class CourseDetailsCommentActivity extends BaseToolbarActivity<CourseContentCommentPresenter> implements CourseContentCommentContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_sub_comment)
    TextView tvSubComment;
    @BindView(R.id.iv_sel_MultiMedia)
    ImageView ivSelMultiMedia;
    @BindView(R.id.et_comment)
    EditText etComment;
    private CourseCommentAdapter adapter;

    /**
     * Kept as a string from the intent extra; onCommentCreated parses it, treating null as 0, and
     * adds one, so "4" becomes "5".
     */
    private String commentCount;
    /**
     * Passed back unchanged in CommentCountEvent so the receiver knows which list item's count
     * changed.
     */
    private int position;
    private String sectionId;
    /**
     * Backing list shared with the adapter. showCommentItems clears and refills it, and the
     * image-tap handler indexes into it by adapter position.
     */
    private List<CourseContentCommentItemEntity> comments = new ArrayList<>();
    private String contentId;
    /**
     * The gallery accepts clips one second longer than this (61 s), while in-app recording stops
     * at 60 s.
     */
    private int maxVideoSeconds = 60;
    /**
     * Result of the last gallery pick; the upload callbacks read its first entry again after their
     * io step completes.
     */
    private List<LocalMedia> selectedMedias;
    private Handler handler = new Handler();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view and injects mPresenter, which
        // initData and every listener below rely on.
        CourseDetailsCommentActivityComponentImpl.builder().appComponent(appComponent)
                .courseContentCommentModule(new CourseContentCommentModule(this)).build()
                .inject(this);

    }

    @Override
    public void initView() {
        this.position = getIntent().getIntExtra("position", 0);
        this.sectionId = getIntent().getStringExtra("sectionId");//课程章节id
        this.contentId = getIntent().getStringExtra("contentId");
        this.commentCount = getIntent().getStringExtra("commentCount");//评论数量
        // A count of "0" gives the plain title; any other value is appended in full-width
        // parentheses, so "3" shows as the title followed by (3).
        if ("0".equals(commentCount)) {
            setTitle("讨论");
        } else {
            setTitle("讨论（" + commentCount + "）");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list instance, so clearing comments and notifying the adapter
        // keeps the two in step.
        adapter = new CourseCommentAdapter(comments, sectionId);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent).showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_20dp)).build());
        // Reaching the top asks for another page; the up-fetching flag set here blocks repeat
        // requests until showCommentItems clears it.
        adapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                adapter.setUpFetching(true);
                // The first argument is false (not a refresh), so showCommentItems keeps the
                // current items and inserts the page above them.
                mPresenter.loadComments(false, true, sectionId, contentId);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the image child open a preview; the comment text of an image
                // comment is the uploaded path that was passed to createComment with type "102".
                if (view.getId() == R.id.image) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    selectList.add(new LocalMedia(comments.get(position).getComment(), 1, PictureConfig.TYPE_IMAGE, null));
                    // 预览图片
                    PictureSelector.create(getHostActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(0, selectList);
                }
            }
        });
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With text present only the send button shows, and with an empty field only the
                // media picker shows, so each comment is either text or one picked file.
                if (s.length() > 0) {
                    ivSelMultiMedia.setVisibility(View.GONE);
                    tvSubComment.setVisibility(View.VISIBLE);
                } else {
                    tvSubComment.setVisibility(View.GONE);
                    ivSelMultiMedia.setVisibility(View.VISIBLE);
                }
            }
        });
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load is a refresh, so the list starts empty and is scrolled to its last item
        // once filled.
        mPresenter.loadComments(true, true, sectionId, contentId);
    }

    @Override
    public void showCommentItems(boolean pullToRefresh, PageData<CourseContentCommentItemEntity> pageData) {

        // A refresh clears the backing list (and tells the adapter) before new items are inserted at
        // index 0, so each page lands above what is already shown.
        if (pullToRefresh) {
            comments.clear();
            adapter.notifyDataSetChanged();
        }
        // A null or empty page adds nothing, but the up-fetch flag and the empty view are still
        // updated below.
        if (pageData.getList() != null && pageData.getList().size() > 0) {
            adapter.addData(0, pageData.getList());
        }
        adapter.setUpFetching(false);

        // Up-fetch is enabled only while the reported page number is above 1; a result on page 1
        // turns it off, ending further up-fetch requests.
        if (pageData.getPage() > 1) {
            adapter.setUpFetchEnable(true);
        } else {
            if (adapter.isUpFetchEnable())
                adapter.setUpFetchEnable(false);
        }
        // An empty list shows the empty view; otherwise a refresh scrolls to the last item, for
        // example to index 11 when there are 12 items.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        } else {
            //跳转最后一个评论
            if (pullToRefresh) mRecyclerView.scrollToPosition(adapter.getData().size() - 1);
        }
    }

    @Override
    public void onCommentCreated() {
        etComment.setText(null);
        // Reloaded as a refresh, so the list is rebuilt and scrolled to its last item.
        mPresenter.loadComments(true, true, sectionId, contentId);
        // A null count counts as 0, giving "1".
        commentCount = String.valueOf(Integer.parseInt(commentCount == null ? "0" : commentCount) + 1);
        // Other screens learn the new count together with the list position it belongs to.
        EventBus.getDefault().post(new CommentCountEvent(commentCount, position));
        // The count is always shown in parentheses here, even when it started at "0".
        setTitle("讨论（" + commentCount + "）");
    }

    private void showEmptyView() {
        // The no-data layout is inflated against the list's parent without attaching, so the
        // adapter can own it as its empty view.
        View inflate = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        inflate.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        inflate.findViewById(R.id.tv_content).setVisibility(View.GONE);
        LinearLayout lly = inflate.findViewById(R.id.linearLayout);
        // -1 is MATCH_PARENT, so the container fills the height available to the empty view.
        lly.getLayoutParams().height = -1;
        ((TextView) inflate.findViewById(R.id.tv_title)).setText("暂无讨论内容");
        // Footers are removed so only the empty view shows; the adapter is then set on the list
        // again after the empty view is attached.
        adapter.removeAllFooterView();
        adapter.setEmptyView(inflate);
        mRecyclerView.setAdapter(adapter);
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

    @OnClick(R.id.iv_sel_MultiMedia)
    void onClickSelMultiMedia() {
        // Opens the gallery for a single image or video; the choice returns through
        // onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(getHostActivity()).openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .videoMaxSecond(maxVideoSeconds + 1)
                .recordVideoSecond(maxVideoSeconds)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @OnClick(R.id.tv_sub_comment)
    void onClickSubComment() {
        // An empty field sends nothing. Text goes out as type "101" with zero width and height,
        // since there is no image.
        if (TextUtils.isEmpty(etComment.getText())) return;
        mPresenter.createComment(0, 0, null, etComment.getText().toString(), "101",
                sectionId, contentId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing comment video when the screen leaves the foreground.
        Jzvd.resetAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, such as leaving full screen; only when it doesn't does
        // the activity close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentCreatedEvent event) {
        // Runs the same steps as a comment created on this screen: clear the input, reload, and
        // raise and broadcast the count.
        onCommentCreated();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedias = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedias.size() > 0) handleSelectedMedia();
                    break;
            }
        }
    }

    /**
     * 处理PictureSelector选择的资源
     */
    private void handleSelectedMedia() {
        if (selectedMedias == null || selectedMedias.size() == 0) {
            showMessage("请选择文件");
            return;
        }
        // The picked file's mime type selects the path; a type that is neither video nor image
        // matches no case, so nothing happens.
        int i = PictureMimeType.pictureToVideo(selectedMedias.get(0).getPictureType());
        switch (i) {
            case PictureConfig.TYPE_VIDEO:
                uploadVideoComment();
                break;
            case PictureConfig.TYPE_IMAGE:
                uploadImageComment();
                break;
        }
    }

    // 上传图片到 腾讯云
    private void uploadImageComment() {
        startProgressDialog();
        // The upload runs on an io thread and its result is delivered on the main thread.
        Observable.just(selectedMedias).subscribeOn(Schedulers.io())
                .flatMap(new Function<List<LocalMedia>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<LocalMedia> localMediaList) throws Exception {
                        LocalMedia localMedia = localMediaList.get(0);
                        // The object name is the MD5 of the current millisecond time with a random
                        // number below 1000 appended, placed under /kcd/image/.
                        String cosPath = "/kcd/image/" + AppUtils.encodeToMD5(String.valueOf(new Date().getTime()) + Math.random() * 1000) + ".jpg";
                        // The compressed copy of the picked image is uploaded, not the original
                        // file.
                        QServiceCfg config = QServiceCfg.instance(getHostActivity(), cosPath, localMedia.getCompressPath());
                        ResultHelper start = new Put(config).start();
                        // A failed upload yields an empty path, and no comment is created with it.
                        if (start == null) cosPath = "";
                        return Observable.just(cosPath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String cosImgPath) throws Exception {
                if (cosImgPath.isEmpty()) {
                    stopProgressDialog();
                    showMessage("图片上传失败");
                    return;
                }
                int[] size = com.baidu.aip.face.turnstile.a.a_2.a(selectedMedias.get(0).getCompressPath());
                // Index 1 of the returned array is passed as the height and index 0 as the width,
                // together with the uploaded path as the comment body.
                mPresenter.createComment(size[1], size[0], null,
                        cosImgPath, "102", sectionId, contentId);
            }
        });
    }

    /**
     * 上传视频 开启一个服务 后台执行上传任务
     */
    private void uploadVideoComment() {
        startProgressDialog();
        String thumbnailPath = null;
        // A thumbnail is made only when the clip reports a positive duration; without one the
        // video can't be posted.
        if (selectedMedias.get(0).getDuration() > 0) {
            // The thumbnail is taken from the local video file and saved to the cache directory,
            // giving a path that can be uploaded.
            Bitmap videoThumbnail = PictureUtils.getVideoThumbnail(selectedMedias.get(0).getPath());
            thumbnailPath = PictureUtils.saveImageToCacheDir(videoThumbnail, getHostActivity());
        }
        if (thumbnailPath == null) {
            stopProgressDialog();
            showMessage("视频处理失败");
            return;
        }

        final CourseContentCommentCreateQo createQo = new CourseContentCommentCreateQo();
        // Index 1 and index 0 of the returned array become the comment's image height and width.
        int[] size = com.baidu.aip.face.turnstile.a.a_2.a(thumbnailPath);
        createQo.setImageHeight(size[1]);
        createQo.setImageWidth(size[0]);

        Observable.just(thumbnailPath).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String videoImagePath) throws Exception {
                        // 上传视频缩略图
                        String cosPath = "/kcd/image/" + AppUtils.encodeToMD5(String.valueOf(new Date().getTime())) + ".jpg";
                        QServiceCfg serviceCfg = QServiceCfg.instance(getHostActivity(), cosPath, videoImagePath);
                        ResultHelper start = new Put(serviceCfg).start();
                        // The dialog is stopped whatever the result; a failed upload completes
                        // with no item, so no service is started.
                        stopProgressDialog();
                        if (start != null) {
                            return Observable.just(cosPath);
                        }
                        return Observable.empty();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String cosImgPath) throws Exception {
                        // Type "103" is sent with the uploaded thumbnail path and size, and the
                        // local video path goes to TencentUploadService, which this method starts
                        // instead of uploading the video here.
                        createQo.setType("103");
                        createQo.setSectionId(sectionId);
                        createQo.setContentId(contentId);
                        createQo.setImageUrl(cosImgPath);
                        Intent intent = new Intent(getHostActivity(), TencentUploadService.class);
                        intent.putExtra("CourseContentCommentCreateQo", createQo);
                        intent.putExtra("filePath", selectedMedias.get(0).getPath());
                        startService(intent);
                        AppUtils.makeText(getHostActivity(), "评论视频发布中...");
                    }
                });
    }


    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_course_details_comment;
    }
}
