/*
 * Checks the update check that runs when the main screen opens. A higher, forced version shows a
 * dialog with no cancel button. Accepting it downloads the package into the app's downloads folder
 * and starts the installer view. An equal version shows no dialog.
 */
package vip.uptime.c.app.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class VersionUpdateJobTest extends JobTestBase {
    @Test
    public void higherForcedVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Raising the server's version code to 2 and marking it forced is what triggers the offer;
        // the other test keeps the seeded row as it is.
        server.db().t("versions").get(0).put("appVersionCode", "2");
        server.db().t("versions").get(0).put("forceUpdate", "1");
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        waitFor("the update offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // A forced update hides the negative button, so the offer cannot be declined.
        assertEquals(View.GONE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // A one-element array lets the lambda keep the intent it found.
        Intent[] install = new Intent[1];
        // Other activities may start first, so each poll takes one started intent until a view
        // action appears.
        waitFor("the installer", () -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The bytes in update.apk are the fake server's text, so their start shows that the file
        // was downloaded to that path.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("app update 1 for type 4"));
    }

    @Test
    public void sameVersionOffersNothing() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        // Waiting at least 1500 ms gives any update answer time to arrive before checking that no
        // alert was shown.
        long end = System.currentTimeMillis() + 1500;
        waitFor("the answers to settle", () -> System.currentTimeMillis() > end);
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialog));
    }
}
