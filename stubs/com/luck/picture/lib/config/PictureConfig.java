/*
 * Stand-in for PictureSelector 2.x PictureConfig: request code, selection modes, media types and
 * the result extra.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Extra of a picker result: the picked paths (ArrayList of String). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
