/*
 * Checks three notice lists for user 1001. The praise and comment lists each open the post they
 * refer to, and neither shows a follow box. The fans list offers a follow button whose label
 * changes once the server records the follow.
 */
package vip.uptime.c.app.modules.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicDetailsActivity;
import vip.uptime.c.app.modules.message.ui.activity.FansListActivity;
import vip.uptime.c.app.modules.message.ui.activity.MyCommentListActivity;
import vip.uptime.c.app.modules.message.ui.activity.PraiseListActivity;

public class NoticeListsJobTest extends JobTestBase {

    @Test
    public void praiseListOpensThePraisedPost() {
        signIn("13800000001", "student123");
        PraiseListActivity a = start(PraiseListActivity.class,
                new Intent(app, PraiseListActivity.class).putExtra("USER_ID_TAG", "1001")).get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("the praises", () -> list.findViewHolderForAdapterPosition(0) != null);
        // One praise is on the server for this user.
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_totalCount)).getText().toString());
        // The first row starts with the sender's name followed by the praise line.
        assertTrue(texts(list).startsWith("李思琪\n赞了你\n"));
        // Follow labels contain 关注, so its absence shows the rows have no follow box.
        assertFalse("no follow box", texts(list).contains("关注"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Post 9101 is the one praised.
        assertEquals("9101", next.getStringExtra("dynamicId"));
    }

    @Test
    public void commentListOpensTheCommentedPost() {
        signIn("13800000001", "student123");
        MyCommentListActivity a = open(MyCommentListActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("the comments", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(texts(list).startsWith("陈静\n评论了你\n"));
        assertFalse("no follow box", texts(list).contains("关注"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The commented post is 9102, not the praised one.
        assertEquals("9102", next.getStringExtra("dynamicId"));
    }

    @Test
    public void followBackFromTheFansList() {
        signIn("13800000001", "student123");
        FansListActivity a = start(FansListActivity.class,
                new Intent(app, FansListActivity.class).putExtra("USER_ID_TAG", "1001")).get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("the fans", () -> list.findViewHolderForAdapterPosition(0) != null);
        CheckBox follow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbk_follow);
        // Fan 1002 is not yet followed back, so the box reads "+ 关注".
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        waitFor("the follow", () -> server.db().follows("1001", "1002"));
        // The row is looked up again on each check instead of reusing follow, so a row bound anew
        // after the change is still read.
        waitFor("the button", () -> "已关注".equals(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbk_follow)).getText().toString()));
    }
}
