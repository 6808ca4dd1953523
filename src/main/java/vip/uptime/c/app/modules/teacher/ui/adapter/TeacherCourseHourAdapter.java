/*
 * Adapter for a teacher's course-hour records; each row shows the time slot with its hours, the
 * fee, the schedule date and a clock-in count.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.entity.TeacherCourseHourEntity;

public class TeacherCourseHourAdapter extends BaseQuickAdapter<TeacherCourseHourEntity, BaseViewHolder> {

    public TeacherCourseHourAdapter(Context context, @Nullable List<TeacherCourseHourEntity> datas) {
        super(R.layout.item_teacher_course_hour_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseHourEntity item) {
        bindItem(helper, item);
    }

    /**
     * Title joins weekday and start time with no space: "Mon", 08:00, 09:00 and 2 hours give
     * "Mon08:00-09:00 (2课时)"; the count line shows clocked-in over total, e.g. "8/10".
     */
    protected void bindItem(BaseViewHolder holder, TeacherCourseHourEntity item) {

        // 课程时间
        holder.setText(R.id.tv_title, item.getWeekDay() + item.getStartTime() + "-" + item.getEndTime() + " (" + item.getHour() + "课时)");
        // 薪资
        holder.setText(R.id.tv_money, "￥" + item.getTotalFee());
        // 日期
        holder.setText(R.id.tv_date, item.getScheduleDate());
        //打卡人数
        holder.setText(R.id.tv_num, item.getClockStuCount() + "/" + item.getAllStuCount());
    }

}
