/*
 * Shows an about screen with the app version and three tappable rows. Tapping a row opens a web
 * page in the app's web activity, copies an email address to the clipboard with a toast, or opens
 * the dialer after a phone permission check. initView creates the RxPermissions helper that the
 * phone row passes to the permission request, so initView must run before that row is tapped.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.utils.PermissionUtils;
import vip.uptime.c.app.widget.CommonWebActivity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DeviceUtils;

/**
 * 关于我们Activity
 *
 */

public class AboutusActivity extends BaseToolbarActivity {
    /**
     * Created in initView and handed to PermissionUtils.callPhone; it stays null until initView
     * runs.
     */
    private RxPermissions rxPermissions;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_aboutus;
    }

    @BindView(R.id.tv_versionName)
    TextView tvVersionName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Prefixes the version name with "v", so a version name of 1.2.0 is shown as v1.2.0.
        String versionName = "v" + DeviceUtils.getVersionName(this);

        tvVersionName.setText(versionName);
    }

    /**
     * 官方网址
     */
    @OnClick(R.id.ll_officialwebsite)
    void onClickOfficialWebsite() {
        CommonWebActivity.start(this, "示例", "https://www.company.example/");
    }

    /**
     * 官方邮箱
     */
    @OnClick(R.id.lly_OfficialMailbox)
    void onClickOfficialMailbox() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Replaces whatever the system clipboard held before; the toast tells the user to paste
        // the address into their mail app.
        cm.setText("info@company.example");
        AppUtils.makeText(this, "复制成功，粘贴到邮箱和我们联系哦");
    }

    /**
     * 举报电话
     */
    @OnClick(R.id.ll_ReportPhone)
    void onClickReportPhone() {
        PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to start the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000"));
                startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // Runs when the phone permission is denied; the user gets a toast and the dialer
                // is not opened.
                AppUtils.makeText(AboutusActivity.this, "应用没有权限");
            }

            // When the user has chosen never to be asked again, nothing happens and no message is
            // shown.
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions);
    }


}
