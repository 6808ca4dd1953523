/*
 * Checks that the home tab builds one pager page for the office the user may choose, titled with
 * that office's name, and fills that page's section list. It also checks that the tabs are rebuilt
 * when the user's info is reloaded. An extra student role for company 21 is seeded before signing
 * in and removed later, so the reload sees a changed set of roles.
 */
package vip.uptime.c.app.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.robolectric.Shadows;

import server.Db;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.home.ui.fragment.HomeFragment;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;

public class HomeJobTest extends JobTestBase {
    @Test
    public void homeHasATabForTheChosenOfficeAndStacksItsSections() {
        Db.Row role = server.db().add("roles", Db.row("userId", "1001", "companyId", "21", "roleId", "student", "roleEnname", "student", "roleName", "学员"));
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.baseFragmentContainer, new HomeFragment()).commitNow();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("星光舞蹈工作室", pager.getAdapter().getPageTitle(0).toString());
        // The pager's page fragment is added through posted work, so the main looper is idled
        // before its view is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0).getView().findViewById(R.id.recyclerView);
        waitFor("the sections", () -> texts(list).contains("在学课程"));
        // The three course types must appear one after another, in this order, in the listed
        // texts.
        assertTrue("every course type in the strip", texts(list).contains("中国舞\n爵士舞\n街舞\n"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the bought course", () -> texts(list).contains("芭蕾基础"));

        android.support.v4.view.PagerAdapter before = pager.getAdapter();
        server.db().t("roles").remove(role);
        main.presenter.requestUserInfo();
        // A new adapter instance proves the tabs were rebuilt rather than kept, and the count
        // shows there is still one page after the role is gone.
        waitFor("the tabs rebuilt", () -> pager.getAdapter() != before && pager.getAdapter().getCount() == 1);
    }
}
