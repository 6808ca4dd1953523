/*
 * Adapter for homework videos that shows each video's cover image and the uploader's full name in
 * the homework list row.
 */
package vip.uptime.c.app.modules.teacher.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;

public class TeacherHomeworkAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    public TeacherHomeworkAdapter(@Nullable List<VideoEntity> datas) {
        super(R.layout.item_teacher_homework_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        bindItem(helper, item);
    }

    /**
     * Unlike the grid variant, this binding leaves row width to the layout and never touches the
     * finished marker.
     */
    protected void bindItem(BaseViewHolder holder, VideoEntity item) {
        // Cover uses the general image options, not the avatar ones, and loads asynchronously into
        // the recycled view.
        ImageView videoImageView = holder.getView(R.id.video_image);
        // 使用Glide框架加载视频图片
        Glide.with(mContext).load(item.getVideoImage()).apply(ImageOptions.imageOptions).into(videoImageView);
        // 姓名
        holder.setText(R.id.txt_name, item.getUserFullName());

    }


}
