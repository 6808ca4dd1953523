/*
 * Stand-in for ArcSoft face tracking's AFT_FSDKFace: a tracked face, its rectangle in frame
 * coordinates and its orientation.
 */
package com.arcsoft.facetracking;

import android.graphics.Rect;

public class AFT_FSDKFace {

    private final Rect rect;
    private final int degree;

    public AFT_FSDKFace(Rect rect, int degree) {
        this.rect = rect;
        this.degree = degree;
    }

    public Rect getRect() {
        return rect;
    }

    @Override
    public AFT_FSDKFace clone() {
        return new AFT_FSDKFace(new Rect(rect), degree);
    }

    @Override
    public String toString() {
        return rect.toString() + "," + degree;
    }
}
