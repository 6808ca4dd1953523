package vip.uptime.c.app.modules.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.message.ui.fragment.MessageFragment;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class MessageTabJobTest extends JobTestBase {

    @Test
    public void messageTabShowsRecentChatsAfterImLogin() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.widget_main_btn_4).performClick();
        waitFor("the message tab", () -> tab(main) != null && tab(main).getView() != null);
        ViewPager pager = tab(main).getView().findViewById(R.id.viewpager);
        System.out.println("TABS: " + texts(tab(main).getView()) + " pages=" + pager.getAdapter().getCount());
    }

    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_4));
    }
}
