/*
 * Stand-in for uCrop's FileUtils (the served 2.2.0 lacks getFormatName).
 */
package com.yalantis.ucrop.util;

public final class FileUtils {

    private FileUtils() {
    }

    /** The extension of a file name without its dot ("a/b.mp4" gives "mp4"), "" when it has none. */
    public static String getFormatName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot < fileName.lastIndexOf('/')) {
            return "";
        }
        return fileName.substring(dot + 1);
    }
}
