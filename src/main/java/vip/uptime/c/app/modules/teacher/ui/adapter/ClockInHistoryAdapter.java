/*
 * Read-only adapter for clock-in history rows, each showing a name and the course and class joined
 * by a space; no click targets are registered.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.entity.ClockInHistoryEntity;

public class ClockInHistoryAdapter extends BaseQuickAdapter<ClockInHistoryEntity, BaseViewHolder> {

    public ClockInHistoryAdapter(List data) {
        super(R.layout.item_clockin_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInHistoryEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ClockInHistoryEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        // For course "Piano" and class "A" this shows "Piano A"; a null part appears as the text
        // "null".
        holder.setText(R.id.tv_courseName, item.getCourseName() + " " + item.getClassName());
    }
}
