/*
 * Checks the feedback screen's submit. Text of spaces only gets a prompt toast and sends nothing.
 * Padded text is stored trimmed against the signed-in user 1001; after that the thanks toast shows
 * and the field is cleared.
 */
package vip.uptime.c.app.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.ui.activity.FeedbackActivity;

public class FeedbackJobTest extends JobTestBase {

    /** A non-empty text is sent and stored; an empty one is refused with a message and sends nothing. */
    @Test
    public void feedbackIsSentAndEmptyIsRefused() {
        signIn("13800000001", "student123");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.et_content);

        // Three spaces count as empty, so the text is trimmed before the emptiness check.
        content.setText("   ");
        click(feedback, R.id.tv_submit);
        assertEquals("请写下您的宝贵建议和意见", latestToast());
        // Checked at once, since the refusal happens before any request.
        assertTrue(server.db().t("feedback").isEmpty());

        content.setText("  课表能按月看就好了  ");
        click(feedback, R.id.tv_submit);
        waitFor("the stored feedback", () -> server.db().t("feedback").size() == 1);
        // The stored content has lost its surrounding spaces.
        assertEquals("课表能按月看就好了", server.db().t("feedback").get(0).s("content"));
        assertEquals("1001", server.db().t("feedback").get(0).s("userId"));
        waitFor("the thanks", () -> "提交成功，感谢您的支持，我们会尽快回复".equals(latestToast()));
        assertEquals("", content.getText().toString());
    }
}
