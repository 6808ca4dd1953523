/*
 * Quick adapter for the watch history list. Each row shows a thumbnail, the video description and
 * a checkbox whose checked state comes from the entry's own selected flag. The adapter-level flag
 * set by setSelected decides whether the checkboxes are visible at all, and checkbox clicks are
 * reported through the adapter's child-click listener.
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
import vip.uptime.c.app.modules.home.entity.HistoryEntity;

public class HistoryAdapter extends BaseQuickAdapter<HistoryEntity, BaseViewHolder> {

    private boolean selected = false;
    /**
     * Affects only rows bound after the call, so rows already on screen keep their checkbox
     * visibility until they are rebound.
     */
    public void setSelected(boolean isSelected) {
        selected = isSelected;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryEntity item) {
        bindHistory(helper, item);
    }

    public HistoryAdapter(@Nullable List<HistoryEntity> data) {
        super(R.layout.item_history_list, data);
    }


    protected void bindHistory(BaseViewHolder helper, HistoryEntity history){
        ImageView image = helper.getView(R.id.video_image);
        Glide.with(mContext).load(history.getImagePath()).apply(ImageOptions.imageOptions).into(image);
        helper.setText(R.id.txt_name, history.getVideoExplain());
        helper.setChecked(R.id.cb_selcect, history.isSelected());
        // setGone shows the view when the flag is true and hides it otherwise, so checkboxes
        // appear only while the adapter flag is set.
        helper.setGone(R.id.cb_selcect, selected);
        helper.addOnClickListener(R.id.cb_selcect);
    }
}
