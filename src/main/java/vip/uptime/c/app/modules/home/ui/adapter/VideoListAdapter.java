/*
 * Quick adapter for a list of videos in which each row shows the thumbnail, the description as
 * title and the upload time formatted for display. Tapping a row opens MediaPlayActivity and
 * passes the tapped video's identifiers and types as extras.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.ui.activity.MediaPlayActivity;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

public class VideoListAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        bindVideo(helper, item);
    }

    public VideoListAdapter(@Nullable List<VideoEntity> data) {
        super(R.layout.item_home_video, data);
    }

    protected void bindVideo(BaseViewHolder helper, VideoEntity video){
        ImageView image = helper.getView(R.id.video_image);
        Glide.with(mContext).load(video.getVideoImage()).apply(ImageOptions.imageOptions).into(image);
        helper.setText(R.id.text_title, video.getVideoExplain());
        // formatDisplayTime receives the stored upload time together with the pattern yyyy-MM-dd
        // HH:mm:ss.
        String time = DateUtils.formatDisplayTime(video.getVideoUploadtime(), "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.text_time, time);
        // The listener captures the video passed to this bind, so a click always uses the entry
        // last bound to this holder.
        helper.setOnClickListener(R.id.cl_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MediaPlayActivity.class);
                intent.putExtra("ObjectId", video.getObjectId());
                // The extras are keyed ObjectId, VideoCCID, VideoType and ModuleType, with
                // VideoCCID carrying the value from getVideoUrl. The player must read the same
                // keys.
                intent.putExtra("VideoCCID", video.getVideoUrl());
                intent.putExtra("VideoType", video.getVideoType());
                intent.putExtra("ModuleType", video.getType());
                AppUtils.startActivity(mContext, intent);
            }
        });
    }
}
