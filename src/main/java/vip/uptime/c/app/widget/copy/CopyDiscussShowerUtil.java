/*
 * Turns a TextView into a long-press target that highlights it and opens a CopyDialog above it
 * with copy and discuss buttons. Copy puts the view's text on the clipboard. Discuss passes the
 * click to the listener given to the constructor. Both buttons end by cancelling the dialog, and
 * the cancel callback restores the background. The ifCopyState flag is set when a dialog opens and
 * cleared on cancel, so only one dialog is open at a time. The color and full-screen setters only
 * affect dialogs opened after they are called.
 */
package vip.uptime.c.app.widget.copy;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import vip.uptime.c.app.R;

/**
 * 长按 tv 弹出复制和评论的功能
 */
public class CopyDiscussShowerUtil {

    private TextView tv_test;
    private Context mContext;
    /**
     * 0xffffff has zero alpha, so by default leaving the copy state gives the view a fully
     * transparent background, while highLightColor is opaque.
     */
    private int originalColor = 0xffffff;
    private int highLightColor = 0xffcccccc;
    /**
     * True while a copy dialog is open; gotoCopyState checks it and leaveCopyState clears it.
     */
    private boolean ifCopyState = false;
    private boolean isFullScreen;
    private View.OnClickListener clickListener;

    public CopyDiscussShowerUtil(Context context, TextView textView, View.OnClickListener clickListener) {
        mContext = context;
        tv_test = textView;
        this.clickListener = clickListener;
        tv_test.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyDiscussShowerUtil.this.gotoCopyState();
                // Returning false reports the long click as not consumed, so the view's own
                // long-click handling can still run after the dialog opens.
                return false;
            }
        });
    }

    /**
     * 设置正常情况下的颜色
     *
     * @param originalColor
     */
    public void setOriginalColor(int originalColor) {
        this.originalColor = originalColor;
    }

    /**
     * 设置高亮情况的颜色
     *
     * @param highLightColor
     */
    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    /**
     * 设置是否是全屏状态
     *
     * @param fullScreen
     */
    public void setFullScreen(boolean fullScreen) {
        // Passed to CopyDialog as isCompat, which picks the smaller upward offset.
        isFullScreen = fullScreen;
    }

    public void gotoCopyState() {
        // While a dialog is already open, a further long press does nothing.
        if (!ifCopyState) {
            tv_test.setBackgroundColor(highLightColor);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View copyContainer = inflater.inflate(R.layout.tv_corner_copy_discuss, null);
            final CopyDialog copyDialog;
            final TextView tv_copy = (TextView) copyContainer.findViewById(R.id.tv_copy);
            final TextView tv_discuss = (TextView) copyContainer.findViewById(R.id.tv_disuss);
            copyDialog = new CopyDialog(mContext, copyContainer, tv_test, isFullScreen);
            tv_copy.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // newHtmlText gets the view's text, read at click time, as the plain text and
                    // null for the HTML part.
                    ClipData clip = ClipData.newHtmlText(null, tv_test.getText().toString(), null);
                    clipboard.setPrimaryClip(clip);
                    copyDialog.dismiss();
                    // Calling cancel after dismiss is what fires the OnCancelListener below;
                    // dismiss alone would leave the view highlighted and ifCopyState stuck at
                    // true.
                    copyDialog.cancel();
                }
            });

            tv_discuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v);
                    copyDialog.dismiss();
                    copyDialog.cancel();
                }
            });
            // 离开的时候恢复颜色
            copyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Also runs when the back key cancels the dialog.
                    leaveCopyState();
                }
            });
            copyDialog.show();
            ifCopyState = true;
        }

    }

    private void leaveCopyState() {
        // The guard turns a second cancel into a no-op.
        if (ifCopyState) {
            tv_test.setBackgroundColor(originalColor);
            ifCopyState = false;
        }
    }
}
