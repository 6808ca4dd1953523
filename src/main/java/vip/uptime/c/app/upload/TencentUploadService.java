/*
 * Runs one video upload at a time in the background. onStartCommand stores the request objects
 * from the intent, shows a progress notification and compresses the video. When compression
 * succeeds, uploadVideo sends a file, and when the upload succeeds, one submit call is chosen by
 * checking homeworkQo, dynamicQo and commentQo in that order. The filePath field doubles as a busy
 * flag: while it is non-null, new start commands return early with a toast, and finishUpload
 * clears it. The compressor and the uploader both write progress into the same notification's
 * RemoteViews and re-post it under one id. The failure handlers and finishUpload cancel the
 * notification, stop the service and clear DynamicSubmitActivity.isSubmitting.
 */
package vip.uptime.c.app.upload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.Put;
import com.tencent.qcloud.QServiceCfg;
import com.vincent.videocompressor.VideoCompress;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.event.CommentCreatedEvent;
import vip.uptime.app.event.DynamicPublishedEvent;
import vip.uptime.c.app.modules.add.entity.qo.AddDynamicQo;
import vip.uptime.c.app.modules.add.entity.qo.AddHomeworkQo;
import vip.uptime.c.app.modules.add.ui.activity.DynamicSubmitActivity;
import vip.uptime.c.app.modules.studio.api.CourseApi;
import vip.uptime.c.app.modules.studio.api.HomeworkApi;
import vip.uptime.c.app.modules.studio.api.TeacherApi;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentCommentCreateQo;
import vip.uptime.c.app.utils.RetrofitUtils;
import vip.uptime.core.utils.AppUtils;

public class TencentUploadService extends Service {

    private Context context;

    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * One shared id, so every notify call replaces the same notification and cancel removes it.
     */
    private final int notificationId = 10;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Non-null while a job is in progress; onStartCommand refuses a second job until finishUpload
     * resets it.
     */
    private String filePath;

    /**
     * Read from each accepted start intent; on upload success the first non-null one, checked
     * homework, dynamic, comment, gets the remote path and is submitted.
     */
    private AddHomeworkQo homeworkQo;
    private AddDynamicQo dynamicQo;
    private CourseContentCommentCreateQo commentQo;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        context = getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //判断是否是AndroidO以上系统，是的话需要创建一个NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, which is the same id the builder in
            // showUploadNotification uses, so the notification lands on this channel.
            NotificationChannel notificationChannel = new NotificationChannel(getPackageName(), TencentUploadService.class.getName(),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.enableLights(true);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("service", "start service");
        // A sticky service restarted by the system receives a null intent, which carries no job
        // data, so nothing is started.
        if (intent == null) {
            Log.i("upload service", "intent is null");
            return START_STICKY;
        }
        // A job is still running, so this request is dropped rather than queued.
        if(filePath != null) {
            Log.i("upload service", "uploader is working.");
            AppUtils.makeText(getApplicationContext(), "视频正在上传中");
            return START_STICKY;
        }

        // All three fields are overwritten, so an extra missing from this intent leaves its field
        // null even if an earlier job had set it.
        homeworkQo = (AddHomeworkQo) intent.getSerializableExtra("AddHomeworkQo");
        dynamicQo = (AddDynamicQo) intent.getSerializableExtra("AddDynamicQo");
        commentQo = (CourseContentCommentCreateQo) intent.getSerializableExtra("CourseContentCommentCreateQo");

        resetFilePath();
        filePath = intent.getStringExtra("filePath");

        // The notification must exist before compressVideo, which writes straight into
        // notification.contentView.
        showUploadNotification();
        compressVideo(filePath);

        // The default Service implementation returns START_STICKY for current targets, matching
        // the early returns above.
        return super.onStartCommand(intent, flags, startId);
    }

