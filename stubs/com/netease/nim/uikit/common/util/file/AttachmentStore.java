/*
 * Stand-in for the NetEase IM UI kit's AttachmentStore: file helpers for message attachments.
 */
package com.netease.nim.uikit.common.util.file;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AttachmentStore {

    /**
     * Copies srcPath to dstPath, creating the target's folders.
     *
     * @return the number of bytes copied, or -1 when the copy failed
     */
    public static long copy(String srcPath, String dstPath) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstPath)) {
            return -1;
        }
        File source = new File(srcPath);
        if (!source.isFile()) {
            return -1;
        }
        File target = new File(dstPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return -1;
        }
        long copied = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                copied += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return copied;
    }
}
