/*
 * Plays one comment video in a looping player, taking its path and a requested screen orientation
 * from intent extras. initView pads the layout below the status bar, routes the path through the
 * app's proxy cache, sets up the player, applies the orientation and starts playback. onPause
 * stops all videos, and back goes to the player before the activity.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseApplication;
import vip.uptime.core.base.BaseActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DeviceUtils;

/**
 * description: 评论视频播放
 */
public class CourseDetailsCommentVideoActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    JzvdStd myJzvdStd;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    private String videoPath;
    private int orientation;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        //填充状态栏
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        // Pads the top by the status bar height so the content starts below it.
        linearLayout.setPadding(0, statusBarHeight, 0, 0);
        videoPath = getIntent().getStringExtra("path");
        // Defaults to 0 when no extra is given; it is applied to the activity before playback
        // starts.
        orientation = getIntent().getIntExtra("orientation", 0);
        // 开启代理服务缓存
        String url = BaseApplication.getProxyCache().getProxyUrl(videoPath);
        // The player gets the proxy URL rather than the raw path.
        JZDataSource jzDataSource = new JZDataSource(url, "");
        // Looping restarts the clip when it reaches its end.
        jzDataSource.looping = true;
        myJzvdStd.setUp(jzDataSource, 0);
        JZUtils.setRequestedOrientation(this, orientation);
        //设置全屏按钮为不可见
        myJzvdStd.fullscreenButton.setVisibility(View.GONE);
        //总时长右侧留出间距
        myJzvdStd.totalTimeTextView.setPadding(0, 0, AppUtils.dip2px(this, 20), 0);
        myJzvdStd.startVideo();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.resetAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_course_details_comment_video;
    }

    @OnClick(R.id.txt_back)
    void onClickBack() {
        this.finish();
    }

}
