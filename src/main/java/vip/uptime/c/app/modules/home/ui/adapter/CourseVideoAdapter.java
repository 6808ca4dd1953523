/*
 * Deprecated vlayout section that lists videos as cards, each with a thumbnail, the description as
 * title and an upload time formatted for display. Tapping a card opens CourseActivity with no
 * extras, whichever video was tapped. A long press on the title switches that text into a copy
 * mode.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.ui.activity.CourseActivity;
import vip.uptime.c.app.widget.copy.CopyShowerUtil;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

@Deprecated
public class CourseVideoAdapter extends BaseLayoutAdapter {
    private Activity activity;

    private List<VideoEntity> videos;
    private String tag;

    public void setIsChaoche(String tag) {
        this.tag = tag;
    }

    public CourseVideoAdapter(Activity activity,
                              List<VideoEntity> videos,
                              LayoutHelper layoutHelper,
                              int columnNum,
                              int dataSize,
                              int layoutResId) {
        // The video list goes to the base, so the row count follows its size.
        super(activity, layoutHelper, videos, columnNum, layoutResId);
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);
        ImageView image = holder.getView(R.id.video_image);
        Glide.with(activity).load(videos.get(position).getVideoImage()).apply(ImageOptions.imageOptions).into(image);
        holder.setText(R.id.text_title, videos.get(position).getVideoExplain());

        // formatDisplayTime receives the stored upload time together with the pattern yyyy-MM-dd
        // HH:mm:ss.
        String time = DateUtils.formatDisplayTime(videos.get(position).getVideoUploadtime(), "yyyy-MM-dd HH:mm:ss");
        holder.setText(R.id.text_time, time);
        holder.setOnClickListener(R.id.cl_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(activity, CourseActivity.class);
            }
        });
        // Each bind sets a new long-click listener, which replaces the one left from the holder's
        // previous use.
        holder.getView(R.id.text_title).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new CopyShowerUtil(activity, (TextView) holder.getView(R.id.text_title)).gotoCopyState();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

    }
}
