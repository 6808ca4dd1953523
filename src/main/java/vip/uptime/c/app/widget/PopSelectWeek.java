/*
 * A centered dialog that shows week titles on a wheel and hands the chosen index to a listener
 * when confirm is tapped. The constructor inflates the layout, sizes the window from the screen
 * and wires both buttons. Wheel changes write selWeekNum, and the confirm handler reads it, so the
 * result is whatever the wheel last reported. A listener passed to setNegativeButton gets the
 * result if it is set before confirm is tapped.
 */
package vip.uptime.c.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.widget.wheelview.WheelView;
import vip.uptime.core.utils.AppUtils;

/**
 * 类描述：周选择
 */
public class PopSelectWeek extends Dialog {

    private Activity activity;
    //取消按钮
    private TextView mTxtCancel;
    //确定按钮
    private TextView mTxtConfirm;
    //选中第几周
    private int selWeekNum = 0;
    //实现监听
    private ISelectButton iSelectButton;
    public PopSelectWeek(final Activity activity, List<String> titles, int selIndex) {
        super(activity, R.style.mydialog);
        this.activity = activity;
        setContentView(LayoutInflater.from(activity).inflate(R.layout.pop_select_week, null));
        final Window window = getWindow();
        final WindowManager.LayoutParams params=window.getAttributes();
        params.x = 0;
        params.y = 0;
        // The window is 80% of screen width and 40% of screen height; on a 1080x1920 screen that
        // is 864 by 768 pixels.
        params.width = (int) (AppUtils.getScreenWidth(activity)*0.8);
        params.height = (int) (AppUtils.getScreenHeidth(activity)*0.4);
        params.alpha=1.0f;
        params.gravity= Gravity.CENTER;
        window.setAttributes(params);

        mTxtCancel = (TextView) findViewById(R.id.txt_cancel);
        mTxtConfirm = (TextView) findViewById(R.id.txt_confirm);
        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLoading();
            }
        });
        mTxtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and then reports selWeekNum; with no listener set,
                // confirm only closes it.
                hideLoading();
                if(iSelectButton!=null){
                    iSelectButton.onItemSelected(selWeekNum);
                }
            }
        });

        // With no titles the wheel is never filled or listened to, so confirm reports 0.
        if (titles == null || titles.size()==0) {
            return;
        }
        // A selIndex outside the list is ignored and the selection stays at 0.
        if(selIndex>=0 && selIndex<titles.size()){
            selWeekNum = selIndex;
        }
        final WheelView wheelView = (WheelView) findViewById(R.id.wheel_view);
        wheelView.setItems(titles,selWeekNum);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // An index of -1 is ignored, so the previous selection is kept.
                if(index!=-1){
                    selWeekNum = index;
                }
            }
        });
    }

    /**
     * 按钮监听
     */
    public void setNegativeButton(ISelectButton iSelectButton){
        // Only the confirm button calls this listener; cancel just closes the dialog.
        this.iSelectButton = iSelectButton;
    }
    /**
     * 显示弹窗
     */
    public void showLoading() {
        // Does nothing once the activity is finishing, so the dialog is never shown over a closing
        // activity.
        if(activity!=null && !activity.isFinishing()){
            show();
        }
    }

    /**
     * 隐藏弹窗
     */
    public void hideLoading() {
        // The check lets both buttons call this even when the dialog is already closed.
        if (isShowing()) {
            dismiss();
        }
    }

    public interface ISelectButton {
        void onItemSelected(int index);
    }
}
