/*
 * Grid variant of the homework video adapter on the same row layout: it binds cover and name,
 * reveals the finished marker, and sets each cell's width from the screen width.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.core.utils.AppUtils;

public class TeacherHomeworkGridAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    public TeacherHomeworkGridAdapter(@Nullable List<VideoEntity> datas) {
        super(R.layout.item_teacher_homework_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, VideoEntity item) {
        ImageView videoImageView = holder.getView(R.id.video_image);
        // 使用Glide框架加载视频图片
        Glide.with(mContext).load(item.getVideoImage()).apply(ImageOptions.imageOptions).into(videoImageView);
        // The finished marker (hidden by the item layout) is shown on every bind in this grid.
        holder.setGone(R.id.iv_finished,true);
        // 姓名
        holder.setText(R.id.txt_name, item.getUserFullName());

        // 每行两列，宽度为屏幕一半减去边距
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.getConvertView();
        // The row root must stay a ConstraintLayout for the cast above; its existing params are
        // changed in place.
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // Example: a 1080px screen at density 3 gives 540 minus 75, so 465px per cell.
        layoutParams.width = AppUtils.getScreenWidth(mContext) / 2 - AppUtils.dip2px(mContext,25);
    }

}
