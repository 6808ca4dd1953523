/*
 * Runs a camera face-capture screen that checks students in to one schedule. Camera frames go
 * through onPreview, which detects faces, draws their boxes and fills a one-frame slot
 * (current_data plus current_max_face) when it is empty. RecognitionLoop polls that slot on its
 * own thread, crops the face to a bitmap and hands it to uploadBitmap, which sends it through the
 * presenter on the main thread. The canScan flag allows one capture at a time. showLoading4
 * re-arms it two seconds after each result or error, and check-in results post a CodeEvent that
 * reloads the schedule totals.
 */
package vip.uptime.c.app.modules.face.ui.activity.arcsoft;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.app.event.CodeEvent;
import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.face.contract.FaceContract;
import vip.uptime.c.app.modules.face.di.DaggerFaceRecognitionComponent;
import vip.uptime.app.modules.face.di.FaceRecognitionModule;
import vip.uptime.c.app.modules.face.entity.FaceClockInEntity;
import vip.uptime.c.app.modules.face.entity.ScheduleClockEntity;
import vip.uptime.c.app.modules.face.entity.qo.FaceClockInQo;
import vip.uptime.app.modules.face.presenter.FaceRecognitionPresenter;
import vip.uptime.c.app.modules.teacher.ui.activity.ClockInHistoryActivity;
import vip.uptime.c.app.utils.BASE64Utils;
import vip.uptime.c.app.utils.CameraCanUseUtils;
import vip.uptime.c.app.utils.FaceDBUtils;
import vip.uptime.c.app.utils.PermissionUtils;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class FaceClockinDetecterActivity extends BaseToolbarActivity<FaceRecognitionPresenter> implements Camera.AutoFocusCallback, View.OnTouchListener, CameraSurfaceView.OnCameraListener, FaceContract.View2 {
    private final String logTag = getClass().getSimpleName();

    @BindView(R.id.tv_scheduleName)
    TextView tvScheduleName;
    @BindView(R.id.tv_student)
    TextView tvStudent;

    /**
     * Schedule identity comes from the launching intent. clockedCount and clockedNames hold the
     * running tally shown in the header and the student line.
     */
    private String scheduleId;
    private String scheduleName;
    private int clockedCount;
    private String clockedNames = "";

    AFT_FSDKVersion version = new AFT_FSDKVersion();
    AFT_FSDKEngine engine = new AFT_FSDKEngine();
    List<AFT_FSDKFace> result = new ArrayList<>();
    /**
     * Shared slot between the camera callback and RecognitionLoop. null means empty and ready for
     * a new frame, and any thread may clear it with a plain write.
     */
    volatile byte[] current_data = null;
    RecognitionLoop recognitionLoop = null;
    volatile AFT_FSDKFace current_max_face = null;
    /**
     * Preview size and format. After setupCamera these hold the size the camera really accepted,
     * which the loop needs to build YuvImage.
     */
    int mWidth, mHeight, mFormat;

    private CameraSurfaceView mSurfaceView;
    private CameraGLSurfaceView mGLSurfaceView;
    private Camera mCamera;

    /**
     * Derived from the "Camera" intent extra and toggled by onClickSwithch. Back camera pairs with
     * orientation 90 and mirror 0, front camera with 270 and mirror 1.
     */
    int cameraId;
    int cameraOrientation;
    int mirror;

    RxPermissions permissions;
    private TextView topText;
    private TextView bottomText;
    private ImageView imageView;

    boolean contiue = false;

    private boolean firstLivenessResult = true;

    Handler handler;
    Runnable hide2 = new Runnable() {

        @Override
        public void run() {
        }
    };
    private boolean isPermission = false;
    private String totalCount;
    /**
     * Request reused for every upload. Only its base64 image changes between calls, and the
     * schedule list always holds just scheduleId.
     */
    private FaceClockInQo clockInQo = new FaceClockInQo();
    private List<FaceClockInEntity> clockInList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFaceRecognitionComponent.builder()
                .appComponent(appComponent)
                .faceRecognitionModule(new FaceRecognitionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Extra 0 or absent selects the back camera. Any other value, for example 1, selects the
        // front camera with orientation 270 and mirror 1.
        cameraId = getIntent().getIntExtra("Camera", 0) == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        cameraOrientation = getIntent().getIntExtra("Camera", 0) == 0 ? 90 : 270;
        mirror = getIntent().getIntExtra("Camera", 0) == 0 ? 0 : 1;

        mWidth = 1280;
        mHeight = 960;
        mFormat = ImageFormat.NV21;
        handler = new Handler();

        mGLSurfaceView = (CameraGLSurfaceView) findViewById(R.id.glsurfaceView);
        mGLSurfaceView.setOnTouchListener(this);
        mSurfaceView = (CameraSurfaceView) findViewById(R.id.surfaceView);
        mSurfaceView.setOnCameraListener(this);
        mSurfaceView.setupGLSurafceView(mGLSurfaceView, true, mirror, cameraOrientation);
        mSurfaceView.debug_print_fps(true, false);
        topText = findViewById(R.id.textView);
        topText.setText("");
        bottomText = findViewById(R.id.textView1);
        bottomText.setText("");
        imageView = findViewById(R.id.imageView);

        // Both results of the face engine's setup are only logged, so a failed setup does not stop
        // the screen from opening.
        AFT_FSDKError err = engine.AFT_FSDK_InitialFaceEngine(FaceDBUtils.appid, FaceDBUtils.ft_key, 5, 16, 5);
        Log.d(logTag, "AFT_FSDK_InitialFaceEngine =" + err.getCode());
        err = engine.AFT_FSDK_GetVersion(version);
        Log.d(logTag, "AFT_FSDK_GetVersion:" + version.toString() + "," + err.getCode());

        recognitionLoop = new RecognitionLoop();
        // Detection starts only once camera permission is granted. On denial the user is sent to
        // the app settings and isPermission lets onResume retry on return.
        PermissionUtils.launchCamera(new PermissionUtils.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                startDetection();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                isPermission = true;
                CameraCanUseUtils.toAppDetailSettingIntent(getActivity());
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                isPermission = true;
                CameraCanUseUtils.toAppDetailSettingIntent(getActivity());
            }
        }, permissions);

        EventBus.getDefault().register(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Retries detection after the user comes back from settings. The flag is cleared so later
        // resumes do not start the loop again.
        if (isPermission && CameraCanUseUtils.isCameraCanUse()) {
            startDetection();
            isPermission = false;
        }
    }

    private void startDetection() {
        // The loop starts idle because canScan is false. showLoading4 sets it true two seconds
        // later, so the first capture waits for the preview to settle.
        recognitionLoop.start();

        showLoading4();

        mSurfaceView.resetCamera();
        mGLSurfaceView.setRenderConfig(cameraOrientation, mirror);
        // The renderer may not exist yet, in which case only the render config is stored and the
        // display setup is skipped.
        if (mGLSurfaceView.getGLES2Render() == null) return;
        mGLSurfaceView.getGLES2Render().setViewDisplay(mirror, cameraOrientation);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        scheduleId = getIntent().getStringExtra("scheduleId");
        scheduleName = getIntent().getStringExtra("scheduleName");
        // The schedule list is rebuilt here with the single scheduleId. loadSchedule then fills in
        // the header counts through showSchedule.
        clockInQo.setScheduleIdList(new ArrayList<>());
        clockInQo.getScheduleIdList().add(scheduleId);
        tvScheduleName.setText(scheduleName);
        mPresenter.loadSchedule(scheduleId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recognitionLoop.shutdown();
        AFT_FSDKError err = engine.AFT_FSDK_UninitialFaceEngine();
        Log.d(logTag, "AFT_FSDK_UninitialFaceEngine =" + err.getCode());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Camera setupCamera() {
        // Asks for 1280x960 NV21 and logs every supported size, format and fps range. A rejected
        // setParameters is caught, and the camera is still returned at its own preview size.
        mCamera = Camera.open(cameraId);
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(mWidth, mHeight);
            parameters.setPreviewFormat(mFormat);

            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                Log.d(logTag, "SIZE:" + size.width + "x" + size.height);
            }
            for (Integer format : parameters.getSupportedPreviewFormats()) {
                Log.d(logTag, "FORMAT:" + format);
            }

            List<int[]> fps = parameters.getSupportedPreviewFpsRange();
            for (int[] count : fps) {
                Log.d(logTag, "T:");
                for (int data : count) {
                    Log.d(logTag, "V=" + data);
                }
            }
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads back the preview size the camera actually uses, because frames of any other size
        // would be misread by the YuvImage in the loop.
        if (mCamera != null) {
            mWidth = mCamera.getParameters().getPreviewSize().width;
            mHeight = mCamera.getParameters().getPreviewSize().height;
        }
        return mCamera;
    }

    @Override
    public Object onPreview(byte[] data, int width, int height, int format, long timestamp) {
        // The result list is reused for every frame and is cleared before returning, so each
        // detection starts from an empty list.
        AFT_FSDKError err = engine.AFT_FSDK_FaceFeatureDetect(data, width, height, AFT_FSDKEngine.CP_PAF_NV21, result);
        Log.d(logTag, "AFT_FSDK_FaceFeatureDetect =" + err.getCode());
        Log.d(logTag, "Face=" + result.size());
        for (AFT_FSDKFace face : result) {
            Log.d(logTag, "Face:" + face.toString());
        }

        // Fills the slot only when it is empty. Frame and face are copied together under the same
        // lock the loop uses, so the loop always reads a matching pair, and only the first
        // detected face is kept.
        if (current_data == null && !result.isEmpty()) {
            synchronized (this) {
                current_max_face = result.get(0).clone();
                current_data = data.clone();
            }
        }

        // Copies of the face rectangles are returned as the frame's params for onAfterRender to
        // draw.
        Rect[] rects = new Rect[result.size()];
        for (int i = 0; i < result.size(); i++) {
            rects[i] = new Rect(result.get(i).getRect());
        }
        result.clear();
        return rects;
    }

    @Override
    public void onBeforeRender(CameraFrameData data) {
    }

    @Override
    public void onAfterRender(CameraFrameData data) {
        // Casts the params back to the Rect[] built in onPreview and outlines each face in green,
        // two pixels wide.
        mGLSurfaceView.getGLES2Render().draw_rect((Rect[]) data.getParams(), Color.GREEN, 2);
    }

    @Override
    public void setupChanged(int format, int width, int height) {
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        // Returning false leaves the touch unconsumed. Tap-to-focus only runs once a camera is
        // open.
        if (mCamera == null) return false;
        CameraHelper.touchFocus(mCamera, arg1, arg0, this);
        return false;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success)
            Log.d(logTag, "Camera Focus SUCCESS!");
    }

    @OnClick(R.id.iv_video_switch)
    void onClickSwithch() {
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
            cameraOrientation = 270;
            mirror = 1;
        } else {
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            cameraOrientation = 90;
            mirror = 0;
        }

        // The new cameraId takes effect when setupCamera next opens the camera, and the renderer
        // is reconfigured the same way as in startDetection.
        mSurfaceView.resetCamera();
        mGLSurfaceView.setRenderConfig(cameraOrientation, mirror);
        if (mGLSurfaceView.getGLES2Render() == null) return;
        mGLSurfaceView.getGLES2Render().setViewDisplay(mirror, cameraOrientation);
    }

    @Override
    public boolean startPreviewImmediately() {
        return true;
    }

    /**
     * Background worker that turns the captured slot into an upload. setup and over do nothing.
     */
    class RecognitionLoop extends AbsLoop {

        @Override
        public void setup() {
        }

        @Override
        public void loop() {
            // 截取当前人脸区域并上传签到
            if (current_data != null) {
                // canScan is cleared before the work starts so no second capture begins until
                // showLoading4 or a failure re-arms it.
                if (!canScan) {
                    return;
                }
                canScan = false;
                Bitmap face = null;
                try {
                    byte[] data;
                    AFT_FSDKFace maxFace;
                    synchronized (FaceClockinDetecterActivity.this) {
                        data = current_data;
                        maxFace = current_max_face;
                    }
                    YuvImage yuv = new YuvImage(data, ImageFormat.NV21, mWidth, mHeight, null);
                    ExtByteArrayOutputStream ops = new ExtByteArrayOutputStream();
                    // The face rectangle is passed as the crop region, so the JPEG at quality 80
                    // holds only the face. It is then decoded back into a Bitmap.
                    yuv.compressToJpeg(maxFace.getRect(), 80, ops);
                    face = BitmapFactory.decodeByteArray(ops.getByteArray(), 0, ops.getByteArray().length);

                    ops.close();
                } catch (Exception e) {
                    // On any failure, such as a null face, the slot is emptied and scanning
                    // re-armed at once, with no two-second wait.
                    e.printStackTrace();
                    canScan = true;
                    current_data = null;
                    return;
                }
                uploadBitmap(face);
            }
        }

        @Override
        public void over() {

        }


    }

    /**
     * 显示签到的学员记录
     */
    @Override
    public void showClockInRecords(PageData<FaceClockInEntity> pageData) {
        // Empties the slot now, but canScan stays false until the delayed re-arm, which empties
        // the slot again so the next capture is a fresh frame.
        current_data = null;
        showLoading4();
        vibrate2();
        if (pageData == null || pageData.getList() == null) {
            return;
        }

        // Joins names with leading commas and then strips the first. For example, [A, B] gives
        // ",A,B" and then "A,B" for the toast.
        String names = "";
        String tempNames = "";
        for (int i = 0; i < pageData.getList().size(); i++) {
            names += "," + pageData.getList().get(i).getName();
            tempNames += "," + pageData.getList().get(i).getName();
        }
        if (names.length() > 1) {
            names = names.substring(1, names.length());
        }
        showMessage("学员 " + names + " 签到成功");

        // The leading comma is kept only when earlier names exist. For example, clockedNames "X"
        // plus [A, B] becomes "X,A,B", while an empty tally becomes "A,B".
        if (TextUtils.isEmpty(clockedNames) && tempNames.indexOf(",") == 0 && tempNames.length() > 1) {
            tempNames = tempNames.substring(1, tempNames.length());
        }
        clockedNames += tempNames;
        tvStudent.setText("已签到：" + clockedNames);

        clockInList.addAll(pageData.getList());
        clockedCount += pageData.getList().size();
        tvScheduleName.setText(scheduleName + "(" + clockedCount + "/" + totalCount + ")");
        // Code 4 comes back through onMessageEvent and reloads the schedule, so the server's
        // totals replace the local count.
        EventBus.getDefault().post(new CodeEvent(4));
    }

    private void vibrate2() {
        Vibrator vibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    /**
     * 显示课程学员签到情况
     */
    @Override
    public void showSchedule(ScheduleClockEntity scheduleClockEntity) {
        if (scheduleClockEntity == null) {
            return;
        }

        String names = "";
        // The name list is rebuilt from the server, so the leading-comma check below always strips
        // the first comma.
        clockedNames = "";
        for (int k = 0; scheduleClockEntity.getStuClockList() != null && k < scheduleClockEntity.getStuClockList().size(); k++) {
            names += "," + scheduleClockEntity.getStuClockList().get(k).getName();
        }
        this.totalCount = scheduleClockEntity.getStuCount();
        // Integer.parseInt throws NumberFormatException if the clock count is not a decimal
        // integer.
        clockedCount = Integer.parseInt(scheduleClockEntity.getClockCount());
        tvScheduleName.setText(scheduleName + "(" + scheduleClockEntity.getClockCount() + "/" + totalCount + ")");

        if (TextUtils.isEmpty(clockedNames) && names.indexOf(",") == 0 && names.length() > 1) {
            names = names.substring(1, names.length());
        }
        clockedNames += names;
        tvStudent.setText("已签到：" + clockedNames);
    }

    @Override
    public void showLoading4() {
        // Runs on the main looper after two seconds. It opens the gate and empties the slot, so
        // the next frame with a face starts a new capture.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                canScan = true;
                current_data = null;
            }
        }, 2000);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showError(String errorMsg) {
        // Scanning stays paused while the dialog is shown. The dialog cannot be cancelled, so only
        // its button re-arms scanning through showLoading4.
        current_data = null;
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(errorMsg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading4();
                    }
                }).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_33));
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

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_face_clockin_detecter;
    }

    @OnClick(R.id.tv_student)
    void onClickStudent() {
        AppUtils.startActivity(this, ClockInHistoryActivity.class);
    }


    /**
     * Gate for RecognitionLoop. It is written from the loop thread and the main thread, hence
     * volatile.
     */
    private volatile boolean canScan = false;

    /**
     * Called on the loop thread. The bitmap is written to a temp JPEG, then the base64 encoding
     * and the presenter call are posted to the main thread, and the file is deleted after it is
     * read.
     */
    private void uploadBitmap(Bitmap bitmap) {
        try {
            final File file = File.createTempFile("" + UUID.randomUUID().toString(), ".jpg");
            com.baidu.aip.face.turnstile.a.a_2.a(bitmap, file, 200, 200);
            delayHandler.post(new Runnable() {
                @Override
                public void run() {
                    clockInQo.setBase64Image(BASE64Utils.file2Base64(file.getPath()));
                    file.delete();
                    mPresenter.loadClockIns(clockInQo);
                }
            });
        } catch (IOException e) {
            // If the temp file cannot be created, scanning re-arms after the usual two-second
            // delay.
            e.printStackTrace();
            showLoading4();
        }
    }


    /**
     * Created while the activity is constructed on the main thread, so every post runs on the main
     * looper, including posts from the loop thread.
     */
    private Handler delayHandler = new Handler();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeEvent event) {
        // Only code 4 is handled, and it reloads the header counts and names through showSchedule.
        if (event.getCode() == 4) {
            mPresenter.loadSchedule(scheduleId);
        }
    }


}
