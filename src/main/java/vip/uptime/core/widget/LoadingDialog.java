package vip.uptime.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The one waiting dialog of the app: a spinning progress bar over the screen that the user cannot
 * dismiss. Showing it again replaces the one shown.
 */
public final class LoadingDialog {
    private static Dialog mLoadingDialog;

    private LoadingDialog() {
    }

    public static void showWaittingDialog(Context context) {
        closeWaittingDialog();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLoadingDialog = dialog;
        dialog.show();
    }

    public static void closeWaittingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }
}
