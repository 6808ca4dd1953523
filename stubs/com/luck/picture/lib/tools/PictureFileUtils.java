/*
 * Stand-in for PictureSelector 2.x PictureFileUtils: file helpers.
 */
package com.luck.picture.lib.tools;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
