/*
 * The download and the install are two separate steps joined by the caller: downloadAPK streams
 * the URL into one fixed file on a new thread and, through mainHandler, hands its path to
 * onComplete, and that path, with a FileProvider authority, is what installAPK takes to open the
 * installer. The fields are set once in the constructor and only read afterwards; installAPK is
 * static and uses none of them, reporting through its own InstallCallBack instead.
 */
package vip.uptime.c.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an app update and hands the APK to the system installer. The download runs on its own
 * thread; the callbacks come on the main thread (onStart on the caller's).
 */
public class InstallUtils {

    /**
     * A fixed name, so every download of this instance and of any other lands on the same file in
     * the chosen folder.
     */
    private static final String APK_NAME = "update.apk";

    private final Context context;
    private final String httpUrl;
    private final DownloadCallBack downloadCallBack;
    /**
     * Bound to the main looper when the object is built, so anything posted from the download
     * thread runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public InstallUtils(Context context, String httpUrl, DownloadCallBack downloadCallBack) {
        this.context = context;
        this.httpUrl = httpUrl;
        this.downloadCallBack = downloadCallBack;
    }

    /**
     * Downloads the APK into the app's download folder, replacing an earlier one.
     */
    public void downloadAPK() {
        // getExternalFilesDir returns null when external storage is not available; the internal
        // files folder is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final File apkFile = new File(dir, APK_NAME);
        // Called before the thread starts, so it always comes ahead of any posted onLoading,
        // onComplete or onFail.
        if (downloadCallBack != null) {
            downloadCallBack.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(httpUrl).openConnection();
                    // The length is an int from the header, -1 when the server sends none or the
                    // size passes Integer.MAX_VALUE; asking for it opens the connection.
                    final long total = conn.getContentLength();
                    try (InputStream is = conn.getInputStream();
                         FileOutputStream fos = new FileOutputStream(apkFile)) {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        long lastReport = 0;
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            current += len;
                            // Progress is reported every 64 KB so the main thread is not flooded;
                            // with no known length there is nothing to report it against.
                            if (total > 0 && current - lastReport >= 64 * 1024) {
                                // When every read fills the buffer this fires every eighth read (8
                                // x 8192 = 65536 bytes): at 65536, 131072 and so on; a last
                                // stretch under 64 KB gets no onLoading of its own.
                                lastReport = current;
                                // current keeps changing on this thread, so its value is copied
                                // into a final local the posted Runnable can keep.
                                final long loaded = current;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (downloadCallBack != null) {
                                            downloadCallBack.onLoading(total, loaded);
                                        }
                                    }
                                });
                            }
                        }
                    }
                    // Posted only after the try-with-resources has closed the stream, so the file
                    // is fully written when onComplete gets its path.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (downloadCallBack != null) {
                                downloadCallBack.onComplete(apkFile.getPath());
                            }
                        }
                    });
                } catch (final IOException e) {
                    // e is final so the Runnable can hold it; on this path onComplete is never
                    // posted.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (downloadCallBack != null) {
                                downloadCallBack.onFail(e);
                            }
                        }
                    });
                } finally {
                    // conn stays null when building the URL or opening the connection threw.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Opens the system installer on the APK. From Android 7 on the file goes out through the
     * FileProvider of the given authority.
     */
    public static void installAPK(Context context, String filePath, String authority, InstallCallBack callBack) {
        // Any Exception is reported, such as FileProvider refusing a path outside its configured
        // roots or no activity handling the intent.
        try {
            File apkFile = new File(filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed because the context need not be an Activity, and starting an activity from
            // another context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, authority, apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            // Means only that the installer screen was started, not that the app was installed.
            if (callBack != null) {
                callBack.onSuccess();
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onFail(e);
            }
        }
    }

    /**
     * After onStart comes any number of onLoading calls, then either onComplete or onFail.
     */
    public interface DownloadCallBack {

        void onStart();

        void onComplete(String path);

        /**
         * Both in bytes: total is the response's content length, current the bytes written so far.
         */
        void onLoading(long total, long current);

        void onFail(Exception e);
    }

    /**
     * Reports only whether the installer could be opened.
     */
    public interface InstallCallBack {

        void onSuccess();

        void onFail(Exception e);
    }
}
