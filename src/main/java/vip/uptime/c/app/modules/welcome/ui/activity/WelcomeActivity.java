/*
 * Shows a full-screen splash and then routes the user. With the "Awaken" extra it first opens a
 * detail screen for the given module type and id, and routes once that screen returns. Otherwise a
 * background thread waits two seconds before routing. Routing opens MainActivity when the stored
 * login state is "Successful" and SmsLoginActivity otherwise, and finishes this activity either
 * way.
 */
package vip.uptime.c.app.modules.welcome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import vip.uptime.c.app.modules.user.ui.activity.SmsLoginActivity;
import vip.uptime.c.app.utils.ActivityJumpUtils;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Request code for the detail screen; onActivityResult ignores both it and the result code, so
     * any return leads to routing.
     */
    private final int resultRequestCode = 10000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示APP欢迎界面, 并且延时2秒
        AppUtils.statuFullScreen(this);
        if (getIntent().getBooleanExtra("Awaken", false)) {
            //唤醒
            ActivityJumpUtils.jumpDetailsForResult(WelcomeActivity.this, getIntent().getStringExtra("ModuleType"), getIntent().getStringExtra("ModuleId"), resultRequestCode);
        } else {
            //显示APP闪屏
            startSplashTimer();
        }

    }

    /**
     * 启动闪屏的计时器
     */
    public void startSplashTimer() {
        //启动线程实现闪屏效果
        new Thread() {
            public void run() {
                super.run();
                try {
                    // The sleep runs off the main thread so the splash stays responsive; if the
                    // thread is interrupted, routing never happens.
                    Thread.sleep(2 * 1000);
                    jumpToNextPage();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }.start();
    }

    /**
     * 跳转到下一个界面
     */
    private void jumpToNextPage() {
        // Both a null state and any value other than "Successful" lead to SMS login.
        String loginState = DataHelper.getStringSF(this, "LOGIN_STATE");
        if (loginState != null) {
            if ("Successful".equals(loginState)) {
                AppUtils.startActivity(this, MainActivity.class);
                finish();
            } else {
                AppUtils.startActivity(this, SmsLoginActivity.class);
                finish();
            }
        } else {
            AppUtils.startActivity(this, SmsLoginActivity.class);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        jumpToNextPage();
    }

}
