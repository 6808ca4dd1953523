/*
 * Stand-in for the BokeCC demo's VrConfig: settings of the VR player.
 */
package bokecc.sdk.mobile.vr.play.controller;

public class VrConfig {

    /** The full value of the eye-gaze progress circle (a button is hit when the gaze fills it). */
    public static final int EYE_CIRCLE_BAR_MAX_TIME = 100;
}
