/*
 * Stand-in for the Baidu face demo's image helper (its obfuscated name is kept: the real one is
 * unknown): shrinks a bitmap to fit a box and saves it as JPEG, and reads an image file's size.
 */
package com.baidu.aip.face.turnstile.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class a_2 {

    /**
     * Saves bitmap to file as JPEG, scaled down (keeping its aspect ratio) to fit maxWidth by
     * maxHeight; a bitmap that already fits is saved at its own size.
     */
    public static void a(Bitmap bitmap, File file, int maxWidth, int maxHeight) throws IOException {
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        Bitmap scaled = scale < 1f
                ? Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true)
                : bitmap;
        try (OutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        if (scaled != bitmap) {
            scaled.recycle();
        }
    }

    /** {width, height} of the image file at path, read from its header (-1 each when unreadable). */
    public static int[] a(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
