/*
 * Binds leave request rows: user name, date, avatar, a one-line summary and a status label. Rows
 * are recycled, so each bind first resets the invalid marker, the label alpha and the label color
 * before the status switch changes them.
 */
package vip.uptime.c.app.modules.add.ui.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.add.entity.LeaveApplyEntity;

public class LeaveApplyAdapter extends BaseQuickAdapter<LeaveApplyEntity.ApplyListBean, BaseViewHolder> {

    /**
     * This sets when the status label is hidden. A value of 1 hides it on every row, 2 hides it
     * only on rows with status "-1", and any other value (0 by default) shows it. Set it before
     * rows are bound, because the setter does not refresh them.
     */
    private int filterType = 0;
    public LeaveApplyAdapter(@Nullable List<LeaveApplyEntity.ApplyListBean> data) {
        super(R.layout.item_leave_apply_list, data);
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveApplyEntity.ApplyListBean item) {
        helper.setText(R.id.tv_title, item.getUserName());
        helper.setText(R.id.tv_date, item.getCreateDate());
        RoundedImageView AvatarView =helper.getView(R.id.img_avatar);
        Glide.with(mContext).load(item.getUserAvatar()).apply(ImageOptions.avatarOptions).into(AvatarView);
        // The fields are joined with single spaces in a fixed order.
        helper.setText(R.id.tv_content,item.getLeaveDate()+" "+item.getWeekDay()+" "+item.getCourseName()+" "+item.getClassName()+" "+item.getReason());
        helper.setGone(R.id.tv_stats,filterType == 1 || (filterType == 2 && "-1".equals(item.getStatus())) );


        helper.setGone(R.id.ll_Invalid,false);
        helper.setAlpha(R.id.tv_stats,1.0f);
        TextView statsView = helper.getView(R.id.tv_stats);
        // The label's original colors are saved once in its own tag. Later binds can then undo the
        // colors set for statuses "1" and "2".
        if (statsView.getTag(R.id.tv_stats) == null) statsView.setTag(R.id.tv_stats, statsView.getTextColors());
        statsView.setTextColor((ColorStateList) statsView.getTag(R.id.tv_stats));

        // Status must be non-null, since a switch on a null String throws. The labels are: "0"
        // pending review, "-1" expired with the invalid marker shown, "1" approved and "2"
        // rejected (both at half alpha in their own colors), and "3" cancelled.
        switch (item.getStatus()){
            case "0":
                helper.setText(R.id.tv_stats,"待审核");
                break;
            case "-1":
                helper.setText(R.id.tv_stats,"已失效 ");
                helper.setGone(R.id.ll_Invalid,true);

                break;
            case "1":
                helper.setText(R.id.tv_stats,"已通过");
                helper.setTextColor(R.id.tv_stats,mContext.getResources().getColor(R.color.color_50E3C2));
                helper.setAlpha(R.id.tv_stats,0.5f);
                break;
            case "2":
                helper.setText(R.id.tv_stats,"已驳回 ");
                helper.setTextColor(R.id.tv_stats,mContext.getResources().getColor(R.color.color_D0021B));
                helper.setAlpha(R.id.tv_stats,0.5f);
                break;
            case "3":
                helper.setText(R.id.tv_stats,"已取消");

                break;
        }

    }
}
