/*
 * Exercises the contact picker and the IM contact screens end to end against the test server,
 * signed in as the student whose IM account is 1001. One test builds a group from picked contacts,
 * finds it on the groups page and checks that tapping it starts a team chat with the stored
 * groupId. Another goes from a student row to that student's home, then to a P2P chat, and back to
 * the sender's home by tapping the sent message. The other two check adding picks to an existing
 * group and the guards for an empty pick or a missing name. Steps that depend on loaded data are
 * guarded by waitFor before any view is touched.
 */
package vip.uptime.c.app.modules.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
    public void createAGroupThenOpenItsTeamChat() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.widget_main_btn_4).performClick();
        waitFor("the message tab", () -> tab(main) != null && tab(main).getView() != null);
        tab(main).getView().findViewById(R.id.toolbar_img).performClick();
        // The toolbar image opens a PopupWindow, which is read through the application shadow's
        // latest popup; its first row starts the next activity.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.recyclerView);
        waitFor("the menu", () -> items.findViewHolderForAdapterPosition(0) != null);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the intent MainActivity started, so the picker is started here
        // by hand with that intent.
        ContactsIMActivity pick = start(ContactsIMActivity.class, next).get();
        RecyclerView people = pick.findViewById(R.id.recyclerView);
        waitFor("the contacts", () -> people.findViewHolderForAdapterPosition(1) != null);
        // Four names, one per row, in list order; waiting for position 1 only makes sure rows are
        // bound, not how many there are.
        assertEquals("陈静\n李思琪\n刘洋\n王浩\n", texts(people));
        people.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_selcect).performClick();
        shadowOf(pick).clickMenuItem(R.id.action_submit);
        // cancelled, one more picked: the group is made from the picks at the confirm
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        people.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_selcect).performClick();
        shadowOf(pick).clickMenuItem(R.id.action_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_title)).setText("舞蹈群");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor("the group", () -> pick.isFinishing());
        // The groups table starts empty, as the last test here asserts, so row 0 is the group just
        // created.
        Db.Row group = server.db().t("groups").get(0);
        assertEquals("舞蹈群", group.s("groupName"));
        // Three members are expected after two rows were ticked across the cancelled dialog and
        // the confirmed one.
        assertEquals(3, group.l("members").size());

        // The IM client is logged out first, so the group tap below is shown to start a team chat
        // without an IM login.
        NIMClient.getService(AuthService.class).logout();
        ContactsActivity contacts = open(ContactsActivity.class);
        ((ViewPager) contacts.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor("the groups tab", () -> page(contacts, 2) != null && page(contacts, 2).getView() != null);
        RecyclerView groups = page(contacts, 2).getView().findViewById(R.id.recyclerView);
        waitFor("the groups", () -> groups.findViewHolderForAdapterPosition(0) != null);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek leaves the intent queued, so the following getNextStartedActivity still returns it.
        waitFor("the team chat", () -> shadowOf(contacts).peekNextStartedActivity() != null);
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        // The session id is the groupId the server assigned, which ties the list row to the stored
        // group.
        assertEquals(group.s("groupId"), chat.getStringExtra(MessageActivity.EXTRA_SESSION_ID));
        assertEquals(SessionTypeEnum.Team, chat.getSerializableExtra(MessageActivity.EXTRA_SESSION_TYPE));
    }

    @Test
    public void aStudentFromTheListOpensAP2PChat() {
        signIn("13800000001", "student123");
        open(MainActivity.class);
        // The test waits for the IM client to reach LOGINED after MainActivity opens, before any
        // chat is tried.
        waitFor("the IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        ContactsActivity contacts = open(ContactsActivity.class);
        waitFor("the students tab", () -> page(contacts, 0) != null && page(contacts, 0).getView() != null);
        RecyclerView students = page(contacts, 0).getView().findViewById(R.id.recyclerView);
        waitFor("the students", () -> students.findViewHolderForAdapterPosition(0) != null);
        students.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent homeIntent = shadowOf(contacts).getNextStartedActivity();
        assertEquals(UserHomeIMActivity.class.getName(), homeIntent.getComponent().getClassName());
        // Row 0 of the students page is user 1002, passed under USER_ID_TAG.
        assertEquals("1002", homeIntent.getStringExtra("USER_ID_TAG"));
        UserHomeIMActivity home = start(UserHomeIMActivity.class, homeIntent).get();
        // A friends row appears on the server after the home screen starts; the send-message
        // button is pressed only after that.
        waitFor("the friendship", () -> !server.db().t("friends").isEmpty());
        // The click sits inside the condition, so it is repeated on every check until one of them
        // starts an activity.
        waitFor("the P2P chat", () -> {
            home.findViewById(R.id.ll_send_message).performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals("1002", chat.getStringExtra(MessageActivity.EXTRA_SESSION_ID));
        MessageActivity session = start(MessageActivity.class, chat).get();
        // Views are found by child index: the content root's child 0 is the message ListView and
        // child 1 the input bar, whose child 0 is the text field and child 1 the send button; any
        // change in that layout breaks these casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) session.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup inputBar = (ViewGroup) root.getChildAt(1);
        ((EditText) inputBar.getChildAt(0)).setText("你好");
        inputBar.getChildAt(1).performClick();
        ListView messages = (ListView) root.getChildAt(0);
        // A count of exactly one is the text just sent.
        waitFor("the message", () -> messages.getCount() == 1);
        // Tapping the message row opens its sender's home, 1001, the signed-in user's IM account.
        shadowOf(messages).performItemClick(0);
        Intent avatar = shadowOf(session).getNextStartedActivity();
        assertEquals(UserHomeIMActivity.class.getName(), avatar.getComponent().getClassName());
        assertEquals("1001", avatar.getStringExtra("USER_ID_TAG"));
    }

    @Test
    public void joinSelectedContactsToAGroup() {
        signIn("13800000001", "student123");
        // A mutable list goes into the seeded group, and the final assertion reads members through
        // this same reference.
        List<Object> members = new ArrayList<>(Arrays.asList("1001", "1002"));
        server.db().add("groups", Db.row("groupId", "7001", "groupName", "练功群", "ownerId", "1001", "members", members));
        // The groupId extra switches the picker to adding members to group 7001 instead of
        // creating a group.
        ContactsIMActivity pick = start(ContactsIMActivity.class,
                new Intent(app, ContactsIMActivity.class).putExtra("groupId", "7001")).get();
        RecyclerView people = pick.findViewById(R.id.recyclerView);
        waitFor("the contacts", () -> people.findViewHolderForAdapterPosition(0) != null);
        // Three rows here, against four when creating a group.
        assertEquals(3, people.getAdapter().getItemCount());
        people.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_selcect).performClick();
        shadowOf(pick).clickMenuItem(R.id.action_submit);
        waitFor("the join", () -> pick.isFinishing());
        assertEquals("添加成功", latestToast());
        // The join grows the list from 2 ids to 3.
        assertEquals(3, members.size());
    }

    @Test
    public void aGroupNeedsContactsAndAName() {
        signIn("13800000001", "student123");
        ContactsIMActivity pick = open(ContactsIMActivity.class);
        RecyclerView people = pick.findViewById(R.id.recyclerView);
        waitFor("the contacts", () -> people.findViewHolderForAdapterPosition(0) != null);
        shadowOf(pick).clickMenuItem(R.id.action_submit);
        assertEquals("请选择联系人", latestToast());
        people.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_selcect).performClick();
        shadowOf(pick).clickMenuItem(R.id.action_submit);
        // The name dialog is confirmed with its title left empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入群聊名称", latestToast());
        // The dialog stays open and no group row is written.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.db().t("groups").isEmpty());
    }

    /**
     * The message tab fragment is tagged with its bottom button's id as a string;
     * findFragmentByTag gives null while no such fragment exists, which the waits check.
     */
    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_4));
    }

    /**
     * FragmentPagerItemAdapter can return null for a page not yet created, so callers wait for a
     * non-null page that has a view.
     */
    private static Fragment page(ContactsActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(i);
    }
}
