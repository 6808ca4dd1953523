/*
 * Stand-in for the customised JZ video player's standard view (JzvdStd): Jzvd plus a thumbnail
 * shown until the video plays, a back button and title in the top bar, a loading spinner, and a
 * thin progress bar shown while the controls are hidden. Controls hide themselves 2.5 s after they
 * are shown during playback. payInterface, when set, is run each time a video starts.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class JzvdStd extends Jzvd {

    private static final int DISMISS_CONTROL_DELAY = 2500;

    public static PayInterface payInterface;

    public ImageView thumbImageView;
    public ImageView backButton;
    public TextView titleTextView;
    public ProgressBar bottomProgressBar;
    public ProgressBar loadingProgressBar;

    private final Runnable dismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING) {
                topContainer.setVisibility(View.INVISIBLE);
                bottomContainer.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.INVISIBLE);
                bottomProgressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The thumbnail sits over the video surface and under the controls.
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        topContainer.addView(backButton);
        titleTextView = new TextView(context);
        topContainer.addView(titleTextView);

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        bottomProgressBar.setVisibility(View.INVISIBLE);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(View.GONE);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setOnClickListener(this);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        titleTextView.setText(jzDataSource.title);
    }

    @Override
    public void startVideo() {
        if (payInterface != null) {
            payInterface.start();
        }
        super.startVideo();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        thumbImageView.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        loadingProgressBar.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        thumbImageView.setVisibility(View.INVISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        changeUiToPlayingShow();
        startDismissControlViewTimer();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        loadingProgressBar.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        bottomProgressBar.setProgress(progress);
    }

    /**
     * Shows the controls over the playing video.
     */
    public void changeUiToPlayingShow() {
        topContainer.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        thumbImageView.setVisibility(View.INVISIBLE);
        bottomProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the controls after a while if the video is still playing then.
     */
    public void startDismissControlViewTimer() {
        handler.removeCallbacks(dismissControlTask);
        handler.postDelayed(dismissControlTask, DISMISS_CONTROL_DELAY);
    }

    @Override
    public void onClick(View v) {
        if (v == this) {
            // A tap on the video shows the controls again.
            if (state == STATE_PLAYING) {
                changeUiToPlayingShow();
                startDismissControlViewTimer();
            }
            return;
        }
        super.onClick(v);
    }
}
