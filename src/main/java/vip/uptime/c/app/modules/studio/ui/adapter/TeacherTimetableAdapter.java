/*
 * Renders a teacher's timetable rows with date, course and class, time span, week, room and class
 * hours. Two child views can reach the adapter's item-child click listener: the homework label,
 * shown when the user has homework permission, and the week label, made clickable when the lesson
 * has a video.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.entity.TimetableEntity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.core.utils.DateUtils;

public class TeacherTimetableAdapter extends BaseQuickAdapter<TimetableEntity,BaseViewHolder> {


    /**
     * The value is read once from UserHelper when the adapter is built, so every row uses the same
     * value for the adapter's lifetime.
     */
    private boolean hasHomeworkPermission = UserHelper.haveHomeWorkPermission(mContext);



    public TeacherTimetableAdapter(@Nullable List<TimetableEntity> data) {
        super(R.layout.item_timetable_list_teacher_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimetableEntity item) {
        bindTeacherTimetable(helper,item);

    }

    protected  void bindTeacherTimetable(BaseViewHolder helper, TimetableEntity item){

        // The yyyy-MM-dd schedule date is parsed and reformatted as MM/dd for the date label.
        helper.setText(R.id.txt_date,DateUtils.getString(DateUtils.getDate(item.getScheduleDate(),"yyyy-MM-dd"),"MM/dd"));

        helper.setText(R.id.txt_title,item.getCourseName()+" "+item.getClassName());
        helper.setText(R.id.txt_time,"  "+item.getStartTime()+" - "+item.getEndTime());
        helper.setText(R.id.txt_num,item.getWeek());
        helper.setText(R.id.txt_classroom, "  "+item.getRoom());
        helper.setText(R.id.txt_kexiao, item.getKexiao()+"课时");


        // setGone shows txt_homework when the flag is true and hides it otherwise. Its click is
        // registered on every row either way.
        helper.setGone(R.id.txt_homework, hasHomeworkPermission);
        helper.addOnClickListener(R.id.txt_homework);

        // A non-empty videoId shows the play icon and makes txt_num clickable, so the host can
        // react in its item-child click callback.
        helper.setGone(R.id.img_play, !TextUtils.isEmpty(item.getVideoId()));
        if (!TextUtils.isEmpty(item.getVideoId())) {

            helper.addOnClickListener(R.id.txt_num);
        }



    }

}
