package vip.uptime.c.app.utils.videoextract;

/**
 * One frame taken from a video: the path of its saved image and its time in the video (ms).
 */
public class VideoEditInfo {

    public String path;

    public long time;
}
