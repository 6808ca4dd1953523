/*
 * Bottom sheet across the full screen width for picking one of two fixed role names. Each option
 * row passes its hard-coded string to the listener, if set, and then dismisses; cancel dismisses
 * without any callback.
 */
package vip.uptime.c.app.widget.dialog;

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

public class SelectUserRoleDialog {

    /**
     * ll_0 always reports "老师" and ll_1 always reports "学员". Swapping the ids in the layout would
     * swap the reported roles.
     */
    private LinearLayout ll_0;
    private LinearLayout ll_1;

    private DialogOnConfirmListener dialogOnConfirmListener;

    private Dialog dialog;
    private View view;
    private TextView tv_cancel;

    public SelectUserRoleDialog(Context context) {
        this.dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_sel_user_role, null);

        this.dialog.setContentView(view);

        //获得dialog的window窗口
        Window window = this.dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);

        //获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //窗口的宽度填充屏幕
        lp.width = AppUtils.getScreenWidth(context);

        //将属性设置给窗体
        window.setAttributes(lp);

        ll_0 = (LinearLayout) view.findViewById(R.id.ll_0);
        ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap only closes the sheet.
                if (SelectUserRoleDialog.this.dialogOnConfirmListener != null) {
                    SelectUserRoleDialog.this.dialogOnConfirmListener.onConfirm("学员");
                }

                dialog.dismiss();
            }
        });

        ll_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SelectUserRoleDialog.this.dialogOnConfirmListener != null) {
                    // Same pattern as ll_1: optional callback first, then dismiss.
                    SelectUserRoleDialog.this.dialogOnConfirmListener.onConfirm("老师");
                }

                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback here, so a caller waiting for a role simply never hears back.
                dialog.dismiss();
            }
        });


    }

    //显示dialog的方法
    public void show() {
        this.dialog.show();
    }

    public void setOnDialogOnConfirmListener(DialogOnConfirmListener onConfirmListener) {
        this.dialogOnConfirmListener = onConfirmListener;
    }

    //接口和写接口实现的方法
    public interface DialogOnConfirmListener {

        /**
         * Receives one of the two literal role strings above, never free text.
         */
        void onConfirm(String roleName);
    }
}
