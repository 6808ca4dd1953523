/*
 * Shows a centred dialog where the user types a group chat name. Submit checks the text, passes it
 * to the listener and closes the dialog, while cancel only closes it. Callers build the dialog,
 * may call setOnConfirmListener, then call show. The listener is read only when submit is clicked,
 * so it can be set even after show.
 */
package vip.uptime.app.modules.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

public class GroupNameDialog {
    private Dialog dialog;
    private View contentView;
    private OnConfirmListener onConfirmListener;
    private TextView submitView;
    private TextView cancelView;
    private EditText nameInput;

    /**
     * Inflates the layout and looks up the three views once. The click handlers below keep context
     * for the toast and read nameInput and onConfirmListener only when clicked.
     */
    public GroupNameDialog(final Context context) {
        this.dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_contacts_im_title, null);
        submitView = (TextView) contentView.findViewById(R.id.tv_submit);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        nameInput = (EditText) contentView.findViewById(R.id.et_title);

        // 将布局设置给Dialog
        this.dialog.setContentView(contentView);
        Window dialogWindow = this.dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //宽度
        lp.width = AppUtils.getScreenWidth(context) - AppUtils.dip2px(context, 80);
        dialogWindow.setAttributes(lp);

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and returns without dismissing, so the user can
                // keep typing. A name made only of spaces is not empty and passes this check.
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    AppUtils.makeText(context, "请输入群聊名称");
                    return ;
                }
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(nameInput.getText().toString());
                }
                // Dismisses even when no listener is set, and in that case the typed name is
                // dropped.
                dialog.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    public void show() {
        this.dialog.show();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String title);
    }
}
