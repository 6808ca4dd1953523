/*
 * Checks that a banner link and an explicitly titled link both open the common web page. The
 * banner link must load the expected address, and the titled link must also set the toolbar title.
 */
package vip.uptime.c.app.modules.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.c.app.widget.CommonWebActivity;

public class WebPageJobTest extends JobTestBase {
    @Test
    public void bannerLinkAndTitledLinkOpenInTheWebPage() {
        // The first course-hall banner gets a link with no scheme.
        server.db().where("banners", "kind", "kcd").get(0).put("hrefUrl", "www.example.com/kcd");
        signIn("13800000001", "student123");
        MainActivity main = open(MainActivity.class);
        ViewGroup banner = main.findViewById(R.id.banner);
        waitFor("the banner", () -> banner.getVisibility() == View.VISIBLE
                && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        CommonWebActivity web = start(CommonWebActivity.class, next).get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals("http://www.example.com/kcd", shadowOf(webView).getLastLoadedUrl());

        // The static start helper is called directly, and the opened page must show both the title
        // and the address it was given.
        CommonWebActivity.start(main, "用户隐私协议", "http://static.example/yinsi.html");
        web = start(CommonWebActivity.class, shadowOf(main).getNextStartedActivity()).get();
        assertEquals("用户隐私协议", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("http://static.example/yinsi.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
