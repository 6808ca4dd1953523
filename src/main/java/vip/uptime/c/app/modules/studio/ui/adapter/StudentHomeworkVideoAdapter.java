/*
 * Lists homework videos with a thumbnail, title and upload time, and opens
 * TeacherHomeworkScoreActivity for the tapped entry. convert calls bindHomework, a protected hook
 * that subclasses can override to change how a row is bound.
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
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherHomeworkScoreActivity;
import vip.uptime.core.utils.DateUtils;

public class StudentHomeworkVideoAdapter extends BaseQuickAdapter<VideoEntity,BaseViewHolder> {
    public StudentHomeworkVideoAdapter(@Nullable List<VideoEntity> data) {
        super(R.layout.item_student_homework_video_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {

        bindHomework(helper,item);

    }
    protected void bindHomework(BaseViewHolder helper, VideoEntity item){

        ImageView image = helper.getView(R.id.video_image);
        // The cover loads with the shared imageOptions, the same as in the course video list.
        Glide.with(mContext).load(item.getVideoImage()).apply(ImageOptions.imageOptions).into(image);
        helper.setText(R.id.text_title,item.getVideoName());
        helper.setText(R.id.text_time, DateUtils.formatDisplayTime(item.getVideoUploadtime(),"yyyy-MM-dd HH:mm:ss"));

        // Only the ObjectId is passed. The score screen is started with mContext.startActivity
        // directly, not through AppUtils as in the course video adapter, and the listener is
        // re-created on each bind for the row's current item.
        helper.setOnClickListener(R.id.cl_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               /**学生作业视频*/
                        Intent intent = new Intent(mContext, TeacherHomeworkScoreActivity.class);
                        intent.putExtra("ObjectId",item.getObjectId());
                        mContext.startActivity(intent);


            }
        });

    }
}
