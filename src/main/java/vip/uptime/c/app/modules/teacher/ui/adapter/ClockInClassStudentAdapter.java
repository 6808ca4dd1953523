/*
 * Adapter for a checkable list of class students that shows each student's name and mobile number
 * beside a checkbox.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.entity.ClockInClassStudentEntity;

public class ClockInClassStudentAdapter extends BaseQuickAdapter<ClockInClassStudentEntity, BaseViewHolder> {

    public ClockInClassStudentAdapter(List data) {
        super(R.layout.item_clockin_class_student_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInClassStudentEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ClockInClassStudentEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_mobile, item.getMobile());
        // Checked and enabled states come from the item on every bind, so a recycled row never
        // keeps another student's tick.
        holder.setChecked(R.id.checkbox, item.isSelected());
        holder.getView(R.id.checkbox).setEnabled(item.isEnabled());
        // Checkbox taps go to the adapter's child-click listener; nothing here writes the new
        // state back to the item.
        holder.addOnClickListener(R.id.checkbox);
    }
}
