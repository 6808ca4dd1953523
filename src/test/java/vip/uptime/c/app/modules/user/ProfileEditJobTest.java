/*
 * Drives the student profile editor end to end. The first test signs in, reaches the editor from
 * the main screen's fifth tab, changes sex, birthday, avatar and name through the app's own
 * dialogs and picker result, and saves. It then checks the row the test server keeps and the user
 * the app saved after the main screen reloads it. The second test leaves the name empty and checks
 * that the save is refused and the server row is unchanged. openEditFromMeTab is the shared way
 * into the editor, and both tests call it after signIn.
 */
package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.ui.activity.StudentUpdateActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class ProfileEditJobTest extends JobTestBase {
    @Test
    public void studentEditsProfileAndTheSavedUserFollows() throws Exception {
        signIn("13800000003", "student123");
        StudentUpdateActivity edit = openEditFromMeTab();
        // Before any change, the form shows the seeded user's name and sex, so the server values
        // checked later prove that the edits came from this screen.
        assertEquals("王浩", ((EditText) edit.findViewById(R.id.edit_user_name)).getText().toString());
        assertEquals("男", text(edit, R.id.tv_sex));
        click(edit.findViewById(R.id.ll_my_sex));
        // Picks the ll_0 option of the sex dialog; the server row later holds a different sex from
        // the one shown here, so this pick changes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_0).performClick();
        click(edit.findViewById(R.id.ll_birthday));
        // The date dialog is confirmed without moving it, so the birthday checked later is the
        // date the dialog held.
        clickText(ShadowDialog.getLatestDialog(), "确定");
        click(edit.findViewById(R.id.personal_avatar));
        // The avatar click starts the picker for a result; its intent is kept so the reply below
        // answers that same request.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A few bytes that begin like a PNG signature give the picked path a real, non-empty
            // file to upload.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        // Hands the temp file back as the picker's selection list, under the extra whose value
        // ends up as the server avatar.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        ((EditText) edit.findViewById(R.id.edit_user_name)).setText("王浩然");
        click(edit.findViewById(R.id.tv_save));
        // Saving finishes the editor, so waiting on isFinishing lets the save and its toast happen
        // before the checks.
        waitFor("the save", edit::isFinishing);
        assertEquals("修改成功", latestToast());
        Db.Row me = server.db().user("1003");
        assertEquals("王浩然", me.s("name"));
        assertEquals("女", me.s("sex"));
        assertEquals("2011-03-20", me.s("birthday"));
        // The stored avatar is a server path, not the local temp path; if the prefix is missing,
        // the failure message shows the actual value.
        assertTrue(me.s("avatar"), me.s("avatar").startsWith("/kcd/image/"));
        // the app reloads the signed-in user when its main screen comes back
        open(MainActivity.class);
        // Polls because the reload is asynchronous: the saved user's name changes only once the
        // fresh copy is stored.
        waitFor("the refreshed user", () -> "王浩然".equals(savedUser().getName()));
        assertEquals("2011-03-20", savedUser().getBirthday());
    }

    @Test
    public void emptyNameIsRefused() {
        signIn("13800000003", "student123");
        StudentUpdateActivity edit = openEditFromMeTab();
        ((EditText) edit.findViewById(R.id.edit_user_name)).setText("");
        click(edit.findViewById(R.id.tv_save));
        // The toast is read straight after the click, and the server row keeps the seeded name, so
        // no save went through.
        assertEquals("请输入姓名", latestToast());
        assertEquals("王浩", server.db().user("1003").s("name"));
    }

    private StudentUpdateActivity openEditFromMeTab() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.widget_main_btn_5));
        // The tab fragment and its view may not exist right after the click, so both are polled
        // before tv_edit is looked up.
        waitFor("the me tab", () -> meTab(main) != null && meTab(main).getView() != null);
        meTab(main).getView().findViewById(R.id.tv_edit).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StudentUpdateActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is replayed into a new StudentUpdateActivity, so the editor gets
        // exactly the extras the me tab sent.
        return start(StudentUpdateActivity.class, next).get();
    }

    private static Fragment meTab(MainActivity main) {
        // MainActivity tags each tab fragment with its button id as a string, so the fifth
        // button's id finds the me tab.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_5));
    }

    /** Clicks as a user would, one tap at a time (ButterKnife drops a tap until the main looper has run). */

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the label, matched without regard to case; if
        // no view matches, get(0) throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }
}
