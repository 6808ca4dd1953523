/*
 * Copies an IM message's image or video attachment into the system image directory and registers
 * it with MediaStore so the gallery lists it. The public save methods pick a source: a locally
 * cached file is copied directly, otherwise the attachment URL is downloaded by DownloadFile on a
 * background thread. Both routes build the target path through resolveSavePath, which refuses
 * names that resolve outside that directory, and report the outcome with toasts. Download results
 * and periodic progress are posted back through runOnUiThread, so the passed Context must be an
 * Activity.
 */
package com.netease.nim.uikit.business.session.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

import vip.uptime.c.app.utils.InstallUtils;
import vip.uptime.core.widget.LoadingDialog;

/**
 * Description: IM 保存图片或者视频到手机
 */
public class SaveToPhoneHelper {

    /**
     * Casts the attachment to VideoAttachment, so the message must carry a video; an empty local
     * path sends it to the download route, any other path to the direct copy.
     */
    public static void saveVideo(Context context, IMMessage imMessage) {
        // 可能是服务器地址,或者是本地地址
        VideoAttachment video = (VideoAttachment) imMessage.getAttachment();
        if (TextUtils.isEmpty(video.getPath())) {
            saveNetworkToVideo(context, imMessage);
        } else {
            saveCacheToVideo(context, imMessage);
        }
    }

    /**
     * Same dispatch as saveVideo for image attachments; the cast requires an ImageAttachment.
     */
    public static void savePicture(Context context, IMMessage imMessage) {
        // 可能是服务器地址,或者是本地地址
        ImageAttachment image = (ImageAttachment) imMessage.getAttachment();
        if (TextUtils.isEmpty(image.getPath())) {
            saveNetworkToPicture(context, imMessage);
        } else {
            saveCacheToPicture(context, imMessage);
        }
    }

