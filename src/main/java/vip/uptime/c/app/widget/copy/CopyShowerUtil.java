/*
 * Turns a TextView into a long-press target that highlights it and opens a CopyDialog above it
 * with a single copy action. Tapping the popup copies the view's text to the clipboard and cancels
 * the dialog. The cancel callback restores the original background and clears ifCopyState. That
 * flag blocks a second dialog while one is open. The color and full-screen setters only apply to
 * dialogs opened afterwards.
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
 * 长按 tv 弹出复制的功能
 */
public class CopyShowerUtil {

    private TextView tv_test;
    private Context mContext;
    /**
     * Zero alpha: by default the restored background is fully transparent white.
     */
    private int originalColor = 0xffffff;
    private int highLightColor = 0xffcccccc;
    /**
     * Set once the dialog is shown and cleared only from the cancel callback.
     */
    private boolean ifCopyState = false;
    private boolean isFullScreen;

    public CopyShowerUtil(Context context, TextView textView) {
        mContext = context;
        tv_test = textView;
        tv_test.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyShowerUtil.this.gotoCopyState();
                // Not consuming the long click lets the view's default long-click handling run
                // too.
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
        isFullScreen = fullScreen;
    }

    public void gotoCopyState() {
        if (!ifCopyState) {
            tv_test.setBackgroundColor(highLightColor);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View copyContainer = inflater.inflate(R.layout.tv_corner_copy, null);
            final CopyDialog copyDialog;
            copyDialog = new CopyDialog(mContext, copyContainer, tv_test, isFullScreen);
            // The whole inflated container acts as the copy button, so a tap anywhere on the popup
            // copies.
            copyContainer.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The plain text is the view's current text; the HTML part is null.
                    ClipData clip = ClipData.newHtmlText(null, tv_test.getText().toString(), null);
                    clipboard.setPrimaryClip(clip);
                    copyDialog.dismiss();
                    // cancel triggers the listener below, which un-highlights the view; dismiss
                    // alone would not.
                    copyDialog.cancel();
                }
            });
            // 离开的时候恢复颜色
            copyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // The back key also reaches this path.
                    leaveCopyState();
                }
            });
            copyDialog.show();
            ifCopyState = true;
        }

    }

    private void leaveCopyState() {
        if (ifCopyState) {
            tv_test.setBackgroundColor(originalColor);
            ifCopyState = false;
        }
    }
}
