/*
 * Stand-in for android_extend's CameraGLSurfaceView, the view that shows the camera frames with
 * OpenGL. No GL renderer runs here: its GLES2Render only keeps the display settings and the
 * rectangles drawn over the frame.
 */
package com.guo.android_extend.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.guo.android_extend.GLES2Render;

public class CameraGLSurfaceView extends GLSurfaceView {

    private final GLES2Render render = new GLES2Render();
    private int degree;
    private int mirror;

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderConfig(int degree, int mirror) {
        this.degree = degree;
        this.mirror = mirror;
    }

    public GLES2Render getGLES2Render() {
        return render;
    }
}
