/*
 * Shows a centered preview of an image file that the user must accept or reject. show(path) stores
 * the path, decodes the file into the image view when it exists, then opens the dialog. Confirm
 * hands the stored path to the listener and cancel calls onCanael; both then dismiss. The dialog
 * is not cancelable and no other code dismisses it, so one of the two buttons closes it.
 */
package vip.uptime.c.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

public class SelectFaceDialog {

    private DialogOnConfirmListener dialogOnConfirmListener;

    private Dialog dialog;
    private View view;
    private TextView tvConfirm;
    private TextView tvCancel;
    private ImageView ivContent;
    private Context context;
    /**
     * Written by show and read by the confirm handler, so confirm reports the path from the latest
     * show.
     */
    private String path;


    public SelectFaceDialog(Context context) {
        this.dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);

        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_sel_face, null);

        this.dialog.setContentView(view);
        // Back press and outside touches cannot close it, so a set listener hears about each close
        // through one of its two methods.
        this.dialog.setCancelable(false);

        this.context = context;

        //获得dialog的window窗口
        Window window = this.dialog.getWindow();
        //设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);

        //获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //窗口的宽度
        lp.width = AppUtils.dip2px(context, 200);

        //将属性设置给窗体
        window.setAttributes(lp);

        ivContent = (ImageView) view.findViewById(R.id.iv_content);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SelectFaceDialog.this.dialogOnConfirmListener != null) {
                    SelectFaceDialog.this.dialogOnConfirmListener.onConfirm(path);
                }

                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the other dialogs' cancel buttons, this one notifies the listener.
                if (SelectFaceDialog.this.dialogOnConfirmListener != null) {
                    SelectFaceDialog.this.dialogOnConfirmListener.onCanael();
                }

                dialog.dismiss();
            }
        });


    }

    //显示dialog的方法
    public void show(String path) {
        this.path = path;
        File file = new File(path);

        // For a missing file the image view keeps whatever bitmap it held before, but the dialog
        // still opens and confirm still returns the path.
        if(file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            ivContent.setImageBitmap(bitmap);
        }

        this.dialog.show();
    }

    public void setOnDialogOnConfirmListener(DialogOnConfirmListener onConfirmListener) {
        this.dialogOnConfirmListener = onConfirmListener;
    }

    //接口和写接口实现的方法
    public interface DialogOnConfirmListener {
        void onCanael();
        void onConfirm(String path);
    }
}
