/*
 * Plays one video, streamed by id or read from a local file, through a DWMediaPlayer whose frames
 * a VrController draws on a GLSurfaceView, with play controls, definition switching and an
 * optional start/end loop range. onCreateView sets up views, the handler, the player and the VR
 * controller in that order, starts a network poll for streamed video, then calls prepareAsync.
 * Timer tasks run off the main thread and only post to progressHandler, which reads the position,
 * keeps it inside the loop range and refreshes the UI. The prepared flag gates progress ticks,
 * control toggling and resuming, and autoPlay and pendingResume carry the play-or-pause intent
 * across pauses, definition switches and preparation.
 */
package vip.uptime.c.app.modules.studio.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import bokecc.sdk.mobile.video.play.controller.PlayerUtil;
import bokecc.sdk.mobile.vr.play.controller.VrConfig;
import bokecc.sdk.mobile.vr.play.controller.VrController;
import bokecc.sdk.mobile.vr.util.DataSet;
import bokecc.sdk.mobile.vr.util.ParamsUtil;
import bokecc.sdk.mobile.vr.view.CircleProgressBar;
import bokecc.sdk.mobile.vr.view.PlayTopPopupWindow;
import bokecc.sdk.mobile.vr.view.PopMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.contract.RetryCallback;
import vip.uptime.c.app.modules.studio.contract.VisibilityCallback;
import vip.uptime.c.app.widget.RangeSeekBar;

/**
 * VR视频播放页面
 */

