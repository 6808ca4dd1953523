/*
 * Face registration screen: it shows a camera preview, runs AFT_FSDKEngine detection on each
 * frame, crops the first detected face to a bitmap, shows it in SelectFaceDialog and, on confirm,
 * uploads it through the presenter. onPreview returns face boxes for onAfterRender to draw and
 * parks one frame and its face in lastFrame and trackedFace. The DetectLoop worker takes them only
 * while readyToCapture is set, and clears the flag first. Dialog cancel, resetDetection and
 * startPreview re-arm capture after 2 seconds on delayHandler. onSaveSuccess vibrates, posts
 * FaceSavedEvent and finishes.
 */
package vip.uptime.c.app.modules.face.ui.activity.arcsoft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.OnClick;

import com.arcsoft.facetracking.AFT_FSDKEngine;
import com.arcsoft.facetracking.AFT_FSDKError;
import com.arcsoft.facetracking.AFT_FSDKFace;
import com.arcsoft.facetracking.AFT_FSDKVersion;
import com.guo.android_extend.java.AbsLoop;
import com.guo.android_extend.java.ExtByteArrayOutputStream;
import com.guo.android_extend.tools.CameraHelper;
import com.guo.android_extend.widget.CameraFrameData;
import com.guo.android_extend.widget.CameraGLSurfaceView;
import com.guo.android_extend.widget.CameraSurfaceView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.app.event.FaceSavedEvent;
import vip.uptime.c.app.modules.face.contract.FaceSaveContract;
import vip.uptime.c.app.modules.face.di.DaggerRegDetectComponent;
import vip.uptime.app.modules.face.di.RegDetectModule;
import vip.uptime.c.app.modules.face.entity.qo.FaceSaveQo;
import vip.uptime.app.modules.face.presenter.RegDetectPresenter;
import vip.uptime.c.app.modules.studio.ui.activity.StudentDetailsActivity;
import vip.uptime.c.app.utils.BASE64Utils;
import vip.uptime.c.app.utils.CameraCanUseUtils;
import vip.uptime.c.app.utils.FaceDBUtils;
import vip.uptime.c.app.utils.PermissionUtils;
import vip.uptime.c.app.widget.dialog.SelectFaceDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * Describe: 虹软人脸识别-注册
 */
