/*
 * Lets the user pick a cover image for a video, either one of its frames or a cropped gallery
 * picture, and hands the chosen path back to the caller. initView reads the LocalMedia passed as
 * the "video" extra, sets up a horizontal strip backed by CoverAdapter, and starts
 * ExtractFrameWorkThread with frameHandler. CoverHandler appends each frame message to the strip,
 * and the first one also fills the large preview. Tapping a frame or finishing a gallery pick
 * updates selectedPath, and the confirm menu item or a gallery pick then calls returnResult, which
 * sends the path under result code 12 and closes the screen.
 */
package vip.uptime.c.app.modules.add.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.add.ui.adapter.CoverAdapter;
import vip.uptime.c.app.modules.add.ui.adapter.CoverSnapHelper;
import vip.uptime.c.app.utils.videoextract.ExtractFrameWorkThread;
import vip.uptime.c.app.utils.videoextract.ExtractVideoInfoUtil;
import vip.uptime.c.app.utils.videoextract.VideoEditInfo;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class CoverDiyActivity extends BaseToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView     recyclerView;
    @BindView(R.id.iv_CoverDiy)
    ImageView        ivCoverDiy;
    private CoverAdapter      adapter;
    /**
     * The list is shared with CoverAdapter. Frames are added only through adapter.addVideo, and
     * the tap listener reads paths from it by position.
     */
    private List<VideoEditInfo> videoList;
    private LocalMedia            selectedMedia;
    /**
     * This is the path returned to the caller: the first frame by default, then any tapped frame,
     * or the compressed gallery image. It stays null if no frame has arrived and nothing was
     * picked.
     */
    private String                selectedPath;
    private List<LocalMedia> selectedMediaList=new ArrayList<>();


    private String videoPath;
    /**
     * This value is the divisor for thumbnail width and is also passed to the extraction thread.
     * For example, a 1080 px screen gives 1080 / 5 = 216 px per frame.
     */
    private static final int EXTRACT_FRAME_DURATION = 5;

    /**
     * 视频工具类
     */
    private ExtractVideoInfoUtil videoInfoUtil;
    private ExtractFrameWorkThread frameThread;
    /**
     * The handler is created along with the activity on the main thread, so its messages are
     * handled there and may touch views.
     */
    private final CoverHandler frameHandler = new CoverHandler(this);

    private static class CoverHandler extends Handler{
        /**
         * The activity is held weakly so a queued message does not keep a finished activity in
         * memory. Once the reference is cleared, messages are dropped.
         */
        private final WeakReference<CoverDiyActivity> activityRef;
        CoverHandler(CoverDiyActivity activity){
            activityRef =new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            try {
                CoverDiyActivity activity = activityRef.get();
                if (activity == null) return;
                // Only messages with what 0 are used, and obj must be a VideoEditInfo. A wrong
                // type throws and is caught below.
                if (msg.what == 0 && activity.adapter != null) {
                    VideoEditInfo info = (VideoEditInfo) msg.obj;
                    activity.adapter.addVideo(info);
                    // The preview counts as empty while it is INVISIBLE, and this branch makes it
                    // VISIBLE. So only the first frame to arrive becomes the preview and the
                    // default selection, which matches the adapter's initial highlight at position
                    // 0.
                    if (activity.ivCoverDiy.getVisibility() == View.INVISIBLE) {
                        activity.selectedPath=info.path;
                        Glide.with(activity)
                                .load(info.path)
                                .into(activity.ivCoverDiy);
                        //加载第一帧到编辑View
                        activity.ivCoverDiy.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // A failure on one message is printed and does not stop later frames from being
                // handled.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dancestudio_dynamic_subint_sel_cover;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {


        // The chosen video is expected as a Parcelable LocalMedia under "video". Without it the
        // strip stays empty and only the gallery can set a cover.
        selectedMedia = (LocalMedia) getIntent().getParcelableExtra("video");

        videoList=new ArrayList<>();
        adapter=new CoverAdapter(this,videoList);
        // Orientation 0 means horizontal, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,0,false));
        recyclerView.setAdapter(adapter);

        //设置recyclerview像ViewPager一样切换
        final CoverSnapHelper snapHelper = new CoverSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        adapter.setOnCoverClickListener(new CoverAdapter.OnCoverClickListener() {
            @Override
            public void onCoverClick(View v, int position) {
                // The path is read at tap time from the shared list. The adapter already ignores
                // taps on the highlighted item.
                selectedPath=videoList.get(position).path;
                Glide.with(CoverDiyActivity.this)
                        .load(videoList.get(position).path)
                        .into(ivCoverDiy);
            }
        });

        if (selectedMedia != null) {
            videoPath = selectedMedia.getPath();
            File file = new File(videoPath);
            // A missing file shows a "video file does not exist" toast and closes the screen
            // before any thread starts.
            if (!file.exists()) {
                Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            videoInfoUtil=new ExtractVideoInfoUtil(videoPath);
            long duration = Long.valueOf(videoInfoUtil.getVideoLength());
            // Each thumbnail is a fifth of the screen wide and 55 dp tall.
            int extractW = AppUtils.getScreenWidth(this) / EXTRACT_FRAME_DURATION;
            int extractH = AppUtils.dip2px(this, 55);
            // Frames are requested over the whole video, from 0 to its reported length, with
            // results posted to frameHandler.
            frameThread = new ExtractFrameWorkThread(extractW, extractH, frameHandler, videoPath, this, 0, duration, EXTRACT_FRAME_DURATION);
            frameThread.start();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text_confirm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== R.id.action_confirm){
            returnResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.cv_album)
    void onclickAlbum(){
        // Opens a single-image gallery pick with free-style crop and compression. The result comes
        // back to onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks match no case and leave the screen open.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        // In SINGLE mode the list holds at most one item. The loop keeps the last
                        // item's compressed path, and an empty list leaves selectedPath unchanged.
                        selectedMediaList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectedMediaList) {
                            selectedPath = media.getCompressPath();
                        }
                        // A gallery pick returns at once, with no separate confirm step.
                        returnResult();
                        break;
                }
                break;
        }
    }

    private void returnResult(){
        Intent intent=new Intent();
        // The extra may be null if nothing has been chosen yet.
        intent.putExtra("path",selectedPath);
        // The result code is 12, not RESULT_OK, so callers must check for 12.
        setResult(12,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frames still being taken are no longer wanted once the screen is gone.
        if (frameThread != null) {
            frameThread.interrupt();
        }
    }
}
