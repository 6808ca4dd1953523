/*
 * Shows a course video list where each row binds a thumbnail, title and upload time. Tapping a row
 * starts MediaPlayActivity with the video's identifiers. convert delegates to bindVideo, which a
 * subclass can override to change the row binding.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivity;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

public class StudentCourseVideoAdapter extends BaseQuickAdapter<VideoEntity,BaseViewHolder> {

    public StudentCourseVideoAdapter(@Nullable List<VideoEntity> data) {
        super(R.layout.item_student_clurse_video_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        bindVideo(helper,item);
    }

    protected void bindVideo(BaseViewHolder helper, VideoEntity item){

        ImageView image = helper.getView(R.id.video_image);
        // Glide loads the cover into the row's ImageView with the shared imageOptions, and it
        // replaces any earlier load aimed at that view when a recycled row is rebound.
        Glide.with(mContext).load(item.getVideoImage()).apply(ImageOptions.imageOptions).into(image);
        helper.setText(R.id.text_title,item.getVideoName());
        // The upload time is handed to DateUtils.formatDisplayTime together with the pattern the
        // time is written in.
        helper.setText(R.id.text_time, DateUtils.formatDisplayTime(item.getVideoUploadtime(),"yyyy-MM-dd HH:mm:ss"));
        // The listener captures this row's entity, so a recycled holder gets a new listener tied
        // to its new item on each bind.
        helper.setOnClickListener(R.id.cl_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                VideoEntity videoEntity = item;

                Intent intent = new Intent(mContext,MediaPlayActivity.class);
                // The player reads four extras by key: ObjectId, VideoCCID carrying the video URL,
                // VideoType, and ModuleType carrying the entity's type.
                intent.putExtra("ObjectId",videoEntity.getObjectId());
                intent.putExtra("VideoCCID",videoEntity.getVideoUrl());
                intent.putExtra("VideoType",videoEntity.getVideoType());
                intent.putExtra("ModuleType",item.getType());
                AppUtils.startActivity(mContext,intent);



            }
        });

    }
}
