/*
 * Stand-in for android_extend's CameraFrameData: one preview frame on its way to the screen, with
 * the object that OnCameraListener.onPreview returned for it.
 */
package com.guo.android_extend.widget;

public class CameraFrameData {

    private final byte[] data;
    private final int width;
    private final int height;
    private final int format;
    private final Object params;

    CameraFrameData(byte[] data, int width, int height, int format, Object params) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.format = format;
        this.params = params;
    }

    public Object getParams() {
        return params;
    }
}
