/*
 * Lists studios in a RecyclerView row layout: for each StudioEntity, convert hands the row to
 * bindStudio, which loads the studio image with Glide and sets the name text.
 */
package vip.uptime.c.app.modules.find.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.find.entity.StudioEntity;

public class StudioAdapter extends BaseQuickAdapter<StudioEntity, BaseViewHolder> {

    /**
     * Context kept from the constructor and used only as the Glide request owner in bindStudio.
     */
    private Context context;

    public StudioAdapter(Context context, @Nullable List<StudioEntity> data) {
        super(R.layout.item_studio_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudioEntity item) {
        bindStudio(helper, item);
    }

    /**
     * Kept separate from convert so a subclass can override the row binding while convert stays
     * the adapter's single entry point.
     */
    protected void bindStudio(BaseViewHolder helper, StudioEntity studio){
        ImageView imageView = helper.getView(R.id.image);
        Glide.with(context).load(studio.getImage()).apply(ImageOptions.imageOptions).into(imageView);
        helper.setText(R.id.txt_name, studio.getName());
    }
}
