/*
 * Binds each SingleItemEntity's title to the cb_title view of item_dialog_single_list and
 * registers that view for child clicks, which SingleDialog listens to so it can record the pick.
 */
package vip.uptime.c.app.widget.dialog.single;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;

public class SingleSelectAdapter extends BaseQuickAdapter<SingleItemEntity, BaseViewHolder> {
    public SingleSelectAdapter(@Nullable List<SingleItemEntity> data) {
        super(R.layout.item_dialog_single_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleItemEntity item) {
        helper.setText(R.id.cb_title, item.getTitle());
        helper.addOnClickListener(R.id.cb_title);
    }
}
