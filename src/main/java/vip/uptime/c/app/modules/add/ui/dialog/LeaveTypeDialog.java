/*
 * Shows a full-width sheet at the bottom of the screen with three leave-reason rows and a cancel
 * button. Tapping a row passes that row's fixed label string to the registered listener and then
 * dismisses. The constructor does all inflation and wiring, so callers only set a listener and
 * call show(). Cancel dismisses without any callback.
 */
package vip.uptime.c.app.modules.add.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

/**
 * 选择请假弹出框
 */
public class LeaveTypeDialog {

    private Dialog dialog;
    private View view;
    private LinearLayout llSick;
    private LinearLayout llUrgent;
    private LinearLayout llOther;
    private TextView cancelButton;
    private OnLeaveTypeListener listener;

    public LeaveTypeDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_sel_leave, null);
        // Rows map by id in order: ll_0 is the first reason, ll_1 the second, ll_2 the "other"
        // choice.
        llSick = (LinearLayout) view.findViewById(R.id.ll_0);
        llUrgent = (LinearLayout) view.findViewById(R.id.ll_1);
        llOther = (LinearLayout) view.findViewById(R.id.ll_2);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // BOTTOM gravity together with the full screen width below makes the dialog sit as a sheet
        // along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);
        dialogWindow.setAttributes(lp);

        llSick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row handler does the same thing: with no listener it skips the callback but
                // still dismisses. Only the string passed differs.
                if (listener != null) {
                    String content = "生病了";
                    listener.onTypeSelected(content);
                }
                dialog.dismiss();
            }
        });

        llUrgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    String content = "有重要且紧急的事";
                    listener.onTypeSelected(content);
                }
                dialog.dismiss();
            }
        });


        llOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    String content = "其他";
                    listener.onTypeSelected(content);
                }
                dialog.dismiss();
            }
        });

        // Cancel closes the sheet without calling the listener, so the caller gets no signal that
        // nothing was chosen.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void setOnLeaveTypeListener(OnLeaveTypeListener listener) {
        this.listener = listener;
    }

    /**
     * The type argument is one of the three fixed label strings above, never user-typed text.
     */
    public interface OnLeaveTypeListener {
        void onTypeSelected(String type);
    }
}
