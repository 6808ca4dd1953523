/*
 * Adapter for face clock-in class rows showing course with class, the time range and a count of
 * students.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.entity.ClockInCourseEntity;

public class FaceClockInAdapter extends BaseQuickAdapter<ClockInCourseEntity, BaseViewHolder> {

    public FaceClockInAdapter(List data) {
        super(R.layout.item_face_clock_in, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInCourseEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ClockInCourseEntity item) {
        holder.setText(R.id.tv_name, item.getCourseName() + " " + item.getClassName());
        // Example: 08:00 and 09:30 give "08:00-09:30".
        holder.setText(R.id.tv_time, item.getStudyStartTime() + "-" + item.getStudyEndTime());
        // Count is the class student count plus a fixed suffix, e.g. 12 gives "12人未打卡".
        holder.setText(R.id.tv_count, item.getClassStudentCount() + "人未打卡");
    }
}
