/*
 * Adapter for selectable clock-in class rows, each a checkbox plus a one-line summary of course,
 * class, time and headcount.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.entity.ClockInCourseEntity;

public class ClockInCourseAdapter extends BaseQuickAdapter<ClockInCourseEntity, BaseViewHolder> {

    public ClockInCourseAdapter(List data) {
        super(R.layout.item_clockin_class_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInCourseEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ClockInCourseEntity item) {
        holder.setChecked(R.id.cb_selcect, item.isSelected());
        // Example: course "Piano", class "A", 09:00 to 10:00 with 12 students reads "Piano A
        // 09:00-10:00 (12)"; a null part prints as "null".
        holder.setText(R.id.tv_ClassName, item.getCourseName() + " " + item.getClassName() + " " + item.getStudyStartTime() + "-" + item.getStudyEndTime() + " (" + item.getClassStudentCount() + ")");
        // Label and checkbox are both child-click targets, so the owner can toggle selection from
        // either; the item is not changed here.
        holder.addOnClickListener(R.id.tv_ClassName);
        holder.addOnClickListener(R.id.cb_selcect);
        holder.getView(R.id.cb_selcect).setEnabled(item.isEnabled());
    }
}
