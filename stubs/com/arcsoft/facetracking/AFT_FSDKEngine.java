/*
 * Stand-in for ArcSoft face tracking's AFT_FSDKEngine. There is no face model here: detection
 * reports one face covering the centre half of any non-empty NV21 frame, and errors for a frame
 * too short for its size or an engine not initialised.
 */
package com.arcsoft.facetracking;

import android.graphics.Rect;
import android.text.TextUtils;

import java.util.List;

public class AFT_FSDKEngine {

    /** Image format: NV21, the camera preview format. */
    public static final int CP_PAF_NV21 = 0x802;
    /** Face orientation reported for a face seen upright. */
    public static final int AFT_FOC_0 = 1;

    private static final String VERSION = "stand-in 1.0";

    private boolean initialised;

    public AFT_FSDKError AFT_FSDK_InitialFaceEngine(String appId, String sdkKey, int orientPriority, int scale, int maxFaceNum) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(sdkKey) || maxFaceNum < 1) {
            return new AFT_FSDKError(AFT_FSDKError.MERR_INVALID_PARAM);
        }
        initialised = true;
        return new AFT_FSDKError(AFT_FSDKError.MOK);
    }

    public AFT_FSDKError AFT_FSDK_GetVersion(AFT_FSDKVersion version) {
        version.version = VERSION;
        return new AFT_FSDKError(AFT_FSDKError.MOK);
    }

    /**
     * Adds the faces found in the frame to faces.
     */
    public AFT_FSDKError AFT_FSDK_FaceFeatureDetect(byte[] data, int width, int height, int format, List<AFT_FSDKFace> faces) {
        if (!initialised) {
            return new AFT_FSDKError(AFT_FSDKError.MERR_BAD_STATE);
        }
        if (data == null || format != CP_PAF_NV21 || width <= 0 || height <= 0 || data.length < width * height * 3 / 2) {
            return new AFT_FSDKError(AFT_FSDKError.MERR_INVALID_PARAM);
        }
        faces.add(new AFT_FSDKFace(new Rect(width / 4, height / 4, width * 3 / 4, height * 3 / 4), AFT_FOC_0));
        return new AFT_FSDKError(AFT_FSDKError.MOK);
    }

    public AFT_FSDKError AFT_FSDK_UninitialFaceEngine() {
        if (!initialised) {
            return new AFT_FSDKError(AFT_FSDKError.MERR_BAD_STATE);
        }
        initialised = false;
        return new AFT_FSDKError(AFT_FSDKError.MOK);
    }
}
