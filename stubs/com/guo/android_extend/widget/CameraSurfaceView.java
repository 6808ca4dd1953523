/*
 * Stand-in for android_extend's CameraSurfaceView: opens the camera through its OnCameraListener
 * (setupCamera) when its surface is created or resetCamera() is called, and passes each preview
 * frame to onPreview, then to onBeforeRender / onAfterRender around the frame's display in the
 * CameraGLSurfaceView. Frames come from the camera's preview callback; where no camera produces
 * frames (a test host), deliverFrame() passes one in the same way.
 */
package com.guo.android_extend.widget;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CameraSurfaceView";

    public interface OnCameraListener {

        /**
         * Opens and configures the camera; null when none can be had.
         */
        Camera setupCamera();

        void setupChanged(int format, int width, int height);

        /**
         * True to start the preview as soon as the camera is set up.
         */
        boolean startPreviewImmediately();

        /**
         * Works on one preview frame; the returned object travels with the frame to the renders.
         */
        Object onPreview(byte[] data, int width, int height, int format, long timestamp);

        void onBeforeRender(CameraFrameData data);

        void onAfterRender(CameraFrameData data);
    }

    private OnCameraListener listener;
    private CameraGLSurfaceView glSurfaceView;
    private Camera camera;
    private boolean debugPreviewFps;
    private int frames;
    private long fpsStart;

    public CameraSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnCameraListener(OnCameraListener listener) {
        this.listener = listener;
    }

    /**
     * The GL view that shows the frames, with its render settings.
     */
    public void setupGLSurafceView(CameraGLSurfaceView view, boolean autoFit, int mirror, int degree) {
        glSurfaceView = view;
        view.setRenderConfig(degree, mirror);
    }

    /**
     * Logs the preview frame rate (once a second) when preview is true.
     */
    public void debug_print_fps(boolean preview, boolean render) {
        debugPreviewFps = preview;
    }

    /**
     * Closes the camera if open and opens it again through the listener.
     */
    public void resetCamera() {
        closeCamera();
        openCamera();
    }

    /**
     * Passes one NV21 frame through the listener and the GL view, as a camera preview frame would.
     */
    public void deliverFrame(byte[] nv21, int width, int height) {
        if (listener == null) {
            return;
        }
        Object params = listener.onPreview(nv21, width, height, ImageFormat.NV21, SystemClock.uptimeMillis());
        CameraFrameData frame = new CameraFrameData(nv21, width, height, ImageFormat.NV21, params);
        if (glSurfaceView != null) {
            listener.onBeforeRender(frame);
            listener.onAfterRender(frame);
        }
        if (debugPreviewFps) {
            countFrame();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        deliverFrame(data, size.width, size.height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void openCamera() {
        if (listener == null) {
            return;
        }
        camera = listener.setupCamera();
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        listener.setupChanged(parameters.getPreviewFormat(), size.width, size.height);
        camera.setPreviewCallback(this);
        if (listener.startPreviewImmediately()) {
            camera.startPreview();
        }
    }

    private void closeCamera() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    private void countFrame() {
        long now = SystemClock.uptimeMillis();
        if (frames == 0) {
            fpsStart = now;
        }
        frames++;
        if (now - fpsStart >= 1000) {
            Log.d(TAG, "preview fps: " + frames * 1000 / (now - fpsStart));
            frames = 0;
        }
    }
}
