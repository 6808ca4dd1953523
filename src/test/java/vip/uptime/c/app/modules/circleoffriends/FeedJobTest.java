package vip.uptime.c.app.modules.circleoffriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.ui.fragment.CircleOfFriendsFragment;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class FeedJobTest extends JobTestBase {

    @Test
    public void feedShowsDynamics() {
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.widget_main_btn_2).performClick();
        waitFor("feed fragment", () -> main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_2)) != null);
        CircleOfFriendsFragment feed = (CircleOfFriendsFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.widget_main_btn_2));
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        waitFor("feed items", () -> list.getAdapter().getItemCount() > 2);
        System.out.println("TEXTS: " + texts(list));
    }
}
