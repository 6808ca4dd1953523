/*
 * Works as one loop in run: it opens the video once, then for each step asks for a frame, scales
 * it, writes it to a JPEG under extract_frames in the cache and posts where it went. Messages
 * reach the handler on its own thread in frame order. A frame that cannot be read or saved is
 * skipped, so fewer than thumbnailsCount messages may come, and no message marks the end. All
 * fields are fixed in the constructor.
 */
package vip.uptime.c.app.utils.videoextract;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes frames from a video on its own thread: thumbnailsCount frames spread evenly between
 * startTime and endTime (ms), each scaled to extractW x extractH, saved as a JPEG in the cache
 * and sent to the handler as a message with what 0 and a VideoEditInfo in obj. An interrupt stops
 * it before the next frame.
 */
public class ExtractFrameWorkThread extends Thread {

    public static final int MSG_SAVE_SUCCESS = 0;

    private final int extractW;
    private final int extractH;
    private final Handler handler;
    private final String videoPath;
    private final Context context;
    private final long startTime;
    private final long endTime;
    private final int thumbnailsCount;

    public ExtractFrameWorkThread(int extractW, int extractH, Handler handler, String videoPath, Context context,
                                  long startTime, long endTime, int thumbnailsCount) {
        this.extractW = extractW;
        this.extractH = extractH;
        this.handler = handler;
        this.videoPath = videoPath;
        // The application context is kept, so the running thread holds no Activity.
        this.context = context.getApplicationContext();
        this.startTime = startTime;
        this.endTime = endTime;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void run() {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "extract_frames");
        // Its result is not checked; the folder existing already is the usual case.
        dir.mkdirs();
        // thumbnailsCount must be above zero, and the division drops any remainder: 0 to 10000 ms
        // over 10 frames gives 1000, so frames at 0, 1000 ... 9000, and endTime itself is not
        // sampled.
        long interval = (endTime - startTime) / thumbnailsCount;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            for (int i = 0; i < thumbnailsCount && !isInterrupted(); i++) {
                // info.time records this requested time; OPTION_CLOSEST_SYNC returns the nearest
                // sync frame, so the image can come from a nearby moment.
                long time = startTime + i * interval;
                // The retriever takes microseconds.
                Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                // Returns the same bitmap when it already has the target size, which is why only a
                // distinct scaled copy is recycled below.
                Bitmap scaled = Bitmap.createScaledBitmap(frame, extractW, extractH, true);
                // Time plus index keeps names apart within one run.
                File file = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The finally still recycles both bitmaps; no message is sent for this frame.
                    continue;
                } finally {
                    if (scaled != frame) {
                        scaled.recycle();
                    }
                    frame.recycle();
                }
                VideoEditInfo info = new VideoEditInfo();
                info.path = file.getPath();
                info.time = time;
                // obtainMessage fills what with MSG_SAVE_SUCCESS and obj with info.
                Message msg = handler.obtainMessage(MSG_SAVE_SUCCESS, info);
                handler.sendMessage(msg);
            }
        } catch (RuntimeException e) {
            // A RuntimeException, such as setDataSource failing on the path, ends the loop; frames
            // already sent stay sent.
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
