/*
 * Builds a menu dialog from R.layout.dialog_add_student that sits at the bottom, is as wide as the
 * screen and has MATCH_PARENT height. Each entry click is routed by view id to one method of an
 * optional AddStudentListener, and then the dialog is dismissed. A click on linearLayout matches
 * no case, so it only dismisses. The isHome constructor hides three entries, leaving only
 * ll_submit_dynamic. Set the listener before the user clicks, or the clicks only close the menu.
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

/**
 * 学生端底部弹出的添加菜单
 */
public class AddStudentDialog implements View.OnClickListener {

    private Dialog mDialog;
    private View view;

    private LinearLayout linearLayout;
    private LinearLayout ll_submit_homework, ll_submit_dynamic,ll_submit_leave,ll_submit_appointment;

    private AddStudentListener addStudentListener;

    public AddStudentDialog(Context context) {
        initView(context);
    }

    /**
     * With isHome true, only the dynamic entry stays visible; the hidden entries keep their
     * listeners but cannot be tapped while GONE.
     */
    public AddStudentDialog(Context context,boolean isHome) {
        initView(context);
        if (isHome){
            ll_submit_homework.setVisibility(View.GONE);
            ll_submit_leave.setVisibility(View.GONE);
            ll_submit_appointment.setVisibility(View.GONE);
        }
    }

    private void initView(Context context) {

        mDialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_add_student, null);
        mDialog.setContentView(view);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width comes from the screen width in pixels, and MATCH_PARENT height lets the layout
        // cover the area above the bottom-aligned menu.
        lp.width = AppUtils.getScreenWidth(context); // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);

        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        ll_submit_homework = (LinearLayout) view.findViewById(R.id.ll_submit_homework);
        ll_submit_dynamic = (LinearLayout) view.findViewById(R.id.ll_submit_dynamic);
        ll_submit_leave = (LinearLayout) view.findViewById(R.id.ll_submit_leave);
        ll_submit_appointment = (LinearLayout) view.findViewById(R.id.ll_submit_appointment);

        ll_submit_homework.setOnClickListener(this);
        ll_submit_dynamic.setOnClickListener(this);
        ll_submit_leave.setOnClickListener(this);
        // linearLayout also gets this listener; its id falls to the default case, so a tap on it
        // just closes the dialog.
        linearLayout.setOnClickListener(this);
        ll_submit_appointment.setOnClickListener(this);
    }

    public void show() {
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_submit_appointment:
                // Each case checks for a null listener, so clicks without a listener are safe and
                // still close the menu.
                if (addStudentListener != null) {
                    addStudentListener.onSubmitaAppointment();
                }
                break;
            case R.id.ll_submit_dynamic:
                if (addStudentListener != null) {
                    addStudentListener.onSubmitDynamic();
                }
                break;
            case R.id.ll_submit_homework:
               if (addStudentListener != null) {
                    addStudentListener.onSubmitHomeworkListener();
                }
                break;
            case R.id.ll_submit_leave:
                if (addStudentListener != null) {
                    addStudentListener.onSubmitLeave();
                }
                break;
            default:
                break;
        }

        // Runs after every click, handled or not, so each tap closes the menu.
        mDialog.dismiss();
    }

    public void setAddStudentListener(AddStudentListener addStudentListener) {
        this.addStudentListener = addStudentListener;
    }


    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Dismisses rather than hides the window; show() can open it again because the Dialog is kept.
     */
    public void hide() {
        mDialog.dismiss();
    }


    /**
     * Each method matches one entry; the caller decides what each one opens.
     */
    public interface AddStudentListener {
        void onSubmitHomeworkListener();
        void onSubmitDynamic();
        void onSubmitLeave();
        void onSubmitaAppointment();
    }
}
