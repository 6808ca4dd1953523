/*
 * Shows a list of album images: each row inflates item_album_list, and Glide loads the entry's URL
 * into its image view using the shared image options.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.entity.AlbumEntity;

public class AlbumListAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list must hold only AlbumEntity objects; any other type fails this cast when the row
        // binds.
        convertAlbum(helper, (AlbumEntity) item);
    }

    /**
     * Context handed to Glide for every image load; set once in the constructor.
     */
    private Context context;

    public AlbumListAdapter(Context context, @Nullable List<AlbumEntity> data) {
        super(R.layout.item_album_list, data);
        this.context = context;
    }

    protected void convertAlbum(BaseViewHolder helper, AlbumEntity item) {
        ImageView iv_thumbnail = (ImageView) helper.getView(R.id.image);
        Glide.with(context).load(item.getUrl()).apply(ImageOptions.imageOptions).into(iv_thumbnail);
    }

}
