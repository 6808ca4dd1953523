/*
 * Shows a bottom-anchored sheet with four share options and a cancel item, and turns a tap into an
 * integer code for the registered ShareListener. The constructor builds and sizes the dialog and
 * routes every item's click to onClick, and show() displays it. setShareListener may be called
 * before or after show, since onClick reads the field at tap time.
 */
package vip.uptime.c.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

public class ShareDialog implements View.OnClickListener {
    private Dialog mDialog;
    private View view;
    private TextView tvCancel;
    private TextView mTvShareWx;
    private TextView mTvsharePyq;
    private TextView mTvShareQq;
    private TextView mTvShareQqkj;
    private ShareListener shareListener;

    public ShareDialog(Context context) {
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width matches the screen and height is fixed at 280 dp converted to pixels, so the sheet
        // spans edge to edge at the bottom whatever size the layout itself asks for.
        lp.width = AppUtils.getScreenWidth(context);
        lp.height = AppUtils.dip2px(context, 280);
        dialogWindow.setAttributes(lp);

        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvShareWx = (TextView) view.findViewById(R.id.tv_share_wx);
        mTvsharePyq = (TextView) view.findViewById(R.id.tv_share_pyq);
        mTvShareQq = (TextView) view.findViewById(R.id.tv_share_qq);
        mTvShareQqkj = (TextView) view.findViewById(R.id.tv_share_qqkj);

        tvCancel.setOnClickListener(this);
        mTvShareWx.setOnClickListener(this);
        mTvsharePyq.setOnClickListener(this);
        mTvShareQq.setOnClickListener(this);
        mTvShareQqkj.setOnClickListener(this);
    }

    public void show() {
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Codes map by view id: tv_share_wx gives 1, tv_share_pyq 2, tv_share_qq 3 and
        // tv_share_qqkj 4. Cancel and unknown ids report nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_share_wx:
                if (shareListener != null) shareListener.onShareListener(1);
                break;
            case R.id.tv_share_pyq:
                if (shareListener != null) shareListener.onShareListener(2);
                break;
            case R.id.tv_share_qq:
                if (shareListener != null) shareListener.onShareListener(3);
                break;
            case R.id.tv_share_qqkj:
                if (shareListener != null) shareListener.onShareListener(4);
                break;
            default:
                break;
        }
        // Reached after every branch, so any tap closes the sheet, even when no listener is set.
        mDialog.dismiss();
    }

    public interface ShareListener {
        /**
         * shareMedia is one of 1 to 4, as chosen in onClick from the tapped view's id.
         */
        void onShareListener(int shareMedia);
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
