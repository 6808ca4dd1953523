/*
 * Single-row vlayout placeholder for an empty section. The base reports one row because no item
 * list is given, and every bind writes a fixed "nothing here" message into tv_title.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import vip.uptime.c.app.R;

public class EmptyAdapter extends BaseLayoutAdapter {
    private String title;
    private Context context5;

    public EmptyAdapter(Context context, String title, LayoutHelper layoutHelper, int rows, int sizes) {
        super(context, layoutHelper, null, rows, sizes);
        this.context5 = context;
        this.title = title;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);
        TextView txt = holder.getView(R.id.tv_title);
        txt.setText("这里空空如也");
    }
}
