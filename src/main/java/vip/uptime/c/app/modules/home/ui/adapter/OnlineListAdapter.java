/*
 * Quick adapter for a course's section list that inflates item_home_online_list for each section.
 * bindSection loads the section thumbnail with Glide and fills in the name and total time. convert
 * forwards every row to it, so subclasses can change the binding.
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
import vip.uptime.c.app.modules.home.entity.SectionEntity;

public class OnlineListAdapter extends BaseQuickAdapter<SectionEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity item) {
        bindSection(helper, item);
    }

    public OnlineListAdapter(@Nullable List<SectionEntity> data) {
        super(R.layout.item_home_online_list, data);
    }


    protected void bindSection(BaseViewHolder helper, SectionEntity section){
        ImageView image = helper.getView(R.id.video_image);
        Glide.with(mContext).load(section.getVideoImage()).apply(ImageOptions.imageOptions).into(image);
        helper.setText(R.id.txt_name, section.getVideoName());
        // The total time is shown exactly as the entity returns it, with no formatting here.
        helper.setText(R.id.txt_time, section.getTotalTime());
    }
}