    private void showUploadNotification() {
        // The layout must contain the views later updated by id: tv_content, progressRate and
        // progress.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.message);
        notificationBuilder = new NotificationCompat.Builder(context, context.getPackageName())
                .setContentTitle("视频上传中")
                .setContent(remoteViews)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        notification = notificationBuilder.getNotification();
        // Plain assignment replaces the flags set by the builder, so the notification is ongoing
        // rather than auto-cancel until finishUpload swaps them.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 低质量压缩视频
     *
     * @param videoPath 视频路径
     */
    private void compressVideo(String videoPath) {
        notificationBuilder.setContentTitle("视频处理中");
        notification.contentView.setTextViewText(R.id.tv_content, "视频处理中...");
        // 压缩后的路径
        String compressPath = getFilesDir() + File.separator + "VID_Tencent_Upload.mp4";

        PictureFileUtils.deleteFile(compressPath);
        VideoCompress.compressVideoLow(videoPath, compressPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Log.i("compress service", "onStart.");
            }

            @Override
            public void onSuccess() {
                Log.i("compress service", "onSuccess.");

                // Uses the compressed file only if it is larger than 1 MiB (1048576 bytes). A
                // smaller result, a missing file (length 0) or an exception falls back to the
                // original video. For example, a 500 KB output means videoPath is uploaded.
                try {
                    File compressFile = new File(compressPath);
                    if (compressFile.length() > 1024 * 1024) {
                        uploadVideo(compressPath);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                uploadVideo(videoPath);
            }

            @Override
            public void onFail() {
                // Clears the submitting flag so the submit screen can try again after compression
                // fails.
                DynamicSubmitActivity.isSubmitting = false;

                notificationManager.cancel(notificationId);
                TencentUploadService.this.stopSelf();
                Log.e("compress service", "视频处理失败");
                AppUtils.makeText(getApplicationContext(), "视频处理失败");
            }

            @Override
            public void onProgress(float percent) {
                RemoteViews remoteViews = notification.contentView;
                // The cast truncates toward zero, so 42.9 percent shows as 42 on a bar whose
                // maximum is 100.
                int progress = (int) percent;
                remoteViews.setTextViewText(R.id.progressRate, progress + "%");
                remoteViews.setProgressBar(R.id.progress, 100, progress, false);
                notificationManager.notify(notificationId, notification);
            }
        });
    }

    private void uploadVideo(String filePath) {
        notificationBuilder.setContentTitle("视频上传中");
        notification.contentView.setTextViewText(R.id.tv_content, "视频上传中...");

        // The remote key is /kcd/video/ plus the MD5 of the current millis string joined to a
        // random number in [0, 1000), then a dot and FileUtils.getFormatName of the local file.
        // Because the random part is multiplied before being concatenated, it appears as a decimal
        // such as 523.7.
        final String fileNewPath = "/kcd/video/" +
                AppUtils.encodeToMD5(new Date().getTime() + "" + Math.random() * 1000) +
                "." + FileUtils.getFormatName(filePath);

        // The config carries both the remote key and the local file; Put reads them from it.
        QServiceCfg qServiceCfg = QServiceCfg.instance(context, fileNewPath, filePath);

        Put put = new Put(qServiceCfg);
        Log.i("fileNewPath: " + fileNewPath, "filePath: " + filePath);
        put.startAsync(new Put.AsyncCallBack() {
            @Override
            public void onSuccessCall(CosXmlRequest cosRequest, CosXmlResult cosResult) {
                // If none of the three request objects is set, the file is uploaded but nothing is
                // submitted.
                if (homeworkQo != null) {
                    submitHomework(fileNewPath);
                } else if (dynamicQo != null) {
                    submitDynamic(fileNewPath);
                } else if (commentQo != null) {
                    submitComment(fileNewPath);
                }

                Log.i("upload service", "finish.");
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Upload failure ends the job the same way compression failure does, but it shows
                // the service exception message when there is one and otherwise the client
                // exception.
                notificationManager.cancel(notificationId);
                TencentUploadService.this.stopSelf();
                Log.e("上传失败", String.valueOf(serviceException != null ? serviceException.getMessage() : exception));
                AppUtils.makeText(getApplicationContext(), "视频上传失败");
                DynamicSubmitActivity.isSubmitting = false;
            }
        }, new Put.AsyncCallBackCosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Multiplies by 100.0 first so the division is done in floating point: 3 of 8
                // bytes gives 37.5, shown as 37. If target is 0 and complete is 0, the result is
                // NaN, which casts to 0.
                int progress = (int) (100.0 * complete / target);
                RemoteViews contentView = notification.contentView;
                contentView.setTextViewText(R.id.progressRate, progress + "%");
                contentView.setProgressBar(R.id.progress, 100, progress, false);
                notificationManager.notify(notificationId, notification);
            }
        });
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i("Upload service", "task removed.");
        // Removes the notification when the app's task is swiped away; this method does not stop
        // the service.
        notificationManager.cancel(notificationId);
        super.onTaskRemoved(rootIntent);
    }

    /**
     * 重置文件路径
     */
    private void resetFilePath() {
        filePath = null;
    }

    private void submitDynamic(String fileNewPath) {
        Retrofit retrofit = RetrofitUtils.getRetrofit(context);
        final TeacherApi teacherApi = retrofit.create(TeacherApi.class);

        // The dynamic's video field gets the remote key before the request is built from it.
        dynamicQo.setDynamicVideo(fileNewPath);
        Call<ResultData> call = teacherApi.addDynamicCall(dynamicQo);

        call.enqueue(new Callback<ResultData>() {
            @Override
            public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                // The event is posted for any HTTP response before the body is checked, so
                // listeners are notified whether or not publishing succeeded.
                EventBus.getDefault().post(new DynamicPublishedEvent());
                // finishUpload runs on every response and every failure, before the toast, so the
                // service always ends after one submit attempt.
                finishUpload();

                // Retrofit gives a null body for non-2xx responses, which is treated the same as a
                // network failure.
                if (response.body() == null) {
                    AppUtils.makeText(TencentUploadService.this.getApplication(), "动态发布失败");
                } else if (response.body().isSuccess()) {
                    AppUtils.makeText(TencentUploadService.this.getApplication(), "动态发布成功");
                } else {
                    AppUtils.makeText(TencentUploadService.this.getApplication(), response.body().getErrMsg());
                }
            }

            @Override
            public void onFailure(Call<ResultData> call, Throwable t) {
                finishUpload();
                t.printStackTrace();

                AppUtils.makeText(TencentUploadService.this.getApplication(), "动态发布失败");
            }
        });
    }

    /**
     * 提交作业
     */
    private void submitHomework(String fileNewPath) {
        Retrofit retrofit = RetrofitUtils.getRetrofit(context);
        HomeworkApi homeworkApi = retrofit.create(HomeworkApi.class);
        // The homework's video URL is set to the remote key, not to a full URL.
        homeworkQo.setVideoUrl(fileNewPath);
        Call<ResultData> call = homeworkApi.submitHomework(homeworkQo);
        call.enqueue(new Callback<ResultData>() {
            @Override
            public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                finishUpload();

                if (response.body() == null) {
                    AppUtils.makeText(TencentUploadService.this.getApplication(), "作业提交失败");
                } else if (response.body().isSuccess()) {
                    AppUtils.makeText(TencentUploadService.this.getApplication(), "作业提交成功");
                } else {
                    AppUtils.makeText(TencentUploadService.this.getApplication(), response.body().getErrMsg());
                }

            }

            @Override
            public void onFailure(Call<ResultData> call, Throwable t) {
                finishUpload();
                t.printStackTrace();

                AppUtils.makeText(TencentUploadService.this.getApplication(), "作业提交失败");
            }
        });
    }

    private void submitComment(String fileNewPath) {
        Retrofit retrofit = RetrofitUtils.getRetrofit(context);
        CourseApi courseApi = retrofit.create(CourseApi.class);

        // The comment text itself is set to the uploaded video's remote key.
        commentQo.setComment(fileNewPath);
        Call<ResultData> call = courseApi.createContentCommentCall(commentQo);

        call.enqueue(new Callback<ResultData>() {
            @Override
            public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                finishUpload();

                if (response.body() == null) {
                    AppUtils.makeText(TencentUploadService.this.getApplication(), "发送失败，再试一下吧");
                } else if (response.body().isSuccess()) {
                    // Success posts CommentCreatedEvent and shows no toast.
                    EventBus.getDefault().post(new CommentCreatedEvent());
                } else {
                    AppUtils.makeText(TencentUploadService.this.getApplication(), response.body().getErrMsg());
                }
            }

            @Override
            public void onFailure(Call<ResultData> call, Throwable t) {
                finishUpload();
                t.printStackTrace();
                AppUtils.makeText(TencentUploadService.this.getApplication(), "发送失败，再试一下吧");
            }
        });
    }

    private void finishUpload() {
        // This text change is never posted through notify, and cancelAll below removes every
        // notification this app has posted, not only notificationId.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentView.setTextViewText(R.id.progressRate, "视频上传完成");
        TencentUploadService.this.stopSelf();
        // Clearing filePath here reopens the busy check in onStartCommand.
        resetFilePath();

        notificationManager.cancelAll();
        DynamicSubmitActivity.isSubmitting = false;
    }
}
