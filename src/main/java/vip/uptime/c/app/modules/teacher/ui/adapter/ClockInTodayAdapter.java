/*
 * Adapter for today's clock-in entries, showing each person's name and course situation with a
 * call icon.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.teacher.entity.ClockInTodayEntity;

public class ClockInTodayAdapter extends BaseQuickAdapter<ClockInTodayEntity.DakaListBean, BaseViewHolder> {

    protected ClockInTodayAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInTodayEntity.DakaListBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder holder, ClockInTodayEntity.DakaListBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_courseSituation, item.getCourseSituation());
        // Call icon taps go to the owner's child-click listener; the row holds no dialing logic of
        // its own.
        holder.addOnClickListener(R.id.image_call);
    }


}
