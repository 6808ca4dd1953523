/*
 * Stand-in for android_extend's GLES2Render, the renderer of CameraGLSurfaceView. There is no GL
 * drawing here: it keeps the display settings and the rectangles last asked for.
 */
package com.guo.android_extend;

import android.graphics.Rect;

public class GLES2Render {

    private int mirror;
    private int degree;
    private Rect[] rects = new Rect[0];
    private int rectColor;
    private int rectThickness;

    public void setViewDisplay(int mirror, int degree) {
        this.mirror = mirror;
        this.degree = degree;
    }

    public void draw_rect(Rect[] rects, int color, int thickness) {
        this.rects = rects;
        this.rectColor = color;
        this.rectThickness = thickness;
    }
}
