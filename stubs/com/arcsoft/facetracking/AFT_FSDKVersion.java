/*
 * Stand-in for ArcSoft face tracking's AFT_FSDKVersion, filled in by AFT_FSDK_GetVersion.
 */
package com.arcsoft.facetracking;

public class AFT_FSDKVersion {

    String version = "";

    @Override
    public String toString() {
        return version;
    }
}
