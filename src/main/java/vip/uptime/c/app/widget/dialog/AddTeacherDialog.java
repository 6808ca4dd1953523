/*
 * Builds a bottom menu dialog from R.layout.dialog_add_teacher, as wide as the screen with
 * MATCH_PARENT height, offering four entries. A click on an entry is routed by view id to one
 * method of this class's own nested AddStudentListener, and then the dialog is dismissed. A click
 * on linearLayout matches no case and only dismisses. Callbacks go only to the listener set
 * through setAddStudentListener; without one, clicks just close the menu.
 */
package vip.uptime.c.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

public class AddTeacherDialog implements View.OnClickListener{

    private Dialog mDialog;
    private View view;

    private LinearLayout linearLayout;
    private LinearLayout ll_submit_dengji,ll_submit_baoming,ll_submit_daka,ll_submit_fadongtai;

    /**
     * Typed by the nested interface declared below in this class, not by the one in
     * AddStudentDialog.
     */
    private AddStudentListener addStudentListener;

    public AddTeacherDialog(Context context) {
        mDialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_add_teacher, null);
        mDialog.setContentView(view);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Screen-wide window aligned to the bottom; MATCH_PARENT height lets the layout span above
        // the entries.
        lp.width = AppUtils.getScreenWidth(context); // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);

        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        ll_submit_dengji = (LinearLayout) view.findViewById(R.id.ll_submit_dengji);
        ll_submit_baoming = (LinearLayout) view.findViewById(R.id.ll_submit_baoming);
        ll_submit_daka = (LinearLayout) view.findViewById(R.id.ll_submit_daka);
        ll_submit_fadongtai = (LinearLayout) view.findViewById(R.id.ll_submit_fadongtai);

        ll_submit_dengji.setOnClickListener(this);
        ll_submit_baoming.setOnClickListener(this);
        ll_submit_daka.setOnClickListener(this);
        ll_submit_fadongtai.setOnClickListener(this);
        // linearLayout shares this handler and reaches the default case, so tapping it closes the
        // dialog without a callback.
        linearLayout.setOnClickListener(this);
    }

    public void show() {
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_submit_daka:
                // A null listener is skipped and the dialog still closes.
                if (addStudentListener != null) {
                    addStudentListener.onSubmitDaka();
                }
                break;
            case R.id.ll_submit_dengji:

                if (addStudentListener != null) {
                    addStudentListener.onSubmitDengji();
                }
                break;
            case R.id.ll_submit_fadongtai:
               if (addStudentListener != null) {
                    addStudentListener.onSubmitFaDongTai();
                }
                break;
            case R.id.ll_submit_baoming:
                if (addStudentListener != null) {
                    addStudentListener.onSubmitBaoming();
                }
                break;
            default:
                break;
        }

        // Dismissal follows every click, whichever view was tapped.
        mDialog.dismiss();
    }

    public void setAddStudentListener(AddStudentListener addStudentListener) {
        this.addStudentListener = addStudentListener;
    }


    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Dismisses the Dialog; it can be shown again via show().
     */
    public void hide() {
        mDialog.dismiss();
    }


    /**
     * Four callbacks, one per menu entry, called from onClick by view id.
     */
    public interface AddStudentListener {
        void onSubmitDengji();
        void onSubmitBaoming();
        void onSubmitDaka();
        void onSubmitFaDongTai();
    }
}
