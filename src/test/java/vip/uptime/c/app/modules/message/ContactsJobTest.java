/*
 * Checks following and unfollowing from the contacts pager, asserting each change first in the
 * server's follow records and then in the list. Page 0 opened with USER_ID_TAG 1001 lists the
 * users 1001 follows; page 1 lists teachers.
 */
package vip.uptime.c.app.modules.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.message.ui.activity.ContactsActivity;

public class ContactsJobTest extends JobTestBase {

    @Test
    public void unfollowFromTheFollowList() {
        signIn("13800000001", "student123");
        // With USER_ID_TAG 1001, page 0 lists who user 1001 follows; its first row is user 2001.
        ContactsActivity a = start(ContactsActivity.class,
                new Intent(app, ContactsActivity.class).putExtra("USER_ID_TAG", "1001")).get();
        RecyclerView list = page(a, 0).getView().findViewById(R.id.recyclerView);
        waitFor("the follows", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbk_follow).performClick();
        // The server record changes first, then the adapter's data empties, so the row is removed
        // rather than just toggled.
        waitFor("the unfollow", () -> !server.db().follows("1001", "2001"));
        waitFor("the row to go", () -> ((BaseQuickAdapter) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void followATeacherFromTheTeachersTab() {
        signIn("13800000001", "student123");
        ContactsActivity a = open(ContactsActivity.class);
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Tab labels in pager order: students, teachers, groups.
        assertEquals("学员\n老师\n群组\n", texts(a.findViewById(R.id.viewpager_tab)));
        pager.setCurrentItem(1);
        waitFor("the teachers tab", () -> page(a, 1) != null && page(a, 1).getView() != null);
        RecyclerView list = page(a, 1).getView().findViewById(R.id.recyclerView);
        waitFor("the teachers", () -> list.findViewHolderForAdapterPosition(0) != null);
        // The name on row 1 is checked first, so the follow below targets the teacher stored as
        // 2002.
        assertEquals("刘洋", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_title)).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cbk_follow).performClick();
        waitFor("the follow", () -> server.db().follows("1001", "2002"));
        // The toast is polled because it appears only after the server answers.
        waitFor("the toast", () -> "关注成功".equals(latestToast()));
    }

    /**
     * Same lookup as in ContactsIMJobTest; null for pages not yet created.
     */
    private static Fragment page(ContactsActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(i);
    }
}
