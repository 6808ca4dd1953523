/*
 * Shows a 268 dp confirm/cancel dialog with a message and returns a caller-chosen Integer to the
 * listener when confirm is tapped. Every constructor calls init first, so the views exist before
 * the optional content and button text are applied.
 */
package vip.uptime.c.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

public class ReportDialog {
    private Dialog dialog;
    private TextView tv_confirm;
    private View inflate;
    private DialogOnConfirmListener dialogOnConfirmListener;
    private TextView tv_cancel;
    private TextView tv_content;
    /**
     * Passed unchanged to onConfirm; it stays null unless setValue is called before the tap.
     */
    private Integer value;

    public ReportDialog(Context context) {
        init(context);
    }

    public ReportDialog(Context context, String content) {
        // init must run before setText, because tv_content is only assigned inside init.
        init(context);

        tv_content.setText(content);
    }

    /**
     * Overrides the confirm button's layout text with the given label.
     */
    public ReportDialog(Context context, String content, String confirm) {
        init(context);

        tv_content.setText(content);
        tv_confirm.setText(confirm);
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    private void init(Context context) {
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);

        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
        tv_confirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        tv_content = (TextView) inflate.findViewById(R.id.tv_content);

        dialog.setContentView(inflate);

        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = AppUtils.dip2px(context, 268);
        window.setAttributes(layoutParams);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm only closes the dialog, the same as cancel.
                if (ReportDialog.this.dialogOnConfirmListener != null) {
                    ReportDialog.this.dialogOnConfirmListener.onConfirm(value);
                }

                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends nothing to the listener.
                dialog.dismiss();
            }
        });

    }

    public void setOnConfirmListener(ReportDialog.DialogOnConfirmListener onConfirmListener) {
        this.dialogOnConfirmListener = onConfirmListener;
    }


    //显示dialog的方法
    public void show() {
        // Nothing is reset here, so a reused instance shows the last text and value it was given.
        dialog.show();
    }


    public interface DialogOnConfirmListener {

        void onConfirm(Integer value);
    }
}
