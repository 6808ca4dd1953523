/*
 * Plays one video URL in a looping player, keeps playback inside a sub-range the user picks,
 * watches connectivity, and lets the user mirror the picture horizontally. onCreateView builds the
 * player, a main-thread handler and one shared Timer. The Timer checks the network every 290 ms,
 * and each move onto a network starts a 500 ms progress task whose ticks make the handler seek
 * back into the loop range. The playing flag, set through setVisible, gates both the ticks and the
 * seeking. Mirroring is a matrix on the player's texture view, applied again after resume and
 * after configuration changes; onDestroyView cancels the tasks and Timer before releasing views.
 */
package vip.uptime.c.app.modules.studio.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;

import bokecc.sdk.mobile.video.play.controller.PlayerUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.CustomMedia.JZMediaExo;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import java.util.Timer;
import java.util.TimerTask;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseApplication;
import vip.uptime.c.app.modules.studio.contract.RetryCallback;
import vip.uptime.c.app.modules.studio.contract.VisibilityCallback;
import vip.uptime.c.app.widget.RangeSeekBar;
import vip.uptime.c.app.widget.VideoPlayer;

public class MediaPlayFragment extends Fragment implements VisibilityCallback {
    /**
     * Connectivity states tracked between network checks.
     */
    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS;
    }

    private ConnectivityManager connectivityManager;
    /**
     * Last connectivity seen by checkNetwork; null means no check has finished yet, and on mobile
     * data that still triggers the confirmation dialog.
     */
    private NetworkStatus networkStatus;
    /**
     * Cleared on each configuration change and set by the pre-draw listener, so the mirror is
     * reset only once per change.
     */
    boolean layoutDone;

    private long currentPosition;

    @BindView(R.id.skbLoopProgress) RangeSeekBar skbLoopProgress;
    @BindView(R.id.btn_click)  Button btnClick;

    View rootView;
    private boolean playing;
    /**
     * Loop bounds as fractions of the duration, on the range bar's 0 to 1 scale; 0 and 1 loop the
     * whole video.
     */
    private float loopStart = 0;
    private float loopEnd = 1;

    private TimerTask progressTask;
    private TimerTask networkTask;
    private Handler progressHandler;
    private WindowManager windowManager;
    private Timer timer;

    private Unbinder unbinder;
    /**
     * Texture width used for the last flip; it stays null until the first mirroring, and onResume
     * skips applying the transform while it is null.
     */
    private Integer mirrorWidth;
    /**
     * Set once the onResume pre-draw listener has run, so the transform is applied a single time
     * per resume.
     */
    private boolean transformApplied = false;

    private RetryCallback reportListener;

    /**
     * True while the picture is flipped horizontally; applyMirror toggles it.
     */
    private boolean mirrored;

    private Boolean autoPlay;
    String videoUrl;

    public MediaPlayFragment(){}

    /**
     * The framework re-creates fragments through the empty constructor, so videoUrl is also saved
     * in onSaveInstanceState and read back in onCreateView; autoPlay is not saved.
     */
    @SuppressLint("ValidFragment")
    public MediaPlayFragment(String videoUrl){
        this.videoUrl=videoUrl;
    }

    /**
     * 初始化方法
     */
    @SuppressLint("ValidFragment")
    public MediaPlayFragment(String videoUrl,Boolean autoPlay){
        this.videoUrl = videoUrl;
        this.autoPlay=autoPlay;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.fragment_video_media_play, container,false);

        // Only fills videoUrl when the fragment was re-created without its argument.
        if (videoUrl == null && savedInstanceState != null) {
            videoUrl = savedInstanceState.getString("videoUrl");
        }

        videoPlayer = rootView.findViewById(R.id.detail_player);

        unbinder = ButterKnife.bind(this, rootView);
        windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        connectivityManager  = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // initPlayer must follow the binding because it uses skbLoopProgress, and the Timer must
        // exist before startNetworkMonitor schedules on it.
        initPlayer();
        initHandler();
        timer = new Timer();
        startNetworkMonitor();

        return rootView;
    }

    @Override
    public void onPause(){
        super.onPause();
        // Resets all Jzvd players while paused; onResume calls startVideo again.
        Jzvd.resetAllVideos();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("videoUrl", videoUrl);
    }

    VideoPlayer videoPlayer;

    /**
     * 初始化播放器
     */
    private void initPlayer(){
        // Plays through the application's proxy cache rather than the raw URL.
        String proxyUrl = BaseApplication.getProxyCache().getProxyUrl(this.videoUrl);

        JZDataSource jzdatasource = new JZDataSource(proxyUrl);
        // Looping lets the player wrap past the end; the handler separately keeps playback within
        // loopStart and loopEnd.
        jzdatasource.looping = true;

        videoPlayer.setUp(jzdatasource, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        videoPlayer.startVideo();

        skbLoopProgress.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue) {
                loopStart = leftValue;
                loopEnd = rightValue;
            }
        });

        // Starts with the full range, matching the default loopStart 0 and loopEnd 1.
        skbLoopProgress.setValue(0,1);

        videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If backPress returns false, the hosting activity is closed; any exception is
                    // printed and ignored.
                    if (!Jzvd.backPress()) {
                        getActivity().finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化handler
     */
    private void initHandler(){
        // Created on the main thread in onCreateView, so messages sent from the Timer thread are
        // handled there, where views may be touched.
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if(videoPlayer==null){
                    return;
                }

                // Example with duration 10000 ms, loopStart 0.2 and loopEnd 0.8: the start is 2000
                // ms; a position of 1900 gives 1900 * 1.1 = 2090, which is not below 2000, so no
                // seek happens, while 1500 gives 1650 and seeks to 2000.
                currentPosition = videoPlayer.getCurrentPositionWhenPlaying();
                long duration = videoPlayer.getDuration();

                if (playing)
                {
                    if (currentPosition*1.1 < ((int)(loopStart*duration))) {
                        int i = (int)(loopStart*duration);
                        videoPlayer.seekTo(i,true);
                        // Progress is a percentage of the duration; a zero duration divides by 1
                        // instead of failing.
                        int progress = (int) (videoPlayer.mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        videoPlayer.bottomProgressBar.setProgress(progress);
                    }

                    // Past the end, over 8000 ms in the example, playback jumps back to the loop
                    // start.
                    if (currentPosition > ((int)(loopEnd*duration)))
                    {
                        int i = (int)(duration*loopStart);
                        // A start of 0, for example with loopStart 0, becomes a seek to 1 ms.
                        int seekPos = i == 0 ? 1 : i;
                        videoPlayer.seekTo(seekPos,true);

                        int progress = (int) (videoPlayer.mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        videoPlayer.bottomProgressBar.setProgress(progress);
                    }
                }
            }
        };
    }

    /**
     * Applies the current mirror state again with the texture's present width; see applyMirror.
     */
    private void resetMirror()
    {
        applyMirror(false);
    }

    /**
     * False after checkNetwork finds no network; together with progressTask it lets the
     * other-network branch return early.
     */
    private boolean networkAvailable = true;

    private void startNetworkMonitor()
    {
        networkTask = new TimerTask() {
            @Override
            public void run() {
                checkNetwork();
            }
        };

        // The first check runs at once, then every 290 ms on the Timer thread.
        timer.schedule(networkTask, 0, 290);
    }

    /**
     * Called through VisibilityCallback: visible shows the loop range bar instead of the player's
     * progress bar and turns on loop enforcement through playing, and hidden does the reverse. In
     * both cases the controls are shown, their hide timer restarts, and playback starts unless the
     * player's state is 3.
     */
    @Override
    public void setVisible(boolean visible)
    {
        if (visible) {
            videoPlayer.progressBar.setVisibility(View.GONE);
            skbLoopProgress.setVisibility(View.VISIBLE);
        } else {
            skbLoopProgress.setVisibility(View.GONE);
            videoPlayer.progressBar.setVisibility(View.VISIBLE);
        }

        playing = visible;

        videoPlayer.changeUiToPlayingShow();
        videoPlayer.startDismissControlViewTimer();

        if(videoPlayer.state!=3) {
            videoPlayer.startVideo();
        }

        return;
    }

    private void checkNetwork()
    {
        // Runs on the Timer thread; a repeated Wi-Fi, mobile or no-network status returns early,
        // so each change is acted on once.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();;

        if (info != null && info.isAvailable())
        {
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
            {
                // Coming from mobile data or no network announces the switch to Wi-Fi and resumes;
                // on the very first check, while the status is null, it only records Wi-Fi.
                if (networkStatus != null && networkStatus == NetworkStatus.WIFI) {
                    return;
                }

                if ((networkStatus == NetworkStatus.MOBILEWEB || networkStatus == NetworkStatus.NETLESS)) {
                    switchToWifi();
                }

                networkStatus = NetworkStatus.WIFI;
            }
            else if (info.getType() == ConnectivityManager.TYPE_MOBILE)
            {
                if (networkStatus != null && networkStatus == NetworkStatus.MOBILEWEB) {
                    return;
                }

                // Entering mobile data from any other status, including the first check, pauses
                // playback and asks before continuing.
                if (networkStatus == NetworkStatus.WIFI || networkStatus == null || networkStatus == NetworkStatus.NETLESS) {
                    showMobileDataDialog();
                }

                networkStatus = NetworkStatus.MOBILEWEB;
            }
            else if (networkAvailable && progressTask != null) {
                return;
            }

            // Every branch reaching here replaces the progress task, so a status change never
            // leaves two tasks ticking.
            startProgressUpdates();
            networkAvailable = true;

        }
        else
        {
            // Only the first check without a network shows the toast and stops progress; later
            // checks in the same state do nothing.
            if(networkStatus==null || networkStatus!= NetworkStatus.NETLESS) {
                networkStatus = NetworkStatus.NETLESS;
                showNoNetworkToast();
                stopProgressUpdates();
                networkAvailable = false;
            }
            return;
        }
    }

    private void switchToWifi()
    {
        PlayerUtil.toastInfo(getActivity(), "已切换至wifi");
        try {
            // Player calls move to the UI thread because this runs from the Timer thread; any
            // exception, such as getActivity() returning null after detach, is printed and
            // ignored.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(videoPlayer.state !=3) {
                        autoPlay = true;
                        videoPlayer.startVideo();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showMobileDataDialog()
    {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Playback is paused first; confirming restarts it, while cancelling only
                    // closes the dialog and leaves it paused.
                    videoPlayer.pauseVideo();

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    autoPlay = true;
                                    videoPlayer.startVideo();
                                    dialog.dismiss();
                                }
                            }).setMessage("当前为移动网络，是否继续播放？").create();

                    alertDialog.show();
                    // Button colours are set after show(), once the dialog's buttons exist.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_33));
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9c));
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showNoNetworkToast()
    {
        PlayerUtil.toastInfo(getActivity(), "当前无网络信号，无法播放");
    }

    private void startProgressUpdates()
    {
        // Cancelling first keeps a single progress task on the shared Timer.
        if (progressTask != null) {
            progressTask.cancel();
        }

        progressTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks are dropped while loop enforcement is off, so the handler gets no messages
                // then.
                if (!playing)
                {
                    return;
                }

                progressHandler.sendEmptyMessage(0);
            }
        };

        timer.schedule(progressTask, 0, 500);
    }

    private void stopProgressUpdates()
    {
        if (progressTask != null) {
            // The player is reset and put in its error state only while enforcement is on; this is
            // posted to its UI queue because the method runs on the Timer thread.
            if (playing) {
                videoPlayer.post(new Runnable() {
                    @Override
                    public void run() {
                        videoPlayer.resetAllVideos();
                        videoPlayer.onStateError();
                    }
                });
            }

            progressTask.cancel();
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        videoPlayer.startVideo();
        // Cleared so the listener below applies the transform once more for this resume.
        transformApplied = false;

        videoPlayer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!transformApplied && mirrorWidth != null) {
                    Matrix m = new Matrix();

                    if(mirrored){
                        // Translating by the width after flipping x keeps the image in view: with
                        // width 1080, x 0 maps to 1080 and x 1080 maps to 0.
                        m.setTranslate(mirrorWidth, 0);
                        m.preScale(-1, 1);
                        videoPlayer.textureView.setTransform(m);
                    }

                    transformApplied = true;
                }

                // Returning true lets every draw go ahead. The listener removes itself after its
                // first run.
                videoPlayer.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The listener below stays registered; this flag limits it to one resetMirror on the first
        // draw after each change, when the texture has its new width.
        layoutDone = false;

        // Both orientations add the full-screen flag to the window.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        videoPlayer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!layoutDone) {
                    resetMirror();
                    layoutDone = true;
                }
                return true;
            }
        });
    }

    @OnClick(R.id.btn_click)
    void onClickClick(){
        applyMirror(true);
    }


    /**
     * The report button runs this callback's retry(); with none set, the click does nothing.
     */
    public void setReportListener(RetryCallback listener){
        reportListener=listener;
    }

    @OnClick(R.id.btn_report)
    void onClickReport(){
        if(reportListener!=null) {
            reportListener.retry();
        }
    }

    /**
     * With flip true this toggles the mirror: from unflipped it applies the flip matrix, stores
     * the width and sets mirrored, and from flipped it applies the identity. With flip false,
     * mirrored is inverted first, so the two inversions cancel and the current state is applied
     * again with the current width. Without a player or texture view nothing changes.
     */
    private void applyMirror(boolean flip){
        Matrix m = new Matrix();

        if(videoPlayer!=null){
            if(videoPlayer.textureView!=null) {
                if(!flip) {
                    mirrored = !mirrored;
                }

                if (mirrored)
                {
                    m.setTranslate(0, 0);
                    m.preScale(1, 1);
                }
                else
                {
                    m.setTranslate(videoPlayer.textureView.getWidth(), 0);
                    m.preScale(-1, 1);

                    mirrorWidth = videoPlayer.textureView.getWidth();
                }

                mirrored = !mirrored;

                videoPlayer.textureView.setTransform(m);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The progress and network tasks are cancelled before the views are released.
        stopProgressUpdates();
        // The Timer is cancelled so no further task can run against the views released below.
        networkTask.cancel();
        timer.cancel();

        videoPlayer.textureView = null;
        videoPlayer.removeAllViews();

        this.unbinder.unbind();
    }
}
