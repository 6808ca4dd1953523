/*
 * Binds a contacts list for a RecyclerView through BaseQuickAdapter, one row per user bean in the
 * item_contacts_im_list layout. Each row gets a Glide-loaded avatar, the user name and a checkbox
 * whose checked state comes from the item's selected flag. The singleSelect flag, set through
 * setSingleSelect, decides whether that checkbox is laid out. Taps on the checkbox go to the
 * adapter's child-click listener.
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
import vip.uptime.c.app.modules.message.entity.ContactsIMEntity;

/**
 * 展示头像 用户名
 */

public class ContactsImAdapter extends BaseQuickAdapter<ContactsIMEntity.UserListBean, BaseViewHolder> {
    /**
     * Starts false; rows only pick up a change when they are rebound after setSingleSelect.
     */
    private boolean singleSelect = false;

    /**
     * 用户联系人
     *
     * @param data 数据
     */
    public ContactsImAdapter(@Nullable List<ContactsIMEntity.UserListBean> data) {
        super(R.layout.item_contacts_im_list, data);
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsIMEntity.UserListBean item) {
        // All binding lives in the protected convertUser, so a subclass can replace it while
        // convert stays the library's entry point.
        convertUser(helper, item);
    }

    protected void convertUser(BaseViewHolder helper, ContactsIMEntity.UserListBean item) {
        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        Glide.with(mContext)
                .load(item.getPhoto())
                .apply(ImageOptions.avatarOptions)
                .into(img_avatar);
        helper.setText(R.id.txt_title, item.getUserName());
        // The adapter never flips item.isSelected itself, so the child-click listener must update
        // the bean; otherwise the next bind resets the box to the old value.
        helper.addOnClickListener(R.id.cb_selcect);
        // Applied on every bind because row views are recycled and would otherwise show another
        // item's state.
        helper.setChecked(R.id.cb_selcect, item.isSelected());
        // The checkbox shows only when several contacts can be picked.
        helper.setGone(R.id.cb_selcect, !singleSelect);
    }
}
