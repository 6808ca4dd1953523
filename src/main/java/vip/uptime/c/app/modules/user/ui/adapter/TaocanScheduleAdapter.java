/*
 * Fills one timetable row per ScheduleListBean of a package: the week value in txt_num, the
 * start–end time, the room, and a title joining the course and class names.
 */
package vip.uptime.c.app.modules.user.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.user.entity.MyTaocanListEntity;

/**
 * <p>@Title TaocanScheduleAdapter</p >
 * <p>@Description 套餐课程</p >
 */
public class TaocanScheduleAdapter extends BaseQuickAdapter {
    public TaocanScheduleAdapter(@Nullable List data) {
        super(R.layout.item_student_timetable_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
       // Items must be ScheduleListBean instances, because the cast is unchecked.
       convertSchedule(helper, (MyTaocanListEntity.ScheduleListBean) item);
    }

    protected void convertSchedule(BaseViewHolder helper, final MyTaocanListEntity.ScheduleListBean item) {
        helper.setText(R.id.txt_num, item.getWeek());
        // Two leading spaces pad the time text, e.g. 09:00 and 10:30 become "  09:00 - 10:30".
        helper.setText(R.id.txt_time, "  " + item.getStartTime() + " - " + item.getEndTime());
        helper.setText(R.id.txt_classroom, "  " + item.getRoom());
        // Joined with one space, e.g. "Piano" and "A1" become "Piano A1".
        helper.setText(R.id.txt_title, item.getCourseName() + " " + item.getClassName());
    }
}