public class VRMediaPlayFragment extends Fragment implements OnBufferingUpdateListener,
        OnCompletionListener, OnErrorListener, OnInfoListener, OnPreparedListener, OnVideoSizeChangedListener,VisibilityCallback {

    //定义网络状况类别
    enum NetworkStatus {
        WIFI,
        MOBILEWEB,
        NETLESS
    }


    /**
     * Set by setVisible; while true the progress handler keeps playback between loopStart and
     * loopEnd, and the range bar takes the place of the normal seek bar.
     */
    private boolean loopMode;


    View rootView;
    // 播放器
    private DWMediaPlayer mediaPlayer;
    // SurfaceView
    @BindView(R.id.glSurfaceView)
    GLSurfaceView surfaceView;
    // 播放、暂停按钮
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    // 切换清晰度
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    // 播放区域
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    // 全屏按钮
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    // 非全屏下的关闭按钮
    @BindView(R.id.backPlayList)
    ImageView backPlayList;
    // 视频id
    @BindView(R.id.videoIdText)
    TextView videoIdText;
    // 当前时间
    @BindView(R.id.playDuration)
    TextView playCurrentPosition;
    // 视频时长
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    // 滑动条
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    // 顶部布局
    @BindView(R.id.playerTopLayout)
    LinearLayout playerTopLayout;
    // 底部布局
    @BindView(R.id.playerBottomLayout)
    RelativeLayout playerBottomLayout;
    // vr时间进度条
    @BindView(R.id.left_circle_view)
    CircleProgressBar leftCircleView;
    @BindView(R.id.right_circle_view)
    CircleProgressBar rightCircleView;
    // 中间的播放、暂停按钮
    @BindView(R.id.iv_center_play)
    ImageView ivCenterPlay;


    @BindView(R.id.iv_switch_sd)
    ImageView ivSwitchsd;

    @BindView(R.id.iv_switch_mt)
    ImageView ivSwitchmt;

    @BindView(R.id.tv_right_tag)
    TextView tvRightTag;

    @BindView(R.id.btn_report)
    ImageView btnReport;

    @BindView(R.id.leftBufferProgressBar)
    ProgressBar leftBufferProgressBar;

    @BindView(R.id.rightBufferProgressBar)
    ProgressBar rightBufferProgressBar;

    @BindView(R.id.skbLoopProgress)
    RangeSeekBar skbLoopProgress;


    // 顶部弹出窗口
    PlayTopPopupWindow topPopup;
    ConnectivityManager connectivityManager;
    // 网络是否可用
    private boolean networkAvailable;
    // 网络状态，在网络监听任务中用于更改网络状态
    private NetworkStatus networkStatus;

    // 播放视频的id
    private String videoId;

    /**
     * Set once in fallbackToBackupPlay; from then on onError forwards errors to errorHandler
     * instead of switching lines, and buffering no longer arms the timeout.
     */
    private boolean backupPlaying;
    // 定义View是否显示
    private boolean controlsVisible;
    // 播放器是否准备完成
    private boolean prepared;
    // 音频管理
    private AudioManager audioManager;

    // 更新播放进度的handler
    private Handler progressHandler;


    // 定时任务
    private Timer timer = new Timer();
    // 定时更新播放进度
    private TimerTask progressTask;
    // 缓冲超时,提示切换线路
    private Runnable bufferTimeoutTask;
    private Runnable hideControlsTask;
    // 举报回调
    private RetryCallback reportListener;

    // 在Auto状态下是否播放
    private Boolean autoPlay;
    // 是否在屏幕横竖切换后
    private boolean layoutApplied;
    private PopMenu definitionMenu;
    // 保存当前播放的位置
    private int savedPosition = 0;
    // 准备完成前被暂停
    private boolean pendingResume;
    // 切换清晰度时当前播放的位置
    int lastPosition;

    /**
     * Receives a message whose what is the player error code, and only once the backup line is
     * already in use.
     */
    private Handler errorHandler;

    // 视频清晰度
    private int definition;
    // 所有清晰度
    private Map<String, Integer> definitionMap;

    /**
     * Position of the current definition in definitionNames; it is passed to PopMenu and to the VR
     * controller so both show the same choice.
     */
    private int definitionIndex;

    /**
     * Keys of definitionMap, in the order the map iterates them; switchDefinition looks up the
     * definition value by the position of a menu item in this array.
     */
    private String[] definitionNames;

    // 当前播放的位置
    private int currentPosition;

    /**
     * Set in setupVrMode from the play info of the loaded video.
     */
    private boolean vrMode;

    private WindowManager windowManager;

    private VrController vrController;

    private Unbinder unbinder;

    // 是否为本地播放
    private boolean localMode;

    // 本地视频保存路径
    private String localPath;

    /**
     * The order matters: views must be bound before initViews, the handler must exist before any
     * timer task posts to it, and the player must exist before initVrController hands it to
     * VrController.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_vr_media_play, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // 初始化视图
        windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        initViews();
        // 初始化handler
        initHandler();
        // 初始化视频
        initPlayer();

        initVrController();

        // The poll runs only for streamed video; onDestroy likewise cancels networkTask only when
        // not in local mode.
        if (!localMode) {
            // 初始化网络
            startNetworkMonitor();
        }


        // 准备播放
        preparePlayer();
        return rootView;
    }


    private void initViews() {
        // vr时间进度条
        leftCircleView.setMax(VrConfig.EYE_CIRCLE_BAR_MAX_TIME);
        rightCircleView.setMax(VrConfig.EYE_CIRCLE_BAR_MAX_TIME);
        // 监听点击事件
        rlPlay.setClickable(true);
        // 设置暂停播放
        ivCenterPlay.setOnClickListener(clickListener);
        playCurrentPosition.setText(ParamsUtil.millsecondsToMinuteSecondStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToMinuteSecondStr(0));
        ivPlay.setOnClickListener(clickListener);
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        ivFullscreen.setOnClickListener(clickListener);
        backPlayList.setOnClickListener(clickListener);
        skbProgress.setOnSeekBarChangeListener(seekBarListener);
        skbProgress.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // 清晰度按钮
        tvDefinition.setOnClickListener(clickListener);
        // 切换
        ivSwitchmt.setOnClickListener(clickListener);
        ivSwitchmt.setSelected(false);
        ivSwitchsd.setOnClickListener(clickListener);

        // The bar reports its ends as fractions of the video; they are only stored here, and the
        // progress handler reads them on each tick.
        skbLoopProgress.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float loopStart, float loopEnd) {

                VRMediaPlayFragment.this.loopStart = loopStart;
                VRMediaPlayFragment.this.loopEnd = loopEnd;

            }
        });
        // Starting at 0..1 covers the whole video, so switching loop mode on does not make
        // playback jump.
        skbLoopProgress.setValue(0,1);

    }

    private void initVrController() {

        // The controller renders the player's frames on the surface and reports gaze progress,
        // taps, definition picks and play-state changes back through the listener below.
        vrController = new VrController(getActivity(), mediaPlayer, surfaceView);
        vrController.setVrControllerListener(new VrController.VrControllerListener() {
            @Override
            public void onPlayerStatusChanged(int playerStatus) {
                updatePlayPauseState();
            }

            // Moves to the UI thread because switchDefinition changes views; the menu is checked
            // first so PopMenu shows the same choice made in the VR view. definitionMenu exists
            // only after setupDefinitionMenu has run in onPrepared.
            @Override
            public void onDefinitionChanged(final int position) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        definitionMenu.setCheckedPosition(position);
                        try {
                            switchDefinition(position);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onViewClick() {
                // Taps are ignored until the player is prepared; otherwise each tap toggles the
                // controls between shown (with auto-hide) and hidden.
                if (!prepared){
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!controlsVisible) {
                            setControlsVisible(View.VISIBLE, true);
                        } else {
                            setControlsVisible(View.GONE, false);
                        }
                    }
                });
            }

            @Override
            public void onEyeHitProgressUpdate(float percent) {
                updateEyeProgress(percent);
            }

            @Override
            public void onBackPressed() {
                getActivity().onBackPressed();
            }

            @Override
            public void onPlayerSoundChanged(int soundMode) {

            }
        });
        vrController.switchInteractiveMode(2);
    }


    /**
     * Loop bounds as fractions from 0 to 1 of the total duration, written by the range bar and
     * clamped by the progress handler.
     */
    private float loopStart;
    private float loopEnd;


    /**
     * 更新左右眼的进度
     *
     * @param progress 进度
     */
    public void updateEyeProgress(final float progress) {
        // Called from the controller's gaze callback, so the update is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                leftCircleView.setProgress(progress);
                rightCircleView.setProgress(progress);
            }
        });
    }

    private TimerTask networkTask;

    /**
     * 监测网络变化
     * 网络监测任务
     */
    private void startNetworkMonitor() {
        networkTask = new TimerTask() {
            @Override
            public void run() {
                checkNetwork();
            }
        };
        // Runs immediately and then every 600 ms; networkStatus starts null, so the first check
        // always runs one of the transition branches.
        timer.schedule(networkTask, 0, 600);
    }

    /**
     * true switches to loop mode with the range bar; false returns to the normal seek bar.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible){
            skbProgress.setVisibility(View.GONE);
            skbLoopProgress.setVisibility(View.VISIBLE);
        }else {
            skbLoopProgress.setVisibility(View.GONE);
            skbProgress.setVisibility(View.VISIBLE);
        }
        loopMode=visible;

    }

    /**
     * 检查网络状态
     */
    private void checkNetwork() {
        // Acts only on transitions: each branch returns early when the status has not changed. For
        // example, Wi-Fi to Wi-Fi does nothing, while Wi-Fi to mobile data pauses, shows the
        // dialog and restarts the progress timer.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                if (networkStatus != null && networkStatus == NetworkStatus.WIFI) {
                    return;
                }
                networkStatus = NetworkStatus.WIFI;
                onWifiConnected();
            } else {
                if (networkStatus != null && networkStatus == NetworkStatus.MOBILEWEB) {
                    return;
                }
                networkStatus = NetworkStatus.MOBILEWEB;
                showMobileDataDialog();
            }
            // startProgressTimer replaces any existing progress task, including the one-second
            // task from onPrepared, with a 100 ms one.
            startProgressTimer();
            networkAvailable = true;
        } else {
            if (networkStatus != null && networkStatus == NetworkStatus.NETLESS) {
                return;
            } else {
                networkStatus = NetworkStatus.NETLESS;
                showNoNetworkTip();
            }
            // Without a network, progress ticks stop; they start again on the next transition to
            // an available network.
            if (progressTask != null) {
                progressTask.cancel();
            }
            networkAvailable = false;
        }
    }


    @OnClick(R.id.btn_report)
    void onClickReport() {
        if (reportListener != null) {
            reportListener.retry();
        }
    }

    private void onWifiConnected() {

    }

    private void showNoNetworkTip() {
        showToast("当前无网络信号，无法播放");
    }

    /**
     * 在主线程显示提示
     */
    private void showToast(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 移动网络状态下暂停播放，弹出对话框询问是否继续播放
     */
    private void showMobileDataDialog() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pauses immediately and sets autoPlay to false so onResume will not restart
                // playback; only the positive button starts playback again and sets autoPlay back
                // to true.
                setPlaying(false);
                autoPlay = false;
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setPlaying(true);
                                autoPlay = true;
                                dialog.dismiss();
                            }
                        })
                        .setMessage("当前为移动网络，是否继续播放？")
                        .create();
                dialog.show();
                // The button colours are set after show(), because AlertDialog creates its buttons
                // while it is being shown.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_33));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9c));
            }
        });
    }

    /**
     * 每100毫秒更新播放进度
     */
    private void startProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
        }
        // The task runs on the Timer thread, so it only posts a message; the player and the views
        // are touched in handleMessage on the handler's thread.
        progressTask = new TimerTask() {
            @Override
            public void run() {
                if (!prepared) {
                    return;
                }
                progressHandler.sendEmptyMessage(0);

            }
        };
        timer.schedule(progressTask, 0, 100);
    }

    /**
     * 由于定时获取播放位置不能在主线程中进行，所以要借助handler更新播放位置
     */
    private void initHandler() {
        // The no-argument Handler binds to the Looper of the calling thread, which is the main
        // thread because onCreateView calls initHandler.
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mediaPlayer == null) {
                    return;
                }
                // 获取当前播放位置
                currentPosition = mediaPlayer.getCurrentPosition();
                // Clamps the bounds first: loopEnd is at least 0.15, loopStart is at most 0.85,
                // and equal bounds are pushed 0.08 apart on each side, so 0.5 and 0.5 become 0.42
                // and 0.58.
                if (loopMode){
                    int totalDuration = mediaPlayer.getDuration();

                    if (loopEnd<0.15){
                        loopEnd =0.15f;
                    }

                    if (loopStart>0.85){
                        loopStart =0.85f;
                    }

                    if (loopStart==loopEnd){
                        loopStart-=0.08;
                        loopEnd+=0.08;
                    }

                    // The factor 1.3 lets positions somewhat before the start stand. With a
                    // duration of 100000 ms and loopStart 0.2, position 10000 gives 13000, which
                    // is below 20000, so playback seeks to 20000; position 16000 gives 20800, so
                    // no seek happens.
                    if (currentPosition*1.3<loopStart*totalDuration){
                        currentPosition=(int)(loopStart* totalDuration);
                        mediaPlayer.seekTo((int)(loopStart* totalDuration));
                    }

                    // Past the end, playback wraps to the start. With loopEnd 0.5, position 51000
                    // is greater than 50000, so it seeks back to loopStart times the duration.
                    if (currentPosition >loopEnd*totalDuration){
                        currentPosition=(int)(loopStart* totalDuration);
                        mediaPlayer.seekTo((int)(totalDuration*loopStart));
                    }
                }
                // 更新播放控制器和VR控制器的时间
                updateProgressUi(currentPosition);
            }
        };
    }

    private void updateProgressUi(final int position) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateProgress(position);
                updateVrTime(position);
            }
        });
    }

    /**
     * 更新SeekBar和TextView位置
     */
    private void updateProgress(int position) {
        int totalDuration = mediaPlayer.getDuration();
        if (totalDuration > 0) {
            // Scales milliseconds to the bar's range. For example, with a max of 1000, position
            // 30000 and duration 120000, the bar is set to 250. Nothing is updated until the
            // player reports a positive duration.
            long pos = skbProgress.getMax() * position / totalDuration;
            playCurrentPosition.setText(ParamsUtil.millsecondsToMinuteSecondStr(position));
            skbProgress.setProgress((int) pos);
        }
    }

    /**
     * 更新VR模式下的时间
     */
    private void updateVrTime(int position) {
        vrController.updateCurrentTime(position);
    }

    /**
     * Streamed video is identified by video id and starting definition. Local mode forces
     * landscape and builds a fixed path on external storage, and returns early when that file does
     * not exist. Exceptions are only logged, so a failure here still leaves preparePlayer to run.
     */
    private void initPlayer() {
        prepared = false;
        mediaPlayer = new DWMediaPlayer();
        // 重置播放器
        mediaPlayer.reset();

        mediaPlayer.setHttpsPlay(false);
        // 绑定播放回调
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnInfoListener(this);
        try {
            if (!localMode) {
                mediaPlayer.setVideoPlayInfo(videoId, "YOUR_USER_ID", "YOUR_API_KEY", getActivity());
                mediaPlayer.setDefaultDefinition(definition);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    localPath = Environment.getExternalStorageDirectory() + "/CCDownload/c.mp4";
                    if (!new File(localPath).exists()) {
                        return;
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            Log.e("player error", e.getMessage());
        } catch (SecurityException e) {
            Log.e("player error", e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("player error", "" + e);
        }
    }


    /**
     * Fits the video into the root view and keeps its aspect ratio: it first scales the video to
     * the root height, then shrinks it if it is still wider than the root. For a 1920x1080 video
     * in a 1080x1920 root, the first step gives about 3413x1920, and the second gives 1080x607.
     */
    private RelativeLayout.LayoutParams buildVideoLayoutParams() {
        double videoWidth = mediaPlayer.getVideoWidth();
        double videoHeight = mediaPlayer.getVideoHeight();
        int screenWidth = rootView.getWidth();
        double screenHeight = rootView.getHeight();
        double width;
        double height;

        if (videoHeight > screenHeight) {
            double zoom = videoHeight / screenHeight;
            width = videoWidth / zoom;
            height = videoHeight / zoom;
        } else {
            double zoom = screenHeight / videoHeight;
            width = videoWidth * zoom;
            height = videoHeight * zoom;
        }

        if (width > screenWidth) {
            double zoom = width / screenWidth;
            width /= zoom;
            height /= zoom;
        }

        RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(
                (int) width,
                (int) height);

        llParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        return llParams;
    }

    /**
     * Preparation is asynchronous, and onPrepared continues the setup. Local mode sets the file as
     * data source here, while streamed video relies on setVideoPlayInfo from initPlayer. Any
     * exception is only logged.
     */
    public void preparePlayer() {

        try {

            // 设置媒体流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 绑定资源缓冲回调
            mediaPlayer.setOnBufferingUpdateListener(this);
            // 绑定播放准备回调
            mediaPlayer.setOnPreparedListener(this);
            // 屏幕随播放变亮
            mediaPlayer.setScreenOnWhilePlaying(true);
            if (localMode) {
                mediaPlayer.setDataSource(localPath);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("videoPlayer", "error", e);
        }
    }

    /**
     * 每秒更新一次播放进度
     */
    private void startPositionTimer() {
        // Each of the two timer starters cancels the other's task through progressTask, so
        // whichever ran last sets the tick rate: one second here, 100 ms after a network change.
        if (progressTask != null) {
            progressTask.cancel();
        }
        progressTask = new TimerTask() {
            @Override
            public void run() {
                if (!prepared) {
                    return;
                }
                progressHandler.sendEmptyMessage(0);

            }
        };
        timer.schedule(progressTask, 0, 1000);
    }

    /**
     * 切换清晰度
     */
    private void switchDefinition(int position) throws IOException {

        // Needs definitionNames and definitionMap from setupDefinitionMenu. When prepared, the
        // current position goes into lastPosition so onPrepared can seek back, and autoPlay
        // records whether to resume playback.
        definitionIndex = position;
        definition = definitionMap.get(definitionNames[position]);

        if (prepared) {
            // 获取切换前的播放位置
            lastPosition = mediaPlayer.getCurrentPosition();
            if (mediaPlayer.isPlaying()) {
                autoPlay = true;
            } else {
                autoPlay = false;
            }
        }

        // Clearing prepared stops progress ticks, taps and resume starts until onPrepared runs
        // again.
        prepared = false;
        // 隐藏播放控制器
        setControlsVisible(View.GONE, false);
        leftBufferProgressBar.setVisibility(View.VISIBLE);
        // The right-eye spinner is shown only while ivSwitchsd is selected, the same rule that
        // onInfo uses.
        if (ivSwitchsd.isSelected()) {
            rightBufferProgressBar.setVisibility(View.VISIBLE);
        }
        mediaPlayer.reset();
        mediaPlayer.setDefinition(getActivity().getApplicationContext(), definition);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The player's percent goes directly to the seek bar's secondary progress.
        skbProgress.setSecondaryProgress(percent);
    }


    // 控制器上的点击监听
    View.OnClickListener clickListener;

    /**
     * Toggles playback: setPlaying receives the opposite of the current state, and the controller
     * is then told the new state so its play and pause icons match.
     */
    private void updatePlayPauseState() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setPlaying(!mediaPlayer.isPlaying());
                vrController.changeStartPausePlugins(mediaPlayer.isPlaying());
            }
        });
    }

    /**
     * 还原屏幕方向
     */
    private void restoreOrientation() {
        // Only the two landscape rotations set a new request; portrait rotations leave the
        // requested orientation unchanged.
        int orientation = windowManager.getDefaultDisplay().getRotation();
        if (orientation == Surface.ROTATION_90) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Surface.ROTATION_270) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    SeekBar.OnSeekBarChangeListener seekBarListener;

    /**
     * 根据参数控制播放控制器的可见性
     */
    private void setControlsVisible(int visibility, boolean visible) {
        // Does nothing until the player reports a positive duration. Old auto-hide callbacks are
        // removed first, so each show restarts the 5-second auto-hide instead of adding another
        // one.
        if (mediaPlayer != null && mediaPlayer.getDuration() > 0) {
            progressHandler.removeCallbacks(hideControlsTask);
            controlsVisible = visible;
            if (visible) {
                progressHandler.postDelayed(hideControlsTask, 5000);
            }
            isPortrait();
            if (definitionMenu != null && visibility == View.GONE) {
                definitionMenu.dismiss();
            }
            if (localMode) {

            }
            // In portrait the top bar is made visible whether the other controls are being shown
            // or hidden.
            if (PlayerUtil.isPortrait(getActivity())) {
                playerTopLayout.setVisibility(View.VISIBLE);
            }
            ivCenterPlay.setVisibility(visibility);
            btnReport.setVisibility(visibility);
            ivSwitchsd.setVisibility(visibility);
            ivSwitchmt.setVisibility(visibility);
            playerBottomLayout.setVisibility(visibility);
        }
    }

    private void setPlaying(boolean playing) {
        if (playing) {
            // Also swaps the centre icon, so the icon follows every start and pause made through
            // this method.
            mediaPlayer.start();
            ivCenterPlay.setImageResource(R.drawable.audio_play_pause);
        } else {
            mediaPlayer.pause();
            ivCenterPlay.setImageResource(R.drawable.audio_play_icon);
        }
    }

    /**
     * 切换备播线路
     */
    private void fallbackToBackupPlay() {
        // The backup flag is set before reset and prepareAsync so the new preparation uses the
        // backup line. backupPlaying also stops further buffer-timeout arming. prepared is cleared,
        // as when switching definition, until the backup line is prepared.
        mediaPlayer.setBackupPlay(true);
        backupPlaying = true;
        prepared = false;
        mediaPlayer.reset();
        mediaPlayer.prepareAsync();
    }


    /**
     * 判断用户当前界面是否为竖屏
     *
     * @return true为竖屏，false为横屏
     */
    private boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        int ori = getActivity().getApplicationContext().getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 保存视屏播放的位置
     */
    private void saveVideoPosition() {
        // Insert or update keyed by videoId, using the last position read by the progress handler;
        // a position of 0 is never stored, and local files are never stored.
        if (localMode) {
            return;
        }
        if (currentPosition > 0) {
            if (DataSet.getVideoPosition(videoId) > 0) {
                DataSet.updateVideoPosition(videoId, currentPosition);
            } else {
                DataSet.insertVideoPosition(videoId, currentPosition);
            }
        }
    }

    /**
     * 播放准备
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // 开始更新播放进度
        startPositionTimer();
        // The timer is already scheduled, but its ticks return early until this flag is set.
        prepared = true;

        // A pause that came before preparation finished leaves playback stopped here; onResume
        // starts it later.
        if (pendingResume) {

        } else {
            // Both null (first load) and true start playback; false (user paused or declined
            // mobile data) stays paused.
            if (autoPlay == null) {
                mediaPlayer.start();
                ivPlay.setImageResource(R.drawable.indicator_play_pause);
            } else if (autoPlay) {
                mediaPlayer.start();
                ivPlay.setImageResource(R.drawable.indicator_play_pause);
            }
        }
        // A position saved by a definition switch takes priority over the position stored in
        // DataSet for resuming.
        if (!localMode) {
            // 获取切换清晰度时保存的播放位置
            if (lastPosition > 0) {
                mediaPlayer.seekTo(lastPosition);
            } else {
                // 读取播放数据库用于续播
                savedPosition = DataSet.getVideoPosition(videoId);
                if (savedPosition > 0) {
                    mediaPlayer.seekTo(savedPosition);
                }
            }
        }

        // The map is read in local mode too, but the menu and VR setup are built only for streamed
        // video.
        definitionMap = mediaPlayer.getDefinitions();
        if (!localMode) {
            setupDefinitionMenu();
            setupVrMode();
        }
        leftBufferProgressBar.setVisibility(View.GONE);
        rightBufferProgressBar.setVisibility(View.GONE);
        updateSurfaceLayout();
        videoDuration.setText(ParamsUtil.millsecondsToMinuteSecondStr(mediaPlayer.getDuration()));
    }

    private void setupVrMode() {
        // The projection is chosen by whether the play info's VR flag equals 1; afterwards the
        // controller receives the definition labels and the current index.
        if (mediaPlayer.getPlayInfo().getVrMode() == 1) {
            // 开启vr模式
            vrMode = true;
            vrController.getVRLibrary().switchProjectionMode(getActivity(), 201);
        } else {
            // 关闭vr模式
            vrMode = false;
            vrController.getVRLibrary().switchProjectionMode(getActivity(), 207);
        }
        vrController.initDefinitionText(definitionMap, definitionIndex);
    }

    /**
     * 随着播放的进行更新surfaceview
     */
    private void updateSurfaceLayout() {
        RelativeLayout.LayoutParams params = buildVideoLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        surfaceView.setLayoutParams(params);
    }

    /**
     * 设置清晰度选择菜单
     */
    private void setupDefinitionMenu() {
        // With only one definition the index stays at whatever it was. Otherwise it is the
        // position of the current definition value; for example, values [10, 20] with definition
        // 20 give index 1.
        if (definitionMap.size() > 1) {
            definitionIndex = 0;
            Integer[] integers = new Integer[]{};
            integers = definitionMap.values().toArray(integers);
            for (int i = 0; i < integers.length; i++) {
                if (integers[i] == definition) {
                    definitionIndex = i;
                }
            }
        }

        definitionMenu = new PopMenu(getContext(), R.drawable.popdown, definitionIndex, getResources()
                .getDimensionPixelSize(R.dimen.popmenu_height));
        definitionNames = new String[]{};
        definitionNames = definitionMap.keySet().toArray(definitionNames);
        definitionMenu.addItems(definitionNames);
        // Menu picks switch the player and then update the VR controller's definition view, so
        // both keep the same selection.
        definitionMenu.setOnItemClickListener(new PopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    switchDefinition(position);
                    vrController.changeDefinitionView(position);
                } catch (IOException e) {
                    Log.e("player error", e.getMessage());
                }

            }
        });
    }

    /**
     * The first error switches to the backup line; later errors go to errorHandler with the error
     * code. Returning false makes MediaPlayer call onCompletion, which does nothing for streamed
     * video because the fallback cleared prepared.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Message message = new Message();
        message.what = what;
        if (!backupPlaying) {
            // 播放错误，开始线路切换
            fallbackToBackupPlay();
        } else {
            if (errorHandler != null) {
                errorHandler.sendMessage(message);
            }

        }
        return false;
    }


    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

        vrController.onVideoSizeChanged(width, height);
    }

    /**
     * 在视频播放时缓冲数据的回调
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The spinner appears only while playing. A timeout is armed for 10 seconds unless the
        // backup line is already in use, and buffering end cancels it, so it fires only when a
        // stall lasts longer than that.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (mediaPlayer.isPlaying()) {
                    leftBufferProgressBar.setVisibility(View.VISIBLE);
                    if (ivSwitchsd.isSelected()) {
                        rightBufferProgressBar.setVisibility(View.VISIBLE);
                    }
                }

                if (!backupPlaying) {
                    progressHandler.postDelayed(bufferTimeoutTask, 10000);
                }
                break;

            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                leftBufferProgressBar.setVisibility(View.GONE);
                rightBufferProgressBar.setVisibility(View.GONE);
                progressHandler.removeCallbacks(bufferTimeoutTask);
                break;
        }
        return false;
    }

    /**
     * 播放完成的回调
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // A local file closes the activity when it finishes. A prepared stream starts again from
        // the player's end state instead.
        if (localMode) {
            showToast("播放完成！");
            getActivity().finish();
            return;
        }
        if (prepared) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setPlaying(true);
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        vrController.onConfigurationChanged();
        // The root view's new size is known only at draw time, so the flag is reset and the
        // pre-draw listener resizes the surface once. Hiding and then showing the controls lays
        // them out for the new orientation and restarts the auto-hide.
        layoutApplied = false;

        if (prepared) {
            setControlsVisible(View.GONE, false);
            setControlsVisible(View.VISIBLE, true);

        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (topPopup != null) {
                topPopup.dismiss();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        }

        rlPlay.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                if (!layoutApplied) {
                    updateSurfaceLayout();
                    layoutApplied = true;
                }
                return true;
            }
        });
    }

    /**
     * 用于恢复播放视屏
     */
    @Override
    public void onResume() {
        vrController.onResume();
        // A pause that came during preparation wins over autoPlay; otherwise playback restarts
        // only if it was playing when the fragment paused, and only after preparation.
        if (pendingResume) {
            pendingResume = false;
            if (prepared) {
                mediaPlayer.start();
            }
        } else {
            if (autoPlay != null && autoPlay) {
                if (prepared) {
                    mediaPlayer.start();
                }
            }
        }
        progressHandler.postDelayed(hideControlsTask, 5000);
        super.onResume();
    }

    /**
     * 用于暂停视屏的播放
     */
    @Override
    public void onPause() {
        vrController.onPause();
        // Records whether to resume in onResume; before preparation there is nothing to pause, so
        // the pause is remembered in pendingResume instead.
        if (prepared) {
            if (mediaPlayer.isPlaying()) {
                autoPlay = true;
            } else {
                autoPlay = false;
            }
            mediaPlayer.pause();

        } else {
            pendingResume = true;
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (!localMode) {
            restoreOrientation();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The position is saved before the player is released, because saveVideoPosition uses the
        // last position read from the player. networkTask exists only for streamed video.
        vrController.onDestroy();
        if (progressTask != null) {
            progressTask.cancel();
        }
        progressHandler.removeCallbacksAndMessages(null);
        progressHandler = null;

        if (errorHandler != null) {
            errorHandler.removeCallbacksAndMessages(null);
        }
        errorHandler = null;

        saveVideoPosition();
        // 清理后关闭播放器
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (!localMode) {
            networkTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views bound by ButterKnife must not be used after this call.
        unbinder.unbind();
    }

}
