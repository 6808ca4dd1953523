/*
 * Stand-in for the BokeCC demo's DataSet: the saved play position of each video, kept in memory
 * for the life of the process.
 */
package bokecc.sdk.mobile.vr.util;

import java.util.HashMap;
import java.util.Map;

public class DataSet {

    private static final Map<String, Integer> videoPositions = new HashMap<>();

    /**
     * The saved position in ms, or 0 when none is saved.
     */
    public static synchronized int getVideoPosition(String videoId) {
        Integer position = videoPositions.get(videoId);
        return position == null ? 0 : position;
    }

    public static synchronized void insertVideoPosition(String videoId, int position) {
        videoPositions.put(videoId, position);
    }

    public static synchronized void updateVideoPosition(String videoId, int position) {
        videoPositions.put(videoId, position);
    }
}
