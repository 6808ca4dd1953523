/*
 * Stand-in for android_extend's CameraHelper: camera utilities.
 */
package com.guo.android_extend.tools;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;

public class CameraHelper {

    /** Half the side of the focus square, in the camera's -1000..1000 area coordinates. */
    private static final int FOCUS_HALF_SIZE = 100;

    /**
     * Focuses on the touched point of the preview view: sets a focus area around it when the
     * camera supports one, then starts an auto focus reporting to callback.
     */
    public static void touchFocus(Camera camera, MotionEvent event, View view, Camera.AutoFocusCallback callback) {
        if (event.getAction() != MotionEvent.ACTION_UP || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            int x = (int) (event.getX() / view.getWidth() * 2000 - 1000);
            int y = (int) (event.getY() / view.getHeight() * 2000 - 1000);
            Rect area = new Rect(clamp(x - FOCUS_HALF_SIZE), clamp(y - FOCUS_HALF_SIZE),
                    clamp(x + FOCUS_HALF_SIZE), clamp(y + FOCUS_HALF_SIZE));
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            camera.setParameters(parameters);
        }
        camera.autoFocus(callback);
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
