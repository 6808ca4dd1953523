/*
 * Small file helpers around Base64 text. file2Base64 reads a whole file into memory and returns it
 * as a single Base64 string with no line breaks. saveToFile appends a string on a new line to
 * VideoBase64.txt in the external storage root, and toFile overwrites a file with a string's
 * bytes. The methods share no state.
 */
package vip.uptime.c.app.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class BASE64Utils {
    /**
     * Returns null only when the file cannot be opened; if a read fails partway through, the bytes
     * read so far are still encoded and returned.
     */
    public static String file2Base64(String path) {

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Only count bytes are copied from each read, so a final partial chunk, for example 300 of
        // 1024 bytes, adds no stray data.
        byte[] buff = new byte[1024];
        int count = -1;
        try {
            // If the file could not be opened, the method has already returned null above.
            while ((count = inputStream.read(buff)) != -1) {
                byteArrayOutputStream.write(buff, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // NO_WRAP keeps the output on one line instead of breaking it every 76 characters.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
    }


    /**
     * 例如：文件最底部追加
     * <p>
     * SD卡中文件操作完后需要关闭
     *
     * @param content
     */
    public static void saveToFile(String content, Context context) {
        // If external storage is not mounted, the method shows a toast and writes nothing.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "请检查SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = Environment.getExternalStorageDirectory();

        BufferedWriter bw = null;
        try {
            if (file.exists()) {
                //getCanonicalPath() 得到文件的标准路径 (/storage/emulated/0)
                Log.e("print", "file路径：" + file.getCanonicalPath());
            }

            // The true argument opens the file in append mode, so earlier content is kept, and
            // newLine before each write puts every call on its own line, leaving a blank first
            // line.
            bw = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(file.getCanonicalPath() + "/VideoBase64.txt", true)));
            bw.newLine();//换行
            bw.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将String 写入文件
     */
    public static void toFile(String content, String filePath) throws Exception {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] sourceByte = content.getBytes();
        File file = new File(filePath);
        // Without an append flag the stream truncates any existing file; exceptions propagate to
        // the caller.
        FileOutputStream outStream = new FileOutputStream(file);//文件输出流用于将数据写入文件
        outStream.write(sourceByte);
        outStream.close();//关闭文件输出流
    }
}
