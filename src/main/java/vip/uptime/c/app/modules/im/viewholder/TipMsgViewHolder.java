package vip.uptime.c.app.modules.im.viewholder;

import android.view.Gravity;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

/**
 * Draws a tip message of a chat session (e.g. a revoked message notice): its text alone, centred.
 */
public class TipMsgViewHolder extends MsgViewHolderBase {

    private TextView tipText;

    @Override
    protected int getContentResId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void inflateContentView() {
        tipText = findViewById(android.R.id.text1);
    }

    @Override
    protected void bindContentView() {
        tipText.setGravity(Gravity.CENTER);
        tipText.setText(message.getContent());
    }
}
