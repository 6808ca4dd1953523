package vip.uptime.c.app.modules.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.netease.nim.uikit.business.session.helper.SaveToPhoneHelper;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import vip.uptime.c.app.JobTestBase;

public class SaveToPhoneJobTest extends JobTestBase {
    /** The phone's media store, which Robolectric lacks: it keeps the paths of the rows the app adds. */
    public static class MediaStoreStandIn extends android.content.ContentProvider {
        /**
         * The list is static so the test can read what the registered provider instance stored. It
         * outlives a single test, so setup clears it.
         */
        static final java.util.List<String> paths = new java.util.ArrayList<>();
        public boolean onCreate() { return true; }
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            paths.add(values.getAsString(android.provider.MediaStore.MediaColumns.DATA));
            return android.net.Uri.withAppendedPath(uri, String.valueOf(paths.size()));
        }
        public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(android.net.Uri uri) { return null; }
        public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void phoneHasAMediaStore() {
        MediaStoreStandIn.paths.clear();
        // Each test registers the provider again so that inserts into the media store reach it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, android.provider.MediaStore.AUTHORITY);
    }

    @Test
    public void aMessagesPictureAndVideoAreCopiedToThePictureFolder() throws IOException {
        File picture = cached("p1.jpg", new byte[]{1, 2, 3});
        SaveToPhoneHelper.savePicture(app, message(new ImageAttachment(), picture.getPath(), null, "p1", "jpg"));
        // The copy lands at the system image path plus fileName and extension: p1 and jpg give
        // p1.jpg.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(StorageUtil.getSystemImagePath() + "p1.jpg").toPath()));
        assertEquals("已保存到手机相册", latestToast());
        // The saved picture is also added to the media store under its full path.
        assertTrue(MediaStoreStandIn.paths.contains(StorageUtil.getSystemImagePath() + "p1.jpg"));

        File video = cached("v1.mp4", new byte[]{4, 5});
        // Videos go to the same image folder, here as v1.mp4.
        SaveToPhoneHelper.saveVideo(app, message(new VideoAttachment(), video.getPath(), null, "v1", "mp4"));
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(new File(StorageUtil.getSystemImagePath() + "v1.mp4").toPath()));
        assertEquals("视频已保存到手机", latestToast());
    }

    @Test
    public void aMissingFileShowsTheFailureToast() {
        // The path points into the cache directory, but no file was ever written there.
        SaveToPhoneHelper.savePicture(app, message(new ImageAttachment(), new File(app.getCacheDir(), "gone.jpg").getPath(), null, "gone", "jpg"));
        assertFalse(new File(StorageUtil.getSystemImagePath() + "gone.jpg").exists());
        assertEquals("保存失败", latestToast());
    }

    @Test
    public void aPictureOnlyOnTheServerIsDownloaded() {
        Activity chat = open(Activity.class);
        String url = server.url() + "cos/seed/moments/9102-1.jpg";
        // Only the URL is set, with no local path and no extension, yet the saved name still ends
        // in .jpg.
        SaveToPhoneHelper.savePicture(chat, message(new ImageAttachment(), null, url, "net1", null));
        File saved = new File(StorageUtil.getSystemImagePath() + "net1.jpg");
        // The download finishes in the background, so the toast is awaited before the file is
        // checked.
        waitFor("the downloaded picture", () -> "已保存到手机相册".equals(latestToast()));
        assertTrue(saved.length() > 0);
    }

    /**
     * Writes the bytes to a file in the app's cache directory and returns it; try-with-resources
     * closes the stream even if the write throws.
     */
    private File cached(String name, byte[] bytes) throws IOException {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    /**
     * Sets all four attachment fields, nulls included, and wraps the attachment in a peer-to-peer
     * message from account 2001. The other values it returns are null or zero.
     */
    private static IMMessage message(FileAttachment attachment, String path, String url, String fileName, String extension) {
        attachment.setPath(path);
        attachment.setUrl(url);
        attachment.setFileName(fileName);
        attachment.setExtension(extension);
        return new IMMessage() {
            public String getSessionId() { return "2001"; }
            public SessionTypeEnum getSessionType() { return SessionTypeEnum.P2P; }
            public String getFromAccount() { return "2001"; }
            public MsgTypeEnum getMsgType() { return null; }
            public String getContent() { return null; }
            public long getTime() { return 0; }
            public MsgAttachment getAttachment() { return attachment; }
        };
    }
}
