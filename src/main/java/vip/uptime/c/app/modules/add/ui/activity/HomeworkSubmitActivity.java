/*
 * Lets a student attach one video as homework for a chosen class, pick or generate a cover image,
 * type a question, and hand the upload to a background service. Course choice, custom cover and
 * video choice each return through onActivityResult. That method fills courseName, scheduleDate
 * and timebucketId, coverPath, and selectedMedia with uploadInfo, which is the state
 * submitHomework checks. Submitting first uploads the cover on an IO thread, then builds an
 * AddHomeworkQo and the video details into an Intent for TencentUploadService on the main thread
 * and closes the screen. The grid adapter shares selectedMedia, and its delete callback resets the
 * cover panel.
 */
package vip.uptime.c.app.modules.add.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bokecc.sdk.mobile.vr.model.CCUploadInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.upload.VideoInfo;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.Put;
import com.tencent.qcloud.QServiceCfg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.add.entity.qo.AddHomeworkQo;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.c.app.upload.TencentUploadService;
import vip.uptime.c.app.utils.PictureUtils;
import vip.uptime.c.app.widget.pictureselector.FullyGridLayoutManager;
import vip.uptime.c.app.widget.pictureselector.GridImageAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

public class HomeworkSubmitActivity extends BaseToolbarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_content)
    EditText mEditContent;
    @BindView(R.id.txt_course_sel)
    TextView mCourseSel;
    @BindView(R.id.ll_CoverDiy)
    LinearLayout llCoverDiy;
    @BindView(R.id.iv_CoverDiy)
    ImageView ivCoverDiy;


    /**
     * Grid of picked media; initView gives it selectedMedia as its list and caps it at one item.
     */
    private GridImageAdapter imageAdapter;
    /**
     * Same list the adapter displays; onActivityResult replaces it with a new list object, so the
     * adapter must be handed it again.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private String timebucketId;
    private String courseName;
    private String scheduleDate;
    /**
     * Request code for the timetable screen; onActivityResult matches the returning result against
     * this value.
     */
    private final int courseRequestCode = 1001;

    /**
     * Set only while a video is selected. It carries the local file path and an id made from the
     * pick time, and submitHomework treats a non-null value as "video chosen".
     */
    private CCUploadInfo uploadInfo;

    /**
     * Local file of the cover image, either a frame saved from the picked video or the path
     * returned by the cover editor; null blocks submitting.
     */
    private String coverPath;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dancestudio_homework_subint;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        imageAdapter = new GridImageAdapter(this, addPicListener);
        imageAdapter.setList(selectedMedia);
        // One item at most, matching maxSelectNum(1) in the gallery request.
        imageAdapter.setSelectMax(1);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards an empty list; position indexes selectedMedia directly.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    String pictureType = media.getPictureType();
                    // Maps the mime string to PictureConfig's image, video or audio type; any
                    // other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(HomeworkSubmitActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectedMedia);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(HomeworkSubmitActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(HomeworkSubmitActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Deleting the item in the grid re-runs the cover logic, so the panel does not keep
        // describing a removed video.
        imageAdapter.setOnItemDeleteClickListener(this::updateCoverVisibility);


        // Lets a long question scroll inside the box when the box sits in a scrolling parent.
        mEditContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edit_content) {
                    if (canScrollEditText(mEditContent)) {
                        // While the text can scroll, the parent is told not to take the gesture;
                        // on ACTION_UP it may intercept again.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false keeps the EditText's own touch handling, such as caret placement
                // and scrolling.
                return false;
            }
        });

    }

    private void updateCoverVisibility() {
        // The cover panel shows only for exactly one item with a positive duration. With zero
        // items the video and the cover are both dropped. With one video the old cover is still
        // cleared, so a new one must be set before submitting.
        if (selectedMedia.size() != 1 || selectedMedia.get(0).getDuration() <= 0) {
            llCoverDiy.setVisibility(View.GONE);
            if (selectedMedia.isEmpty()) {
                uploadInfo = null;
                onClickCoverDiyCancel();
            }
        } else {
            onClickCoverDiyCancel();
            llCoverDiy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断editText是否可以垂直滚动
     */
    private boolean canScrollEditText(EditText editText) {
        int itemScrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int contentHeight = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        // scrollDiff is the text height beyond the visible area. Example: layout 600 px and view
        // 400 px with 20 px padding top and bottom give content 360 and diff 240; at scrollY 0, 0
        // < 239, so it can scroll. Text shorter than the box gives a negative diff and false at
        // scrollY 0.
        int scrollDiff = scrollRange - contentHeight;
        if (scrollDiff == 0) {
            return false;
        } else {
            // True when the text is scrolled down at all, or is not yet within one pixel of the
            // bottom.
            return itemScrollY > 0 || itemScrollY < scrollDiff - 1;
        }
    }

    /**
     * Opens the gallery limited to one video, with the current selection pre-checked and recording
     * capped at 30 s; the result arrives in onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener addPicListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //只能选视频
            PictureSelector.create(HomeworkSubmitActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewVideo(true)
                    .compress(true)
                    .synOrAsy(true)
                    .selectionMedia(selectedMedia)
                    .glideOverride(160, 160)
                    .videoMaxSecond(31)
                    .recordVideoSecond(30)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    private void submitHomework() {
        // Checks course, video and cover in that order, and stops with a toast at the first one
        // missing.
        if (null == courseName) {
            AppUtils.makeText(this, "请选择课程");
            return;
        }
        if (null == uploadInfo) {
            AppUtils.makeText(this, "请选择视频");
            return;
        }
        if (null == coverPath) {
            AppUtils.makeText(this, "请选择封面");
            return;

        }
        // The cover uploads on an IO thread. Its remote name is the MD5 of the current time in
        // milliseconds, placed under /kcd/image/ with a .jpg ending.
        Observable
                .just(coverPath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onSubscribe)
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String filePath) throws Exception {
                        // 上传封面，成功后返回其远程路径
                        String remotePath = "/kcd/image/" + AppUtils.encodeToMD5(String.valueOf(new Date().getTime())) + ".jpg";
                        QServiceCfg cfg = QServiceCfg.instance(HomeworkSubmitActivity.this, remotePath, filePath);
                        // Put.start() returning null means the upload failed; turning that into an
                        // error sends it to the error handler below instead of submitting with no
                        // cover.
                        if (new Put(cfg).start() != null) {
                            return Observable.just(remotePath);
                        } else {
                            return Observable.error(new IllegalStateException("cover upload failed"));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        AddHomeworkQo homeworkQo = new AddHomeworkQo();
                        homeworkQo.setScheduleId(timebucketId);
                        // Guards get(0) below against an empty list; this path also hides the
                        // progress dialog because the screen stays open.
                        if (selectedMedia.size() <= 0) {
                            stopProgressDialog();
                            AppUtils.makeText(HomeworkSubmitActivity.this, "请选择视频");
                            return;
                        }
                        String pictureType = selectedMedia.get(0).getPictureType();

                        // The format is the mime subtype in upper case, so "video/mp4" gives
                        // "MP4"; a type with no slash after index 0 leaves the format unset.
                        if (null != pictureType && pictureType.indexOf("/") > 0) {
                            String type = pictureType.split("/")[1].toUpperCase();
                            homeworkQo.setFormat(type);
                        }
                        // s is the remote cover path emitted by the upload step.
                        homeworkQo.setVideoImage(s);
                        homeworkQo.setScheduleDate(scheduleDate);
                        homeworkQo.setStudentQuestion(mEditContent.getText().toString());
                        String companyId = DataHelper.getStringSF(HomeworkSubmitActivity.this, "COMPANY_ID");
                        // The company id is read from shared preferences and left off when absent.
                        if(null!=companyId) {
                            homeworkQo.setCompanyId(companyId);
                        }
                        // This VideoInfo is the one built in onActivityResult, so its file path is
                        // the picked video.
                        VideoInfo videoInfo = uploadInfo.getVideoInfo();
                        // Example: scheduleDate "D" and course "Jazz" give the title "D_Jazz_作业".
                        videoInfo.setTitle(scheduleDate + "_" + courseName + "_作业");
                        videoInfo.setTags(uploadInfo.getUploadId());
                        videoInfo.setDescription(mEditContent.getText().toString().trim());
                        videoInfo.setCategoryId("家庭作业");
                        Intent uploadIntent = new Intent(HomeworkSubmitActivity.this, TencentUploadService.class);
                        // The videoId extra is added only when the info carries a non-empty id.
                        if (videoInfo.getVideoId() != null && !"".equals(videoInfo.getVideoId())) {
                            uploadIntent.putExtra("videoId", videoInfo.getVideoId());
                        }
                        uploadIntent.putExtra("title", videoInfo.getTitle());
                        uploadIntent.putExtra("tag", videoInfo.getTags());
                        uploadIntent.putExtra("desc", videoInfo.getDescription());
                        uploadIntent.putExtra("filePath", videoInfo.getFilePath());
                        uploadIntent.putExtra("uploadId", uploadInfo.getUploadId());
                        // "desc" is put twice and both times holds the typed description.
                        uploadIntent.putExtra("desc", videoInfo.getDescription());
                        // The homework record travels in the same intent as the video details; the
                        // upload itself runs in the service.
                        uploadIntent.putExtra("AddHomeworkQo", homeworkQo);
                        startService(uploadIntent);

                        AppUtils.makeText(HomeworkSubmitActivity.this, "作业提交中...");
                        // The screen closes without waiting, and the outcome is left to the
                        // service.
                        finish();
                    }
                }, throwable -> {
                    // A failed cover upload ends the submit, so the user can submit again.
                    stopProgressDialog();
                    AppUtils.makeText(HomeworkSubmitActivity.this, "封面上传失败");
                });


    }

    /**
     * Shows the progress dialog when the submit chain is subscribed; the disposable is not kept.
     */
    private void onSubscribe(Disposable disposable) throws Exception {
        startProgressDialog();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_homework_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Even after submit runs, the call falls through to super, whose result is returned.
        if (id == R.id.action_submit) {
            submitHomework();

        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.ll_select_course)
    void electCourse() {
        Intent intent = new Intent(HomeworkSubmitActivity.this, TimetableActivity.class);
        // Opens the timetable in TYPE_LEAVE mode; the pick comes back under courseRequestCode.
        intent.putExtra("TYPE_KEY", TimetableActivity.TYPE_LEAVE);
        startActivityForResult(intent, courseRequestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 11 and 12 are the request and result codes of the cover editor started in
        // onClickCoverDiy; its "path" extra becomes the cover.
        if (11 == requestCode && 12 == resultCode) {
            coverPath = intent.getStringExtra("path");
            Glide.with(this).load(coverPath).into(ivCoverDiy);
            ivCoverDiy.setVisibility(View.VISIBLE);
        } else if (courseRequestCode == requestCode && resultCode == TimetableActivity.REQUEST_CODE) {
            courseName = intent.getStringExtra("TimebucketName");
            scheduleDate = intent.getStringExtra("ScheduleDate");
            timebucketId = intent.getStringExtra("TimebucketId");
            mCourseSel.setText(courseName);

        } else if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The picker returns a new list, so selectedMedia is not the adapter's list until
                // setList below.
                selectedMedia = PictureSelector.obtainMultipleResult(intent);
                // uploadInfo is built only when the first item is a video; its id is the current
                // time in milliseconds, and 100, 100 and "progress" are passed as given.
                if (selectedMedia.size() > 0 && PictureMimeType.pictureToVideo(selectedMedia.get(0).getPictureType()) == PictureConfig.TYPE_VIDEO) {
                    VideoInfo cvi = new VideoInfo();
                    cvi.setFilePath(selectedMedia.get(0).getPath());
                    uploadInfo = new CCUploadInfo(String.valueOf(new Date().getTime()), cvi, 100, 100, "progress");
                } else {
                    uploadInfo = null;
                }
                imageAdapter.setList(selectedMedia);
                imageAdapter.notifyDataSetChanged();
            }

            // This runs for any RESULT_OK result that reaches this branch; a cover is generated
            // only for exactly one item with a positive duration.
            if (selectedMedia.size() != 1) {
                return;
            }
            if (selectedMedia.get(0).getDuration() <= 0) {
                return;
            }

            // The cover defaults to the video's thumbnail, saved to the cache directory so
            // coverPath points at a file the upload step can read.
            Bitmap bitmap = PictureUtils.getVideoThumbnail(selectedMedia.get(0).getPath());
            Glide.with(this).load(bitmap).into(ivCoverDiy);
            coverPath = PictureUtils.saveImageToCacheDir(bitmap,this);
            llCoverDiy.setVisibility(View.VISIBLE);
            ivCoverDiy.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_cover_diy)
    void onClickCoverDiy() {
        // The cover editor needs the video, so nothing opens without a selection.
        if (selectedMedia.size() == 0) {
            AppUtils.makeText(this, "请选择视频");
            return;

        }
        LocalMedia media = selectedMedia.get(0);
        Intent intent = new Intent(this, CoverDiyActivity.class);
        // LocalMedia is passed as a Parcelable; the editor returns under request 11.
        intent.putExtra("video", (Parcelable) media);
        startActivityForResult(intent, 11);

    }

    @OnClick(R.id.tv_CoverDiy_cancel)
    void onClickCoverDiyCancel() {
        // With coverPath cleared, submit refuses until a new cover is set; updateCoverVisibility
        // also calls this to reset the panel.
        ivCoverDiy.setImageBitmap(null);
        ivCoverDiy.setVisibility(View.GONE);
        coverPath = null;
    }

}
