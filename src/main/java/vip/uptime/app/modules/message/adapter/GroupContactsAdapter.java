/*
 * Binds group rows into the item_contacts_list layout shared with the contact lists, showing the
 * group name and a Glide-loaded photo. The follow area that layout carries is hidden on each row,
 * and no click targets are registered here.
 */
package vip.uptime.app.modules.message.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.message.entity.ContactsIMGroupEntity;

/**
 * 群组联系人
 */

public class GroupContactsAdapter extends BaseQuickAdapter<ContactsIMGroupEntity, BaseViewHolder> {

    /**
     * 群组联系人
     *
     * @param data 数据
     */
    public GroupContactsAdapter(@Nullable List<ContactsIMGroupEntity> data) {
        super(R.layout.item_contacts_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsIMGroupEntity item) {
        convertGroup(helper, item);
    }

    protected void convertGroup(BaseViewHolder helper, ContactsIMGroupEntity item) {
        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        helper.setText(R.id.txt_title, item.getGroupName());
        Glide.with(mContext)
                .load(item.getPhoto())
                .apply(ImageOptions.avatarOptions)
                .into(img_avatar);

        // The boolean is the visible flag, so false sets the follow area to GONE; it is set on
        // every bind because the layout is shared.
        helper.setGone(R.id.ll_follow, false);
    }
}
