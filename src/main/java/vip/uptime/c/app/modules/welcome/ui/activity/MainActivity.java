/*
 * Runs the app's main screen. On start it asks for runtime permissions and has the injected
 * presenter check the app version. On resume it fetches user info and the notice count, at most
 * once every ten seconds. The presenter answers through the View2 callbacks, which update the
 * bottom layout's badges, start a version update or post a UserInfoLoadedEvent. EventBus events
 * from elsewhere redraw the bottom layout, refresh the notice count or update its badges; the
 * activity registers for them in onResume and unregisters in onDestroy.
 */
package vip.uptime.c.app.modules.welcome.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import io.reactivex.annotations.Nullable;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.app.event.CountEvent;
import vip.uptime.app.event.LayoutInvalidateEvent;
import vip.uptime.app.event.LayoutRedrawEvent;
import vip.uptime.app.event.NoticeCountRefreshEvent;
import vip.uptime.app.event.PermissionChangeEvent;
import vip.uptime.app.event.UserInfoLoadedEvent;
import vip.uptime.c.app.modules.studio.entity.AppVersionEntity;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.welcome.contract.MainContract;
import vip.uptime.c.app.modules.welcome.di.component.DaggerMainComponent;
import vip.uptime.c.app.modules.welcome.di.module.MainModule;
import vip.uptime.c.app.modules.welcome.presenter.MainPresenter;
import vip.uptime.c.app.utils.NotificationsUtils;
import vip.uptime.c.app.utils.VersionUpdateUtils;
import vip.uptime.c.app.widget.MainBottomLayout;
import vip.uptime.core.base.BaseActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View2 {
    /**
     * The binding class fills this from R.id.majorLayout, so it is non-null only between binding
     * and unbind.
     */
    @BindView(R.id.majorLayout)
    MainBottomLayout mainBottomLayout;

    /**
     * The members injector sets this during setupActivityComponent, and every request method below
     * dereferences it.
     */
    @Nullable

    public MainPresenter presenter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component plus a MainModule that wraps this
        // activity as the view, then injects this instance's fields.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Runtime permission prompts only exist from API 23 on; older versions grant these
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS
                    }, 123);
        }
        NotificationsUtils.requestPermission(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The version check is skipped only when the login state is "Successful" but no user bean
        // is saved. A missing or any other login state still reaches requestAppVersion.
        String loginState = DataHelper.getStringSF(MainActivity.this, "LOGIN_STATE");
        if (loginState != null) {
            if ("Successful".equals(loginState)) {
                UserEntity bean = (UserEntity) DataHelper.getDeviceData(MainActivity.this, "KEY_USER_BEAN");
                if (bean == null) {
                    return;
                }
            }
        }
        // 检查APP版本
        presenter.requestAppVersion();
    }

    /**
     * Time in milliseconds of the last resume that sent requests; it starts at 0, so the first
     * resume always passes the throttle.
     */
    private long lastResumeTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Registration comes before the throttle check, so events still arrive after a throttled
        // resume, and the isRegistered guard stops a second registration on later resumes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Throttle: after a fetch at t=0, a resume at t=5000 ms returns without requests, while a
        // resume at t=12000 ms fetches again and stores 12000.
        if (System.currentTimeMillis() - lastResumeTime < 10000) {
            return;
        }
        lastResumeTime = System.currentTimeMillis();
        presenter.requestUserInfo();
        presenter.requestNoticeCount();

    }

    /**
     * Static, so it is shared by every instance; the timer thread below clears it.
     */
    private static Boolean exitPressed = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a toast and consumes the event. A second press within 2000 ms
        // finds the flag still set and falls through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!exitPressed) {
                exitPressed = true;
                AppUtils.makeText(this, R.string.exit_toast);
                final Timer exitTimer = new Timer();
                exitTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        exitPressed = false;
                        exitTimer.cancel();
                    }
                }, 2000);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Subscribers run on the main thread because they touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LayoutInvalidateEvent event) {
        mainBottomLayout.invalidate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LayoutRedrawEvent event) {
        mainBottomLayout.invalidate();
    }

    /**
     * This on-demand refresh bypasses the ten-second throttle in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeCountRefreshEvent event) {
        presenter.requestNoticeCount();
    }

    /**
     * This count goes to showMessageRedIM, a different badge from the notice count that
     * showNoticeCount passes to showMessageRed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountEvent event) {
        mainBottomLayout.showMessageRedIM(event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissionChangeEvent event) {
        mainBottomLayout.invalidatePermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showAppVersion(ResultData<AppVersionEntity> resultData) {
        // An update starts only when the server's version code is strictly higher. For example,
        // installed 12 with server "13" starts one, and server "12" does nothing.
        if (resultData.getData() != null && resultData.getData().getAppVersionCode() != null) {
            int versionCode = DeviceUtils.getVersionCode(this);
            int appVersionCode = Integer.parseInt(resultData.getData().getAppVersionCode());
            if (versionCode < appVersionCode) {
                new VersionUpdateUtils().update(this, resultData.getData());
            }
        }
    }

    @Override
    public void showUserInfo(UserEntity resultData) {
        // The entity itself is not used here; the event only tells other subscribers that user
        // info has loaded.
        EventBus.getDefault().post(new UserInfoLoadedEvent());
    }

    @Override
    public void showNoticeCount(String count) {
        // A null or empty count leaves the badge unchanged.
        if (!TextUtils.isEmpty(count)) {
            mainBottomLayout.showMessageRed(Integer.parseInt(count));
        }
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    /**
     * Returns this activity, which showMessage uses as the context for its toast.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
