/*
 * Shows a caller-supplied content view in a dialog window placed just above an on-screen anchor
 * view and horizontally near the anchor's center, using a smaller upward offset when isCompat is
 * true.
 */
package vip.uptime.c.app.widget.copy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

/**
 * 显示在目标 View 上方的复制弹框
 */
public class CopyDialog extends Dialog {
    public CopyDialog(@NonNull Context context, View copyView, View originalView, boolean isCompat) {
        super(context, R.style.copyDialog);
        setContentView(copyView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();


        // With LEFT|TOP gravity, params.x and params.y are offsets from the top-left corner, so
        // the anchor's screen coordinates can be used directly.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        final Rect outRect = new Rect();
        // The anchor's visible bounds in screen coordinates decide where the window appears.
        originalView.getGlobalVisibleRect(outRect);

        int newLeft = outRect.left;
        int anchor_width = outRect.right - outRect.left;
        // 全屏时与目标 View 的纵向偏移较小
        if (isCompat) {
            // Example: an anchor from left 100 to right 300 gives x = 100 + 100 minus
            // AppUtils.dip2px(context, 33).
            params.x = newLeft + anchor_width / 2 - AppUtils.dip2px(context, 33);
            params.y = outRect.top - AppUtils.dip2px(context, 40);
        } else {
            params.x = newLeft + anchor_width / 2 - AppUtils.dip2px(context, 33);
            params.y = outRect.top - AppUtils.dip2px(context, 65);
        }
        window.setAttributes(params);

    }
}
