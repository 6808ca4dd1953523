/*
 * Quick adapter that inflates item_kcd_home_list for each course and fills it with nothing but the
 * course image, loaded through Glide with the shared image options. convert forwards every row to
 * bindCourse, a hook that subclasses can override to bind more fields.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.home.entity.KcdHomeEntity;

public class KcdHomeAdapter extends BaseQuickAdapter<KcdHomeEntity.CourseListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, KcdHomeEntity.CourseListBean item) {
        bindCourse(helper, item);
    }

    public KcdHomeAdapter(@Nullable List<KcdHomeEntity.CourseListBean> data) {
        super(R.layout.item_kcd_home_list, data);
    }

    protected void bindCourse(BaseViewHolder helper, KcdHomeEntity.CourseListBean course){
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(course.getCourseImage()).apply(ImageOptions.imageOptions).into(image);
    }
}
