/*
 * Adapter for a teacher wallet's per-class rows showing course and class, an hour-price cell, and
 * monthly and yearly hour totals; the hour-price cell becomes a blue details link or grey price
 * text depending on the advanced flag.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.entity.TeacherWalletEntity;

public class TeacherWalletAdapter extends BaseQuickAdapter<TeacherWalletEntity.CourseClassListBean, BaseViewHolder> {

    public TeacherWalletAdapter(@Nullable List<TeacherWalletEntity.CourseClassListBean> data) {
        super(R.layout.item_teacher_wallet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherWalletEntity.CourseClassListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, TeacherWalletEntity.CourseClassListBean item) {
        holder.setText(R.id.tv_course_1, item.getCourseName() + " " + item.getClassName());
        // Only an advanced value of exactly "1" takes this branch; null or any other value shows
        // the price.
        if ("1".equals(item.getAdvanced())) {
            holder.addOnClickListener(R.id.tv_course_hourPrice);
            holder.setText(R.id.tv_course_hourPrice, "查看详情");
            holder.setTextColor(R.id.tv_course_hourPrice, mContext.getResources().getColor(R.color.color_579FFB));
        } else {
            // Clearing the listener stops a row recycled from an advanced item from still reacting
            // to taps on this cell.
            holder.setOnClickListener(R.id.tv_course_hourPrice, (View.OnClickListener) null);
            // Example: hour price 80 shows "80元/课时".
            holder.setText(R.id.tv_course_hourPrice, item.getHourPrice() + "元/课时");
            holder.setTextColor(R.id.tv_course_hourPrice, mContext.getResources().getColor(R.color.color_99));
        }
        // String.valueOf makes setText use its text form whatever type the getters return.
        holder.setText(R.id.tv_course_2, String.valueOf(item.getCourseMonthHour()));
        holder.setText(R.id.tv_course_3, String.valueOf(item.getCourseYearHour()));


    }
}
