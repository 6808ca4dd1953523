/*
 * Quick adapter for a horizontal strip of course type names that inflates
 * item_home_course_title_list for each entry. convert hands every row to bindCourseType, which
 * subclasses can override and which only writes the type name into txt_title.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.home.entity.HomeEntity;

public class CourseTitleAdapter extends BaseQuickAdapter<HomeEntity.CourseTypeListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.CourseTypeListBean item) {
        bindCourseType(helper, item);
    }

    public CourseTitleAdapter(@Nullable List<HomeEntity.CourseTypeListBean> data) {
        super(R.layout.item_home_course_title_list, data);
    }

    protected void bindCourseType(BaseViewHolder helper, HomeEntity.CourseTypeListBean courseType){
        helper.setText(R.id.txt_title, courseType.getCourseTypeName());
    }
}
