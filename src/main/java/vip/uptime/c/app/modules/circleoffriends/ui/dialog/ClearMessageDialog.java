/*
 * Shows a bottom-anchored action sheet, as wide as the screen, with a clear option and a cancel
 * option, and reports a tap on clear to one listener. The constructor builds and wires the whole
 * dialog, so setListener and show can then be called in either order. The listener field is read
 * when the user taps, so whichever listener was set last at that moment is the one called.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

public class ClearMessageDialog {

    private Dialog dialog;
    private View contentView;
    private TextView clearText;
    private TextView cancelText;
    private OnClearListener listener;

    public ClearMessageDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // Inflated with a null parent, so the root's own layout width is not applied; the window
        // width set below decides how wide the sheet is.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_dynamic_message_clear, null);
        clearText = (TextView) contentView.findViewById(R.id.tv_message_clear);
        cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);

        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        dialogWindow.setAttributes(lp);

        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional: with none set, tapping clear only closes the dialog.
                // The callback runs before dismiss, so it fires while the dialog is still on
                // screen. Cancel never calls the listener.
                if (listener != null) listener.onClear();
                dialog.dismiss();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setListener(OnClearListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public interface OnClearListener {
        void onClear();
    }
}
