/*
 * Binds feed entries of three layouts into a RecyclerView through BaseMultiItemQuickAdapter. The
 * constructor maps item types 1, 2 and 3 to their layouts. Each bind goes from convert to
 * bindDynamic, which runs a type-specific step and then the shared bindCommon.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;

// item view types: 1 text only, 2 text with images, 3 text with video
public class CircleOfFriendsAdapter extends BaseMultiItemQuickAdapter<DynamicEntity,BaseViewHolder> {


    /**
     * The list is raw-typed, and the base class reads each DynamicEntity's item type to choose the
     * layout, so an entity reporting a type not registered here has no layout mapped.
     */
    public CircleOfFriendsAdapter(@Nullable List data) {
        super(data);

        addItemType(1,R.layout.item_circle_of_friends_only_word);
        addItemType(2,R.layout.item_circle_of_friends_word_and_images);
        addItemType(3,R.layout.item_circle_of_friends_word_and_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicEntity item) {
        bindDynamic(helper,item);
    }


    protected void bindDynamic(BaseViewHolder helper, DynamicEntity item){
        // Switches on the holder's view type, which comes from the entity's type. Type 1 needs no
        // extra step, and every type reaches bindCommon afterwards.
        switch (helper.getItemViewType()){
            case 1: break;
            case 2:
                bindImages(helper,item);
                break;
            case 3:
                bindVideoContent(helper,item);
                break;
        }


        bindCommon(helper,item);
    }

    private void bindImages(BaseViewHolder helper, DynamicEntity item) {


    }

    private void bindVideoContent(BaseViewHolder helper, DynamicEntity item) {





    }

    private void bindCommon(BaseViewHolder helper, DynamicEntity item) {



    }
}
