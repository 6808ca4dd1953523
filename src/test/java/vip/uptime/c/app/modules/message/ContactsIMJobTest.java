package vip.uptime.c.app.modules.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.message.ui.activity.ContactsActivity;
import vip.uptime.c.app.modules.message.ui.activity.ContactsIMActivity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class ContactsIMJobTest extends JobTestBase {

    @Test
    public void createAGroupAndChatInIt() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.widget_main_btn_4).performClick();
        waitFor("the message tab", () -> tab(main) != null && tab(main).getView() != null);
        tab(main).getView().findViewById(R.id.toolbar_img).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.recyclerView);
        waitFor("the menu", () -> items.findViewHolderForAdapterPosition(0) != null);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ContactsIMActivity pick = start(ContactsIMActivity.class, next).get();
        RecyclerView people = pick.findViewById(R.id.recyclerView);
        waitFor("the contacts", () -> people.findViewHolderForAdapterPosition(1) != null);
        System.out.println("PEOPLE: " + texts(people));
        people.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_selcect).performClick();
        people.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_selcect).performClick();
        shadowOf(pick).clickMenuItem(R.id.action_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_title)).setText("舞蹈群");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor("the group", () -> pick.isFinishing());
        Db.Row group = server.db().t("groups").get(0);
        assertEquals("舞蹈群", group.s("groupName"));
        assertEquals(3, group.l("members").size());

        NIMClient.getService(AuthService.class).logout();
        ContactsActivity contacts = open(ContactsActivity.class);
        ((ViewPager) contacts.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor("the groups tab", () -> page(contacts, 2) != null && page(contacts, 2).getView() != null);
        RecyclerView groups = page(contacts, 2).getView().findViewById(R.id.recyclerView);
        waitFor("the groups", () -> groups.findViewHolderForAdapterPosition(0) != null);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the team chat", () -> shadowOf(contacts).peekNextStartedActivity() != null);
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals(group.s("groupId"), chat.getStringExtra(MessageActivity.EXTRA_SESSION_ID));
        assertEquals(SessionTypeEnum.Team, chat.getSerializableExtra(MessageActivity.EXTRA_SESSION_TYPE));
        MessageActivity session = start(MessageActivity.class, chat).get();
        ListView messages = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) session.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        System.out.println("CHAT: " + texts(session.getWindow().getDecorView()));
    }

    @Test
    public void studentsByInitialOpenTheirHome() {
        signIn("13800000001", "student123");
        ContactsActivity contacts = open(ContactsActivity.class);
        waitFor("the students tab", () -> page(contacts, 0) != null && page(contacts, 0).getView() != null);
        RecyclerView students = page(contacts, 0).getView().findViewById(R.id.recyclerView);
        waitFor("the students", () -> students.findViewHolderForAdapterPosition(0) != null);
        System.out.println("STUDENTS: " + texts(students));
        students.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent home = shadowOf(contacts).getNextStartedActivity();
        assertEquals(UserHomeIMActivity.class.getName(), home.getComponent().getClassName());
        System.out.println("HOME: " + home.getStringExtra("USER_ID_TAG"));
    }

    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_4));
    }

    private static Fragment page(ContactsActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(i);
    }
}
