/*
 * Renders a timetable for the current user in which a single status view, txt_state, shows either
 * a booking state or, when enabled through setShowLeave, a leave state, and may start a screen.
 * Booking taps go to the adapter's item-child click listener, while leave taps open
 * LeaveApplyActivity or LeaveApplyDetailsActivity directly. Each bind resets txt_state's listener
 * and background first, because holders are reused across rows.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyActivity;
import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyDetailsActivity;
import vip.uptime.c.app.modules.studio.entity.TimetableEntity;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

public class TimetableAdapter extends BaseQuickAdapter<TimetableEntity,BaseViewHolder> {


    /**是否显示请假入口*/
    private boolean showLeave=false;



    public TimetableAdapter(@Nullable List<TimetableEntity> data) {
        super(R.layout.item_timetable_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimetableEntity item) {

        bindTimetable(helper,item);

    }

    /**
     * This only changes how rows bound afterwards are rendered. Rows already on screen keep their
     * label until they are rebound, for instance after a notify call on the adapter.
     */
    public void setShowLeave(boolean showLeave) {
        this.showLeave = showLeave;
    }

    /**
     * bindTimetable is protected and called only from convert, so a subclass can replace the row
     * rendering.
     */
    protected  void bindTimetable(BaseViewHolder helper, TimetableEntity item){

        helper.setText(R.id.txt_date, DateUtils.getString(DateUtils.getDate(item.getScheduleDate(),"yyyy-MM-dd"),"MM/dd"));

        helper.setText(R.id.txt_title,item.getCourseName()+" "+item.getClassName());
        // Example: a start of 08:00 and an end of 09:30 give "  08:00 - 09:30", with two leading
        // spaces.
        helper.setText(R.id.txt_time,"  "+item.getStartTime()+" - "+item.getEndTime());
        helper.setText(R.id.txt_num,item.getWeek());
        helper.setText(R.id.txt_classroom, item.getRoom());
        // Class hours get a 课时 suffix, so 2 shows as 2课时.
        helper.setText(R.id.txt_kexiao, item.getKexiao()+"课时");
        ((TextView) helper.getView(R.id.txt_state)).setOnClickListener(null);
        ((TextView) helper.getView(R.id.txt_state)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_timetable_state));


        // A non-empty yueStatus decides the label ahead of any leave logic, and leave states are
        // considered only when it is empty. The listener and background were reset just before
        // this, so a recycled row that was clickable or highlighted for an earlier item does not
        // keep that state for this one.
        if (!TextUtils.isEmpty(item.getYueStatus())) {
            // Status 1 shows 预约 and status 2 shows 取消预约. Both get the highlighted background and
            // are registered as child clicks, so the hosting screen decides what a tap does.
            if ("1".equals(item.getYueStatus())) {
                helper.setText(R.id.txt_state,"预约");
                ((TextView) helper.getView(R.id.txt_state)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_r_3_c_2d2f3b));
                helper.addOnClickListener(R.id.txt_state);
            }else if ("2".equals(item.getYueStatus())) {
                helper.setText(R.id.txt_state,"取消预约");
                ((TextView) helper.getView(R.id.txt_state)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_r_3_c_2d2f3b));
                helper.addOnClickListener(R.id.txt_state);
            }else if ("3".equals(item.getYueStatus())){
                helper.setText(R.id.txt_state,"已上课");
            }else if ("4".equals(item.getYueStatus())){
                helper.setText(R.id.txt_state,"缺课");
            } else if ("5".equals(item.getYueStatus())){
                helper.setText(R.id.txt_state,"未到预约时间");
            }
        }else {

            // With leave disabled, or with a leaveStatus of "-1", the label falls back to the
            // entity's getShangke text.
            if (showLeave){
                if (!"-1".equals(item.getLeaveStatus())){

                    // Statuses 4 and 3 both open LeaveApplyActivity with identical extras and
                    // differ only in their label, 请假 versus 重新请假.
                    if ("4".equals(item.getLeaveStatus())){
                        helper.setText(R.id.txt_state,"请假");
                        ((TextView) helper.getView(R.id.txt_state)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_r_3_c_2d2f3b));
                        ((TextView) helper.getView(R.id.txt_state)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, LeaveApplyActivity.class);
                                // In the extras, class is the course plus the class name, time
                                // joins the schedule date, the week and start-end with spaces, ks
                                // carries the class hours, and leaveDate and scheduleId identify
                                // the lesson.
                                intent.putExtra("class",item.getCourseName()+" "+item.getClassName());
                                intent.putExtra("time",item.getScheduleDate()+" "+item.getWeek()+" "+item.getStartTime()+"-"+item.getEndTime());
                                intent.putExtra("ks",item.getKexiao());
                                intent.putExtra("leaveDate",item.getScheduleDate());
                                intent.putExtra("scheduleId",item.getScheduleId());
                                AppUtils.startActivity(mContext,intent);
                            }
                        });
                    }else if ("3".equals(item.getLeaveStatus())){
                        helper.setText(R.id.txt_state,"重新请假");
                        ((TextView) helper.getView(R.id.txt_state)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_r_3_c_2d2f3b));
                        ((TextView) helper.getView(R.id.txt_state)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, LeaveApplyActivity.class);
                                intent.putExtra("class",item.getCourseName()+" "+item.getClassName());
                                intent.putExtra("time",item.getScheduleDate()+" "+item.getWeek()+" "+item.getStartTime()+"-"+item.getEndTime());
                                intent.putExtra("ks",item.getKexiao());
                                intent.putExtra("leaveDate",item.getScheduleDate());
                                intent.putExtra("scheduleId",item.getScheduleId());
                                AppUtils.startActivity(mContext,intent);
                            }
                        });
                    }else if ("2".equals(item.getLeaveStatus())){
                        helper.setText(R.id.txt_state,"请假无效");
                    }else if ("1".equals(item.getLeaveStatus())){
                        helper.setText(R.id.txt_state,"已请假");
                    }else if ("0".equals(item.getLeaveStatus())){
                        helper.setText(R.id.txt_state,"审核中...");
                        ((TextView) helper.getView(R.id.txt_state)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_r_3_c_2d2f3b));
                        ((TextView) helper.getView(R.id.txt_state)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, LeaveApplyDetailsActivity.class);
                                intent.putExtra("LeaveId",item.getLeaveId());
                                AppUtils.startActivity(mContext,intent);
                            }
                        });
                    }
                }else {
                    helper.setText(R.id.txt_state, item.getShangke());
                }
            }else {
                helper.setText(R.id.txt_state, item.getShangke());
            }

        }

    }
}