public class FaceRegDetecterActivity extends BaseToolbarActivity<RegDetectPresenter>
        implements Camera.AutoFocusCallback, View.OnTouchListener,
        CameraSurfaceView.OnCameraListener, FaceSaveContract.View2 {


    private final String tag = this.getClass().getSimpleName();
    /**
     * cameraId, rotation and mirrored change together: 0/90/0 for camera 0 and 1/270/1 for camera
     * 1, kept in step by initView and onClickSwithch.
     */
    int cameraId;
    int rotation;
    int mirrored;
    /**
     * setupCamera replaces the requested size with the size the camera reports back. DetectLoop
     * wraps lastFrame with these values, so they must match the frames onPreview receives.
     */
    private int previewWidth;
    private int previewHeight;
    private int previewFormat;
    private CameraSurfaceView cameraSurfaceView;
    private CameraGLSurfaceView glSurfaceView;
    private Camera camera;
    AFT_FSDKVersion faceVersion = new AFT_FSDKVersion();
    AFT_FSDKEngine faceEngine = new AFT_FSDKEngine();
    /**
     * Output list reused across frames: the detect call fills it and onPreview clears it before
     * returning, so it is empty between frames.
     */
    List<AFT_FSDKFace> detectedFaces = new ArrayList<>();
    Handler handler;
    private String userId;
    private String type;
    private String code;
    RxPermissions rxPermissions;
    private SelectFaceDialog selectFaceDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view for RegDetectModule and injects it,
        // which sets rxPermissions for the permission request in initView.
        DaggerRegDetectComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .regDetectModule(new RegDetectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_face_reg_detecter;
    }

    @Override
    public void initView() {

        // The "Camera" extra picks the lens: 0 or absent gives camera 0, rotation 90, not
        // mirrored; any other value, e.g. 1, gives camera 1, rotation 270, mirrored.
        cameraId = getIntent().getIntExtra("Camera", 0) == 0 ? 0 : 1;
        rotation = getIntent().getIntExtra("Camera", 0) == 0 ? 90 : 270;
        mirrored = getIntent().getIntExtra("Camera", 0) == 0 ? 0 : 1;

        previewWidth = 1280;
        previewHeight = 960;
        previewFormat = ImageFormat.NV21;

        handler = new Handler();

        glSurfaceView = (CameraGLSurfaceView) findViewById(R.id.glsurfaceView);
        glSurfaceView.setOnTouchListener(this);

        cameraSurfaceView = (CameraSurfaceView) findViewById(R.id.surfaceView);
        cameraSurfaceView.setOnCameraListener(this);
        cameraSurfaceView.setupGLSurafceView(glSurfaceView, true, mirrored, rotation);
        cameraSurfaceView.debug_print_fps(true, false);

        // Starts the tracking engine with the FaceDBUtils credentials and the settings 5, 16, 5.
        // The error code is only logged, and initView continues either way.
        AFT_FSDKError err = faceEngine.AFT_FSDK_InitialFaceEngine(FaceDBUtils.appid, FaceDBUtils.ft_key, 5, 16, 5);
        Log.d(tag, "AFT_FSDK_InitialFaceEngine =" + err.getCode());
        err = faceEngine.AFT_FSDK_GetVersion(faceVersion);
        Log.d(tag, "AFT_FSDK_GetVersion:" + faceVersion.toString() + "," + err.getCode());
        selectFaceDialog = new SelectFaceDialog(this);
        selectFaceDialog.setOnDialogOnConfirmListener(new SelectFaceDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String url) {
                uploadFace(url);
            }

            @Override
            public void onCanael() {
                // On cancel, waits 2 seconds, then drops the held frame and re-arms capture so a
                // fresh face frame can be taken.
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastFrame = null;
                        readyToCapture = true;
                    }
                }, 2000);
            }
        });
        // Created before the permission request because startPreview, run on grant, starts this
        // loop.
        detectLoop = new DetectLoop();
        // On grant the preview starts. On denial permissionDenied is set and the app settings
        // screen opens, so onResume can retry.
        PermissionUtils.launchCamera(new PermissionUtils.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                startPreview();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                permissionDenied = true;
                CameraCanUseUtils.toAppDetailSettingIntent(getActivity());
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                permissionDenied = true;
                CameraCanUseUtils.toAppDetailSettingIntent(getActivity());
            }
        }, rxPermissions);
    }

    /**
     * Set when the camera permission was refused, so onResume knows a retry is pending.
     */
    private boolean permissionDenied = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Retries only if a denial was recorded and the camera is now usable, then clears the flag
        // so later resumes don't start the preview again.
        if (permissionDenied && CameraCanUseUtils.isCameraCanUse()) {
            startPreview();
            permissionDenied = false;
        }
    }

    private void startPreview() {
        // Starts the worker, and only after 2 seconds arms the first capture, so no frame from the
        // first 2 seconds is cropped.
        detectLoop.start();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastFrame = null;
                readyToCapture = true;
            }
        }, 2000);
        // Reopens the camera and applies the current rotation and mirroring to the GL view. If the
        // renderer is still null, the display setting is skipped.
        cameraSurfaceView.resetCamera();
        glSurfaceView.setRenderConfig(rotation, mirrored);
        if (glSurfaceView.getGLES2Render() == null) return;
        glSurfaceView.getGLES2Render().setViewDisplay(mirrored, rotation);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userId and code go into the upload. type picks the save mode in uploadFace and the next
        // screen in onSaveSuccess.
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shuts the worker down, then releases the tracking engine.
        if (detectLoop != null) detectLoop.shutdown();
        AFT_FSDKError err = faceEngine.AFT_FSDK_UninitialFaceEngine();
        Log.d(tag, "AFT_FSDK_UninitialFaceEngine =" + err.getCode());
    }

    @Override
    public Camera setupCamera() {
        camera = Camera.open(cameraId);

        try {
            // Requests 1280x960 NV21. The loops below only log the supported sizes, formats and
            // fps ranges. If a setting is rejected, the exception is printed and the camera keeps
            // its own parameters.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(previewWidth, previewHeight);
            parameters.setPreviewFormat(previewFormat);

            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                Log.d(tag, "SIZE:" + size.width + "x" + size.height);
            }
            for (Integer format : parameters.getSupportedPreviewFormats()) {
                Log.d(tag, "FORMAT:" + format);
            }

            List<int[]> fps = parameters.getSupportedPreviewFpsRange();
            for (int[] count : fps) {
                Log.d(tag, "T:");
                for (int data : count) {
                    Log.d(tag, "V=" + data);
                }
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads back the size actually in use, so previewWidth and previewHeight describe the
        // frames onPreview gets.
        if (camera != null) {
            previewWidth = camera.getParameters().getPreviewSize().width;
            previewHeight = camera.getParameters().getPreviewSize().height;
        }
        return camera;
    }


    /**
     * Single-slot handoff to DetectLoop: onPreview writes it only while it is null, and it is
     * cleared again once handling is done.
     */
    volatile byte[] lastFrame = null;

    @Override
    public Object onPreview(byte[] data, int width, int height, int format, long timestamp) {


        // Detects faces in the raw NV21 frame and fills detectedFaces.
        AFT_FSDKError err = faceEngine.AFT_FSDK_FaceFeatureDetect(data, width, height, AFT_FSDKEngine.CP_PAF_NV21, detectedFaces);
        Log.d(tag, "AFT_FSDK_FaceFeatureDetect =" + err.getCode());
        Log.d(tag, "Face=" + detectedFaces.size());
        for (AFT_FSDKFace face : detectedFaces) {
            Log.d(tag, "Face:" + face.toString());
        }

        // keep the first frame containing a face until the detect loop has handled it
        if (lastFrame == null && !detectedFaces.isEmpty()) {
            // Copies are kept because detectedFaces is cleared below and DetectLoop reads both
            // later on its own thread.
            trackedFace = detectedFaces.get(0).clone();
            lastFrame = data.clone();
        }
        // The rectangles become this frame's params object, which onAfterRender casts back to
        // Rect[]. For example, two faces give a two-element array and no face gives an empty one.
        Rect[] rects = new Rect[detectedFaces.size()];
        for (int i = 0; i < detectedFaces.size(); i++) {
            rects[i] = new Rect(detectedFaces.get(i).getRect());
        }

        detectedFaces.clear();
        return rects;
    }

    @Override
    public void onBeforeRender(CameraFrameData data) {
    }

    @Override
    public void onAfterRender(CameraFrameData data) {
        // Draws every face rectangle from this frame in green with line width 2.
        glSurfaceView.getGLES2Render().draw_rect((Rect[]) data.getParams(), Color.GREEN, 2);
    }

    /**
     * Passed as both the width and the height argument to a_2.a, together with the face bitmap.
     */
    public static final int ALBUM_MIN_WIDTH_HEIGTH = 300;
    DetectLoop detectLoop = null;
    /**
     * Face that goes with lastFrame. Its rectangle is the crop area in DetectLoop.
     */
    volatile AFT_FSDKFace trackedFace = null;
    /**
     * Capture gate: false at first, set by the 2-second timers and cleared by DetectLoop when it
     * takes a frame.
     */
    private volatile boolean readyToCapture = false;

    /**
     * AbsLoop worker, started by startPreview and shut down in onDestroy, that turns the held
     * frame into a face crop.
     */
    class DetectLoop extends AbsLoop {
        @Override
        public void setup() {

        }

        @Override
        public void loop() {
            if (lastFrame != null) {
                int degree = rotation;
                Bitmap bitmap;
                // A frame is held but capture is not armed, so wait. Clearing the flag stops the
                // same frame from being cropped twice while the dialog is up.
                if (!readyToCapture) return;
                readyToCapture = false;

                try {
                    // Wraps the held frame at the current preview size and compresses only the
                    // tracked face's rectangle to JPEG at quality 80, so the bitmap holds just the
                    // face.
                    YuvImage image = new YuvImage(lastFrame, ImageFormat.NV21, previewWidth,
                            previewHeight, null);

                    ExtByteArrayOutputStream stream = new ExtByteArrayOutputStream();

                    image.compressToJpeg(trackedFace.getRect(), 80, stream);

                    Bitmap bmp = BitmapFactory.decodeByteArray(stream.getByteArray(), 0, stream.getByteArray().length);
                    // Turns the crop by the lens rotation (90 or 270) and mirrors it for camera 1.
                    bitmap = rotateBitmap(degree, bmp);
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // After a crop or decode failure, capture is re-armed at once, without the
                    // 2-second wait.
                    readyToCapture = true;
                    lastFrame = null;
                    return;
                }

                try {
                    final File tempFile = File.createTempFile("" + UUID.randomUUID().toString(), ".jpg");
                    // A null rotated bitmap means no crop, so try again after the 2-second reset.
                    if (null == bitmap) {
                        resetDetection();
                        return;
                    } else {
                        com.baidu.aip.face.turnstile.a.a_2.a(bitmap, tempFile, ALBUM_MIN_WIDTH_HEIGTH, ALBUM_MIN_WIDTH_HEIGTH);
                    }
                    // The dialog has to be shown on the main thread, so it is posted from the
                    // worker to delayHandler.
                    delayHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            selectFaceDialog.show(tempFile.getPath());
                        }
                    });


                } catch (IOException e) {
                    e.printStackTrace();
                    resetDetection();
                }
            }
        }

        @Override
        public void over() {

        }
    }

    /**
     * Created with the activity, so its runnables run on the main thread. It carries the 2-second
     * re-arm timers and the dialog show.
     */
    private Handler delayHandler = new Handler();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are ignored until a camera is open; otherwise a tap focuses at that point.
        // Returning false leaves the touch unconsumed.
        if (camera == null) {
            return false;
        }
        CameraHelper.touchFocus(camera, event, v, this);
        return false;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success)
            Log.d(tag, "Camera Focus SUCCESS!");
    }

    @Override
    public boolean startPreviewImmediately() {
        return true;
    }

    @Override
    public void setupChanged(int format, int width, int height) {

    }

    @OnClick({R.id.iv_video_switch})
    void onClickSwithch() {
        // Switches between camera 0 (90, not mirrored) and camera 1 (270, mirrored), then reopens
        // the camera and updates the GL view as startPreview does.
        if (cameraId == 0) {
            cameraId = 1;
            rotation = 270;
            mirrored = 1;
        } else {
            cameraId = 0;
            rotation = 90;
            mirrored = 0;
        }
        cameraSurfaceView.resetCamera();
        glSurfaceView.setRenderConfig(rotation, mirrored);
        if (glSurfaceView.getGLES2Render() == null) return;
        glSurfaceView.getGLES2Render().setViewDisplay(mirrored, rotation);
    }

    @Override
    public void onSaveSuccess() {
        vibrate2();
        // For type EnrollSuccessActivity, the user id is passed on to StudentDetailsActivity; any
        // other type only gets a toast. In both cases FaceSavedEvent is posted and the screen
        // closes.
        if ("EnrollSuccessActivity".equals(type)) {
            Intent intent2 = new Intent(getActivity(), StudentDetailsActivity.class);
            intent2.putExtra("UserId", userId);
            AppUtils.startActivity(getActivity(), intent2);
        } else {
            showMessage("人脸录入成功");
        }
        EventBus.getDefault().post(new FaceSavedEvent());
        finish();
    }


    //注册成功后一震动提示一下
    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    @Override
    public void resetDetection() {
        // Also called from DetectLoop on a null bitmap or IOException. After 2 seconds it drops
        // the held frame and re-arms capture.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastFrame = null;
                readyToCapture = true;
            }
        }, 2000);
    }



    @Override
    public Activity getActivity() {
        return this;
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


    private void uploadFace(String avatar) {
        // An empty path from the dialog means there is nothing to upload.
        if (TextUtils.isEmpty(avatar)) {
            return;
        }
        FaceSaveQo qo = new FaceSaveQo();
        // type "Update" sends "2"; any other value, null included, sends "1".
        if ("Update".equals(type)) {
            qo.setType("2");
        } else {
            qo.setType("1");
        }
        qo.setCode(code);
        qo.setBase64Image(BASE64Utils.file2Base64(avatar));
        // companyId is set only when a COMPANY_ID value is stored.
        String companyId = DataHelper.getStringSF(this, "COMPANY_ID");
        if (null != companyId) {
            qo.setCompanyId(companyId);
        }
        qo.setUserId(userId);
        // If no presenter was injected, the upload is skipped.
        if (null != mPresenter) mPresenter.saveFace(qo);
    }

    /**
     * Rotates by the given degrees and, for the mirrored lens, then scales by (-1, 1) to flip
     * horizontally; camera 1 gets a 270 rotation followed by the flip. Filtering is on for the
     * resampled result.
     */
    public Bitmap rotateBitmap(int orientationDegree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientationDegree);

        if (1 == mirrored) {
            matrix.postScale(-mirrored, mirrored);   //镜像翻转
        }

        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return bmp;

    }

}
