/*
 * Shows a prompt for a new app version and, on confirmation, downloads and installs the APK while
 * a progress dialog tracks the download. update stores the context in mContext, which download and
 * its callbacks then read, so update must run first. Progress arrives through InstallUtils
 * callbacks that update three views. On completion the file path goes to InstallUtils.installAPK
 * with a FileProvider authority and the progress dialog closes. On failure a toast is shown and
 * the dialog closes. A forced update hides the cancel button and makes the prompt uncancelable.
 */
package vip.uptime.c.app.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.entity.AppVersionEntity;
import vip.uptime.core.utils.AppUtils;

public class VersionUpdateUtils {

    /**
     * Kept as a field because download and the anonymous callbacks need the context after update
     * has returned.
     */
    private Context mContext;

    public void update(Context context, AppVersionEntity uInfo) {
        mContext = context;
        final AlertDialog dialog = new AlertDialog.Builder(context).
                setTitle("发现新版本啦").
                setMessage(uInfo.getUpdateInfo()).
                setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The download shows its own dialog, so dismissing the prompt here does
                        // not close the progress display.
                        download(uInfo.getAppAddress());
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        // AlertDialog buttons exist only once the dialog is shown, so the hiding and recoloring
        // below must come after this call.
        dialog.show();
        // Only the string "1" forces the update. With the cancel button gone and back or outside
        // taps ignored, "立即更新" is the only way out.
        if ("1".equals(uInfo.getForceUpdate())) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
            dialog.setCancelable(false);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_33));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.color_9c));
    }

    private void download(String address) {
        // With a null parent, the layout's root layout params are not applied, and the dialog
        // window decides the size instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_update_progress, null);
        final AlertDialog updateProgress = new AlertDialog.Builder(mContext)
                .setCancelable(false).setView(view).create();
        // The transparent window background lets the inflated layout's own background and shape
        // show through.
        updateProgress.getWindow().setBackgroundDrawableResource(R.color.transparent);
        updateProgress.show();
        WindowManager.LayoutParams params =
                updateProgress.getWindow().getAttributes();
        // For example, a 1080 px wide screen gives a dialog width of 864 px.
        params.width = (int) (AppUtils.getScreenWidth(mContext) * 0.8);
        updateProgress.getWindow().setAttributes(params);

        final TextView progress_percent = (TextView) view.findViewById(R.id.progress_percent);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        final TextView progress_number = (TextView) view.findViewById(R.id.progress_number);
        new InstallUtils
                (mContext, address,
                        new InstallUtils.DownloadCallBack() {
                            @Override
                            public void onStart() {
                                progress_percent.setText("0%");
                                progress_number.setText("0/100");
                                progressBar.setProgress(0);
                            }

                            @Override
                            public void onComplete(String path) {
                                // Installation is started before the progress dialog is closed. An
                                // install failure shows the exception text in a toast.
                                InstallUtils.installAPK(mContext, path, "vip.uptime.c.app.fileprovider", new InstallUtils.InstallCallBack() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        Toast.makeText(mContext, "安装失败:" + e.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // The text is set to 100% just before the dialog is cancelled.
                                progress_percent.setText("100%");
                                updateProgress.cancel();
                            }

                            @Override
                            public void onLoading(long total, long current) {
                                // The percentage uses long integer division, so 512000 of 2048000
                                // bytes gives 25. A total of 0 makes the division throw
                                // ArithmeticException.
                                progress_percent.setText((int) (current * 100 / total) + "%");
                                progressBar.setProgress((int) (current * 100 / total));
                                progress_number.setText(current * 100 / total + "/100");
                            }

                            @Override
                            public void onFail(Exception e) {
                                // Unlike the install failure, the exception detail is not shown to
                                // the user here.
                                Toast.makeText(mContext, "下载失败!", Toast.LENGTH_SHORT).show();
                                updateProgress.cancel();
                            }
                        }).downloadAPK();
    }
}
