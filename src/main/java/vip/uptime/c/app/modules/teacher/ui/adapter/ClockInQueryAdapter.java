/*
 * Adapter for the schedule entries of a clock-in query, showing course and class on one line,
 * weekday and time range on another, and a selection checkbox.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.entity.ClockInQueryEntity;

public class ClockInQueryAdapter extends BaseQuickAdapter<ClockInQueryEntity.ScheduleListBean, BaseViewHolder> {

    public ClockInQueryAdapter(List data) {
        super(R.layout.item_clockin_query_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInQueryEntity.ScheduleListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ClockInQueryEntity.ScheduleListBean item) {
        holder.setText(R.id.tv_ClassName, item.getCourseName() + " " + item.getClassName());
        // Example: weekday "Mon", start 08:00 and end 09:30 give "Mon 08:00-09:30".
        holder.setText(R.id.tv_date, item.getWeekDay() + " " + item.getStudyStartTime() + "-" + item.getStudyEndTime());
        // Only the checkbox reports taps, and its checked state is reapplied from the item on each
        // bind.
        holder.addOnClickListener(R.id.cb_selcect);
        holder.setChecked(R.id.cb_selcect, item.isSelected());
    }
}
