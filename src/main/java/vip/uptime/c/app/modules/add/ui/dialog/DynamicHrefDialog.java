/*
 * Shows a centered dialog with a title field and a second text field, and hands both texts to a
 * registered listener when submit is tapped. The constructor inflates the layout, sizes the window
 * and wires both buttons, so show() only has to display it. onSubmit fills the fields beforehand
 * and puts the cursor at the end of each. Submit and cancel both close the dialog, so a shown
 * instance lasts until one of them is tapped.
 */
package vip.uptime.c.app.modules.add.ui.dialog;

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

public class DynamicHrefDialog {

    private Dialog dialog;
    private View view;
    private TextView submitButton;
    private EditText remarksInput;
    private TextView cancelButton;
    private OnSubmitListener listener;
    private EditText titleInput;

    public DynamicHrefDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_sel_dynamic_href, null);
        submitButton = (TextView) view.findViewById(R.id.tv_submit);
        remarksInput = (EditText) view.findViewById(R.id.et_remarks);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        titleInput = (EditText) view.findViewById(R.id.et_title);

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus AppUtils.dip2px(context, 80f), and with CENTER
        // gravity that space is split between both sides. For example, if dip2px returned 240 on a
        // 1080-pixel screen, the dialog would be 840 pixels wide.
        lp.width = AppUtils.getScreenWidth(context) - AppUtils.dip2px(context, 80f);
        dialogWindow.setAttributes(lp);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the typed text is thrown away, but the dialog is still
                // dismissed below.
                if (listener != null) {
                    String title = titleInput.getText().toString();
                    String value = remarksInput.getText().toString();
                    listener.onSubmit(title, value);
                }
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Despite its name, this only pre-fills the inputs and is not called by the submit button. The
     * isEmpty checks skip setSelection for null or empty values, so length() is never called on
     * null.
     */
    public void onSubmit(String title, String href) {
        titleInput.setText(title);
        remarksInput.setText(href);
        if (!TextUtils.isEmpty(title)) {
            titleInput.setSelection(title.length());
        }
        if (!TextUtils.isEmpty(href)) {
            remarksInput.setSelection(href.length());
        }
    }

    public void show() {
        dialog.show();
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the raw field text, which can be empty strings because the submit handler does no
     * checks.
     */
    public interface OnSubmitListener {
        void onSubmit(String title, String remarks);
    }
}
