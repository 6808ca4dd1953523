package vip.uptime.c.app.modules.user;

import android.widget.EditText;
import org.junit.Test;
import vip.uptime.c.app.JobTestBase;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.ui.activity.LoginActivity;
import vip.uptime.c.app.modules.user.ui.activity.SettingActivity;

public class TmpDebugH9Test extends JobTestBase {
    @Test
    public void a() {
        signIn("13800000003", "student123");
        SettingActivity setting = open(SettingActivity.class);
        setting.findViewById(R.id.txt_logout).performClick();
    }
    @Test
    public void b() {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_user_name)).setText("13800000003");
        ((EditText) login.findViewById(R.id.edit_user_password)).setText("student123");
        login.findViewById(R.id.btn_login).performClick();
        try { waitFor("x", () -> savedUser() != null); } catch (AssertionError e) {
            System.out.println("DBG toast=" + latestToast() + " finishing=" + login.isFinishing() + " destroyed=" + login.isDestroyed());
            throw e;
        }
    }
}
