/*
 * Renders purchased courses as cards in a vlayout section, one card per list element, and opens
 * the course video screen when a card is tapped. Binding sets margins per column, loads the course
 * logo with Glide, and fills in the title and section count. The click handler reads the same
 * course list at the bound position.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.home.entity.HomeEntity;
import vip.uptime.c.app.modules.home.ui.activity.OnlineCourseVideoActivity;
import vip.uptime.core.utils.AppUtils;

public class CourseBuyAdapter extends BaseLayoutAdapter {
    private Activity activity;
    private List<HomeEntity.CourseBuyListBean> courses;
    private String tag;

    public void setIsChaoche(String tag) {
        this.tag = tag;
    }

    public CourseBuyAdapter(Activity activity, List<HomeEntity.CourseBuyListBean> courses, LayoutHelper layoutHelper, int columnNum, int dataSize, int layoutResId) {
        // The course list goes to the base, so the row count follows its size.
        super(activity, layoutHelper, courses, columnNum, layoutResId);
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Requires the card root to carry vlayout's InflateLayoutParams, which allow margins per
        // item.
        VirtualLayoutManager.InflateLayoutParams params = (VirtualLayoutManager.InflateLayoutParams)holder.getView(R.id.cl_content).getLayoutParams();
        int lr = AppUtils.dip2px(activity, 15);
        int i = AppUtils.dip2px(activity, 7);
        // Even positions are laid out as the left column and odd ones as the right. With 15dp and
        // 7dp, an even card gets 15dp left and 7dp right, and an odd card gets 7dp left and 15dp
        // right. Both get a 15dp bottom margin and no top margin, so the gap between columns
        // totals 14dp.
        if(position % 2 == 0){
            params.setMargins(lr, 0, i, lr);
        } else {
            params.setMargins(i, 0, lr, lr);
        }
        ImageView image = holder.getView(R.id.video_image);
        Glide.with(activity).load(courses.get(position).getCourseLogo()).apply(ImageOptions.imageOptions).into(image);
        holder.setText(R.id.text_title, courses.get(position).getCourseName());
        // Wraps the total section count in the characters for "total" and "lectures", so 12
        // becomes 共12讲.
        holder.setText(R.id.text_time, "共"+ courses.get(position).getTotalSection() + "讲");
        holder.setOnClickListener(R.id.cl_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeEntity.CourseBuyListBean courseEntity = courses.get(position);
                // Only a first section with a non-empty video id can be played. Otherwise a toast
                // says the course has not started yet.
                if(courseEntity.getFirstSection()!=null&& !TextUtils.isEmpty(courseEntity.getFirstSection().getVideoId())){
                    Intent intent = new Intent(activity, OnlineCourseVideoActivity.class);
                    // The extras are keyed ObjectId, moduleType and CourseId, and the receiving
                    // screen must read the same keys.
                    intent.putExtra("ObjectId", courseEntity.getFirstSection().getVideoId());
                    intent.putExtra("moduleType", courseEntity.getFirstSection().getType());
                    intent.putExtra("CourseId", courseEntity.getCourseId());
                    AppUtils.startActivity(activity, intent);
                } else {
                    AppUtils.makeText(activity, "该课程暂未开课");
                }
            }
        });
    }

}
