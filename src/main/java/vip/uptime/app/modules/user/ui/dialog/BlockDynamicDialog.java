/*
 * Bottom action sheet with two modes over one inflated layout: a block or unblock toggle for
 * another user's posts, or an entry to a message list. The constructor wires all three rows once.
 * Each show method picks which row is visible and then shows the dialog. A row tap reports to the
 * optional listener before dismissing. The block row's click inverts the blockFlag stored by
 * showBlockDialog, so showBlockDialog must run before that row can be tapped.
 */
package vip.uptime.app.modules.user.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

public class BlockDynamicDialog {

    private Dialog dialog;
    private View contentView;
    private TextView blockText;
    private TextView messageListText;
    private TextView cancelText;

    private OnMoreActionListener listener;

    /**
     * Last state passed to showBlockDialog; null or empty counts the same as "0", meaning not
     * blocked.
     */
    private String blockFlag;

    public BlockDynamicDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_timetable_more, null);
        blockText = contentView.findViewById(R.id.tv_pingdi);
        messageListText = contentView.findViewById(R.id.tv_message_list);
        cancelText = contentView.findViewById(R.id.tv_cancel);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Stretches the sheet to the full screen width so it spans the bottom edge.
        layoutParams.width = AppUtils.getScreenWidth(context);
        dialogWindow.setAttributes(layoutParams);
        blockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String blockFlag1;
                if(listener!=null){
                    // The flag sent is the inverse of the current one: null, "" or "0" yields "1",
                    // and anything else, such as "1" or "2", yields "0".
                    if(TextUtils.isEmpty(blockFlag)||"0".equals(blockFlag)){
                        blockFlag1 = "1";
                    }else{
                        blockFlag1 = "0";
                    }
                    listener.onBlockClick(blockFlag1);
                }
                // Dismisses even when no listener is set, so a tap on either action row closes the
                // sheet.
                dialog.dismiss();
            }
        });
        messageListText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener!=null){
                    listener.onMessageListClick();
                }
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

    public void setListener(OnMoreActionListener listener) {
        this.listener = listener;
    }


    public void showBlockDialog(String blockFlag) {
        // Only one action row shows at a time; the hidden one is GONE so it takes no space.
        blockText.setVisibility(View.VISIBLE);
        messageListText.setVisibility(View.GONE);

        // Kept so the click handler can send the opposite flag.
        this.blockFlag = blockFlag;
        if(TextUtils.isEmpty(blockFlag)||"0".equals(blockFlag)){
            blockText.setText("屏蔽TA的动态");
        }else{
            blockText.setText("取消屏蔽TA的动态");

        }

        dialog.show();
    }

    public void showMessageListDialog() {
        blockText.setVisibility(View.GONE);
        messageListText.setVisibility(View.VISIBLE);
        dialog.show();
    }

    public interface OnMoreActionListener {
        void onMessageListClick();
        void onBlockClick(String blockFlag);
    }
}
