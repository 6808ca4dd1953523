/*
 * Single-row section title for the home list, fixed to the item_home_title layout and view type 1,
 * that writes the stored title into text_title on each bind.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import vip.uptime.c.app.R;

public class TitleAdapter extends BaseLayoutAdapter {
    private String title;

    /**
     * Takes effect only when the row is next bound.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public TitleAdapter(Context context, String title, LayoutHelper layoutHelper) {
        super(context, layoutHelper, null, R.layout.item_home_title, 1);
        this.title = title;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);
        holder.setText(R.id.text_title, title);
    }
}
