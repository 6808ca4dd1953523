/*
 * Stand-in for the BokeCC demo's VrController, which draws a panoramic video on a GLSurfaceView
 * with head tracking and gaze buttons. No panorama renderer or motion sensor runs here: a tap on
 * the view is reported as onViewClick, and the controller keeps the player state, definitions,
 * time and projection it is told about.
 */
package bokecc.sdk.mobile.vr.play.controller;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;

import java.util.Map;

public class VrController {

    public interface VrControllerListener {

        void onPlayerStatusChanged(int playerStatus);

        void onDefinitionChanged(int position);

        void onViewClick();

        void onEyeHitProgressUpdate(float percent);

        void onBackPressed();

        void onPlayerSoundChanged(int soundMode);
    }

    /**
     * The panorama library's handle: chooses how the video is projected (e.g. sphere or plane).
     */
    public static class VrLibrary {

        private int projectionMode;

        public void switchProjectionMode(Context context, int mode) {
            projectionMode = mode;
        }
    }

    private final DWMediaPlayer player;
    private final VrLibrary vrLibrary = new VrLibrary();
    private VrControllerListener listener;
    private int interactiveMode;
    private boolean playing;
    private Map<String, Integer> definitions;
    private int definitionIndex;
    private int currentTime;
    private int videoWidth;
    private int videoHeight;

    public VrController(Activity activity, DWMediaPlayer player, GLSurfaceView surfaceView) {
        this.player = player;
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClick();
                }
            }
        });
    }

    public void setVrControllerListener(VrControllerListener listener) {
        this.listener = listener;
    }

    /**
     * How the view follows the user: by touch, by motion, or both.
     */
    public void switchInteractiveMode(int mode) {
        interactiveMode = mode;
    }

    public VrLibrary getVRLibrary() {
        return vrLibrary;
    }

    public void changeStartPausePlugins(boolean playing) {
        this.playing = playing;
    }

    public void initDefinitionText(Map<String, Integer> definitions, int index) {
        this.definitions = definitions;
        this.definitionIndex = index;
    }

    public void changeDefinitionView(int index) {
        definitionIndex = index;
    }

    public void updateCurrentTime(int position) {
        currentTime = position;
    }

    public void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void onConfigurationChanged() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }
}
