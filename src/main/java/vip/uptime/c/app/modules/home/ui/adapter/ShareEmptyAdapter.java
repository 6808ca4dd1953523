/*
 * Single-row placeholder for a user's share list that has no videos. It shows the user's name in a
 * fixed message, with a fixed prompt below it.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import vip.uptime.c.app.R;

public class ShareEmptyAdapter extends BaseLayoutAdapter {
    private String name;
    private Context context6;

    public ShareEmptyAdapter(Context context, String name, LayoutHelper layoutHelper, int rows, int sizes) {
        super(context, layoutHelper, null, rows, sizes);
        this.context6 = context;
        this.name = name;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);
        TextView txt = holder.getView(R.id.tv_title);
        // With a null name the title is blank. Otherwise the name is followed by text saying they
        // have not shared any videos.
        txt.setText(name==null ? "" : name + "还没有分享任何视频");

        TextView txt2 = holder.getView(R.id.tv_content);
        txt2.setText("赶快去催催他吧");
    }

}