    /**
     * 保存本地缓存视频到手机
     */
    public static void saveCacheToVideo(Context context, IMMessage imMessage) {
        VideoAttachment video = (VideoAttachment) imMessage.getAttachment();
        String path = video.getPath();
        // Returns without any toast, unlike the later failure branches.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // 保存到手机的文件夹
        String fileName = video.getFileName() + "." + video.getExtension();
        // The name is file name, a dot and the extension with no default, so an empty extension
        // gives a name ending in a dot; a null result means the name resolved outside the image
        // directory.
        String savePath = resolveSavePath(fileName);
        if (savePath == null) {
            ToastHelper.showToast(context, R.string.video_exception);
            return;
        }
        // 1、复制出视频到系统目录
        long copyStatus = AttachmentStore.copy(path, savePath);
        // Only -1 from AttachmentStore.copy counts as a failed copy; any other value is taken as
        // success.
        if (copyStatus != -1) {
            try {
                // 2、通知相册更新
                ContentValues dataValues = new ContentValues(2);
                // A MIME type is set only for mp4 and 3gp; any other extension is inserted with
                // just the DATA path.
                if ("mp4".equals(video.getExtension())) {
                    dataValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                } else if ("3gp".equals(video.getExtension())) {
                    dataValues.put(MediaStore.Video.Media.MIME_TYPE, "video/3gpp");
                }
                // Registers the copied file by its path in the DATA column; an exception from the
                // insert shows the failure toast even though the copy already exists on disk.
                dataValues.put(MediaStore.Images.ImageColumns.DATA, savePath);
                context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, dataValues);
                ToastHelper.showToastLong(context, "视频已保存到手机");
            } catch (Exception e) {
                ToastHelper.showToastLong(context, "图片视频失败");
            }
        } else {
            ToastHelper.showToast(context, R.string.video_exception);
        }
    }

    /**
     * 保存本地缓存图片到手机
     */
    public static void saveCacheToPicture(Context context, IMMessage imMessage) {
        ImageAttachment image = (ImageAttachment) imMessage.getAttachment();
        String path = image.getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // 保存到手机的文件夹
        String fileName = image.getFileName() + "." + (TextUtils.isEmpty(image.getExtension()) ? "jpg" : image.getExtension());
        // An empty extension falls back to jpg, so a file named abc with no extension is saved as
        // abc.jpg; the MIME type below is image/jpeg whatever the extension is.
        String savePath = resolveSavePath(fileName);
        if (savePath == null) {
            ToastHelper.showToastLong(context, context.getString(R.string.picture_save_fail));
            return;
        }
        // 1、复制出图片到系统目录
        long copyStatus = AttachmentStore.copy(path, savePath);
        // Same rule as the video copy: only -1 is a failure.
        if (copyStatus != -1) {
            try {
                // 2、通知相册更新
                ContentValues dataValues = new ContentValues(2);
                dataValues.put(MediaStore.Video.Media.MIME_TYPE, "image/jpeg");
                dataValues.put(MediaStore.Images.ImageColumns.DATA, savePath);
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, dataValues);

                ToastHelper.showToastLong(context, context.getString(R.string.picture_save_to));
            } catch (Exception e) {
                ToastHelper.showToastLong(context, context.getString(R.string.picture_save_fail));
            }
        } else {
            ToastHelper.showToastLong(context, context.getString(R.string.picture_save_fail));
        }
    }


    /**
     * 保存图片文件到本地相册中
     */
    public static void saveNetworkToPicture(Context context, IMMessage imMessage) {
        ImageAttachment image = (ImageAttachment) imMessage.getAttachment();
        String url = image.getUrl();
        // Returns without any toast when the attachment has no remote URL.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 设置图片路径
        String fileName = image.getFileName() + "." + (TextUtils.isEmpty(image.getExtension()) ? "jpg" : image.getExtension());
        String savePath = resolveSavePath(fileName);
        if (savePath == null) {
            ToastHelper.showToastLong(context, context.getString(R.string.picture_save_fail));
            return;
        }
        // A new DownloadFile per save keeps its callback, progress counters and timer apart from
        // any other download.
        DownloadFile file = new DownloadFile();
        file.downloadCallBack = new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                // Runs on the calling thread inside downloadFile, before the worker thread starts,
                // so the waiting dialog is up before any result can arrive.
                LoadingDialog.showWaittingDialog(context);
            }

            // Posted to the UI thread after the whole body has been written; the captured savePath
            // is registered, which names the same file as the path argument.
            @Override
            public void onComplete(String path) {
                // 下载完成之后,更新相册
                try {
                    ContentValues dataValues = new ContentValues(2);
                    dataValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    dataValues.put(MediaStore.Images.ImageColumns.DATA, savePath);
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, dataValues);
                    ToastHelper.showToastLong(context, context.getString(R.string.picture_save_to));
                } catch (Exception e) {
                    ToastHelper.showToastLong(context, context.getString(R.string.picture_save_fail));
                }
                // Closes the dialog after either toast, so both the success and the insert-failure
                // paths dismiss it.
                LoadingDialog.closeWaittingDialog();
            }

            // Progress ticks arrive here every 200 ms but are ignored, so the dialog shows no
            // percentage.
            @Override
            public void onLoading(long total, long current) {

            }

            @Override
            public void onFail(Exception e) {
                // Reached for URL, connection, file-open or read errors, after which no completion
                // callback follows.
                LoadingDialog.closeWaittingDialog();
                ToastHelper.showToastLong(context, context.getString(R.string.picture_save_fail));
            }
        };
        // Returns at once; the outcome arrives later through the callback on the UI thread.
        file.downloadFile(context, url, savePath);
    }

    /**
     * 保存视频文件到本地相册中
     */
    public static void saveNetworkToVideo(Context context, IMMessage imMessage) {
        VideoAttachment video = (VideoAttachment) imMessage.getAttachment();
        String url = video.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 设置保存路径
        String fileName = video.getFileName() + "." + video.getExtension();
        // Like the cached video case, the extension has no default.
        String savePath = resolveSavePath(fileName);
        if (savePath == null) {
            ToastHelper.showToastLong(context, "图片视频失败");
            return;
        }
        DownloadFile file = new DownloadFile();
        file.downloadCallBack = new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                LoadingDialog.showWaittingDialog(context);
            }

            @Override
            public void onComplete(String path) {
                // 下载完成之后,更新相册
                try {
                    ContentValues dataValues = new ContentValues(2);
                    // Same MIME choice as saveCacheToVideo: only mp4 and 3gp get a type.
                    if ("mp4".equals(video.getExtension())) {
                        dataValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                    } else if ("3gp".equals(video.getExtension())) {
                        dataValues.put(MediaStore.Video.Media.MIME_TYPE, "video/3gpp");
                    }

                    dataValues.put(MediaStore.Images.ImageColumns.DATA, savePath);
                    context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, dataValues);
                    ToastHelper.showToastLong(context, "视频已保存到手机");
                } catch (Exception e) {
                    ToastHelper.showToastLong(context, "图片视频失败");
                }
                LoadingDialog.closeWaittingDialog();
            }

            @Override
            public void onLoading(long total, long current) {

            }

            @Override
            public void onFail(Exception e) {
                LoadingDialog.closeWaittingDialog();
                ToastHelper.showToastLong(context, "图片视频失败");
            }
        };
        file.downloadFile(context, url, savePath);
    }

    /**
     * 拼接保存路径，路径不在系统图片目录内时返回 null
     */
    private static String resolveSavePath(String fileName) {
        // The base path and fileName are joined by plain concatenation, so the base is expected to
        // end with a separator.
        String basePath = StorageUtil.getSystemImagePath();
        String savePath = basePath + fileName;
        try {
            // Canonical paths resolve dot segments and symbolic links, e.g. base /sdcard/Pictures
            // with name ../x.jpg gives target /sdcard/x.jpg, which fails the prefix test and
            // yields null.
            String base = new File(basePath).getCanonicalPath();
            String target = new File(savePath).getCanonicalPath();
            // Appending the separator keeps a sibling such as /sdcard/Pictures2/x.jpg from
            // matching base /sdcard/Pictures.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            if (target.startsWith(prefix)) {
                // Returns the joined string rather than the canonical one; both name the same
                // file.
                return savePath;
            }
        } catch (IOException e) {
            // A canonicalization failure falls through to null, which every caller turns into a
            // failure toast.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 下载文件类
     */
    public static class DownloadFile {

        /**
         * Static, so it is shared by every instance and overwritten by each downloadFile call.
         */
        private static File saveFile;

        /**
         * Starts at 1 and is replaced by the Content-Length header, which HttpURLConnection
         * reports as -1 when the length is unknown.
         */
        private int fileLength = 1;//文件大小
        /**
         * Written by the worker thread and read by the timer's UI-thread runnable; it advances
         * only while fileLength is positive.
         */
        private int fileCurrentLength;//当前已下载的长度
        /**
         * Once set, later timer ticks skip onLoading.
         */
        private boolean isComplete = false;

        /**
         * Must be assigned before downloadFile; it is set to null after onComplete or onFail, so
         * each of those fires at most once and later ticks stop reporting.
         */
        public InstallUtils.DownloadCallBack downloadCallBack;

        /**
         * 下载文件
         */
        public void downloadFile(Context context, String httpUrl, String savePath) {
            // An empty URL returns before onStart, so no dialog is shown and no callback ever
            // fires.
            if (TextUtils.isEmpty(httpUrl)) {
                return;
            }
            final File targetFile = new File(savePath);
            saveFile = targetFile;
            if (downloadCallBack != null) {
                downloadCallBack.onStart();
            }
            // 启动线程开始执行
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Declared outside the try so the finally block can close whatever was opened
                    // before a failure.
                    HttpURLConnection conn = null;
                    InputStream is = null;
                    FileOutputStream fos = null;

                    try {
                        //统一资源
                        URL url = new URL(httpUrl);
                        //连接类的父类，抽象类
                        URLConnection urlConnection = url.openConnection();
                        //http的连接类
                        conn = (HttpURLConnection) urlConnection;

                        //设置超时时间为10秒
                        conn.setConnectTimeout(10 * 1000);
                        //设置读取超时时间为10秒
                        conn.setReadTimeout(10 * 1000);
                        // 连接
                        conn.connect();

                        is = conn.getInputStream();
                        // Opened only after the connection succeeds; FileOutputStream creates the
                        // file or truncates an existing one.
                        fos = new FileOutputStream(targetFile);

                        //获取文件长度
                        fileLength = conn.getContentLength();
                        // Started after a successful connect, so a connect failure never creates a
                        // timer.
                        initTimer(context);

                        //创建数据缓冲区
                        byte[] buffer = new byte[1024];
                        //写入到文件中,当前进度
                        int charCurrentLength = 0;
                        //每次读到的数据量
                        int ch;
                        // read returns -1 at end of stream; the loop also stops on a zero-byte
                        // read.
                        while ((ch = is.read(buffer)) > 0) {
                            //将获得的数据写入本地
                            fos.write(buffer, 0, ch);
                            charCurrentLength += ch;
                            // With Content-Length 5000, two reads of 1024 bytes give
                            // fileCurrentLength 2048; with -1 it stays at 0 for the whole
                            // download.
                            if (fileLength > 0) {
                                fileCurrentLength = charCurrentLength;
                            }
                        }
                        // Set before the completion runnable is posted, so a tick that runs on the
                        // UI thread after it skips onLoading.
                        isComplete = true;
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Null-checked because onComplete and onFail each clear the field
                                // after use.
                                if (downloadCallBack != null) {
                                    downloadCallBack.onComplete(targetFile.getPath());
                                    downloadCallBack = null;
                                }
                            }
                        });
                    } catch (final Exception e) {
                        // Any exception from URL parsing, connecting, reading or writing lands
                        // here and is reported once through onFail.
                        e.printStackTrace();
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (downloadCallBack != null) {
                                    downloadCallBack.onFail(e);
                                    downloadCallBack = null;
                                }
                            }
                        });
                    } finally {
                        // Close errors are swallowed so destroyTimer still runs.
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                            if (conn != null) {
                                conn.disconnect();
                            }
                        } catch (IOException ioException) {
                        }
                        // Runs after the result runnable has been posted, so a tick already queued
                        // on the UI thread may still run; the null and isComplete checks stop it
                        // from reporting.
                        destroyTimer();
                    }
                }
            }).start();
        }

        /**
         * Created per download by initTimer and cleared by destroyTimer.
         */
        private TimerTask mTask;
        private Timer mTimer;

        /**
         * 刷新进度
         */
        private void initTimer(Context context) {
            mTimer = new Timer();
            // Each tick runs on the Timer's own thread and hops to the UI thread before touching
            // the callback.
            mTask = new TimerTask() {
                @Override
                public void run() {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (downloadCallBack != null && !isComplete) {
                                downloadCallBack.onLoading(fileLength, fileCurrentLength);
                            }
                        }
                    });
                }
            };
            // Delay 0 and period 200 ms: one report right away, then five per second until
            // destroyTimer cancels it.
            mTimer.schedule(mTask, 0, 200);
        }

        /**
         * 销毁定时器实例
         */
        private void destroyTimer() {
            //停止刷新定时器
            if (mTimer != null) {
                // Both are cancelled and cleared together; when initTimer never ran both are null
                // and nothing happens.
                if (mTask != null) {
                    mTask.cancel();
                    mTimer.cancel();
                    mTask = null;
                    mTimer = null;
                }
            }
        }

        /**
         * Declares the same four calls that downloadFile makes on downloadCallBack, whose declared
         * type is InstallUtils.DownloadCallBack.
         */
        public interface DownloadCallBack {
            void onStart();

            void onComplete(String path);

            void onLoading(long total, long current);

            void onFail(Exception e);
        }

        public interface InstallCallBack {
            void onSuccess();

            void onFail(Exception e);
        }
    }
}
