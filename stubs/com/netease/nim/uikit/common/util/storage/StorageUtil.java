/*
 * Stand-in for the NetEase IM UI kit's StorageUtil: where pictures and videos are saved to.
 */
package com.netease.nim.uikit.common.util.storage;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

    /**
     * The public Pictures folder, ending with a separator so a file name can be appended.
     */
    public static String getSystemImagePath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
    }
}
