/*
 * Shows the NIM recent-contacts list inside the rong_content frame, first logging in through
 * NimLoginManager when the client is not already logged in. It also asks for the microphone
 * permission on every initData, and if that is refused it shows a dialog that can open the app's
 * system settings page. The same NimLoginManager instance used for login2 has logout2 called on it
 * in onDestroy.
 */
package vip.uptime.c.app.modules.message.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.luck.picture.lib.permissions.RxPermissions;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import vip.uptime.c.app.R;
import vip.uptime.app.modules.im.login.NimLoginManager;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;

public class IMMessageFragment extends BaseFragment {

    /**
     * One manager per fragment instance, shared by login2 in initData and logout2 in onDestroy.
     */
    private NimLoginManager imLoginHelper=new NimLoginManager();

    @BindView(R.id.rong_content)
    FrameLayout rongContentFrameLayout;


    private RxPermissions permissions;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_im, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusCode state = NIMClient.getStatus();
        // When already logged in, the list is shown at once; otherwise it is added only from
        // onLoginSuccess.
        if (StatusCode.LOGINED == state) {
            showRecentContacts();
        } else {
            imLoginHelper.login2(getContext(), true, new NimLoginManager.LoginCallback() {
                @Override
                public void onStartProgressDialog() {
                    startProgressDialog();
                }

                @Override
                public void onStopProgressDialog() {
                    stopProgressDialog();
                }

                @Override
                public void onLoginSuccess() {
                    showRecentContacts();
                }
            });
        }

        // The permission request runs whatever the login state, while a login may still be
        // pending.
        requestRecordPermission();


    }

    /**
     * Adds the recent contacts fragment to rong_content unless one is already there.
     */
    private void showRecentContacts() {
        // The new fragment is created before the check and thrown away if the frame already holds
        // one, so repeated calls never stack a second list in the frame.
        Fragment fragment = new RecentContactsFragment();

        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentById(R.id.rong_content) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.rong_content, fragment);
        transaction.commit();
    }

    private void requestRecordPermission() {
        // The permissions helper is created again on every call and is tied to the current
        // activity.
        permissions = new RxPermissions(getActivity());
        permissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        handlePermission(value);
                    }

                    public void handlePermission(Boolean isPermiss) {
                        // A grant does nothing; only false opens the dialog, and errors are
                        // ignored.
                        if (!isPermiss) {//记录音频为必选权限
                            showPermissionDialog(getActivity());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The negative button only closes the dialog; the positive one closes it and opens this
     * package's settings screen.
     */
    public void showPermissionDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("麦克风权限未授权");
        builder.setMessage("本操作需要你的授权，请你在手机设置中为我们开启权限");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent();
                // SDK 9 and later use the application-details action with a package: URI; 8 and
                // earlier name the settings app's InstalledAppDetails screen directly and pass the
                // package name as an extra.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
                }
                activity.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // Colours are set after show(), because getButton only returns the buttons once the dialog
        // has been shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#333333"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#9c9c9c"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs even when initData found the client already logged in and never called login2.
        imLoginHelper.logout2();
    }


}
