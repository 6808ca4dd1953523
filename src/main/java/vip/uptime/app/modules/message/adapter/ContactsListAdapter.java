/*
 * Binds contact rows into the item_contacts_list layout, reading followed-user fields when type is
 * 2 and the user's own name and avatar fields for any other type. At construction the stored user
 * under KEY_USER_BEAN gives the current user id, which each row compares with its gzUserId to
 * decide whether the follow area is visible. The follow checkbox is checked, and labelled, from
 * isGuanzhu being "1", and its taps go to the child-click listener.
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
import vip.uptime.c.app.modules.message.entity.ContactsListEntity;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.utils.DataHelper;

/**
 * 联系人列表，type 为 2 时展示关注的用户
 */

public class ContactsListAdapter extends BaseQuickAdapter<ContactsListEntity, BaseViewHolder> {
    /**
     * Fixed at construction; only the value 2 changes which fields a row shows.
     */
    private int type = 0;
    /**
     * Stays null when no user is stored, and then follow visibility is never set by this adapter.
     */
    private String userId;

    /**
     * 联系人列表
     *
     * @param data 数据
     */
    public ContactsListAdapter(@Nullable List<ContactsListEntity> data, int type) {
        super(R.layout.item_contacts_list, data);
        this.type = type;
        // Read once, so a user stored later is not seen until a new adapter is built.
        UserEntity user = (UserEntity) DataHelper.getDeviceData(mContext, "KEY_USER_BEAN");
        if (user != null) {
            userId = user.getUserId();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsListEntity item) {
        convertContact(helper, item);
    }

    protected void convertContact(BaseViewHolder helper, ContactsListEntity item) {
        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        if (type == 2) {
            helper.setText(R.id.txt_title, item.getGzUserName());
            Glide.with(mContext)
                    .load(item.getGzUserPhoto())
                    .apply(ImageOptions.avatarOptions)
                    .into(img_avatar);
        } else {
            helper.setText(R.id.txt_title, item.getUserFullName());
            Glide.with(mContext)
                    .load(item.getUserAvatar())
                    .apply(ImageOptions.avatarOptions)
                    .into(img_avatar);
        }
        // Both ids are checked first so equals is never called on null; when either is null the
        // follow area keeps whatever visibility the recycled view last had.
        if (item.getGzUserId() != null && userId != null) {
            // With BaseQuickAdapter's setGone the flag means visible, so the follow area shows
            // only when gzUserId differs from the current id, e.g. "a" versus "b" shows it.
            helper.setGone(R.id.ll_follow, !item.getGzUserId().equals(userId));
        }
        // Any value other than "1", null included, leaves the box unchecked and labelled "+ 关注".
        helper.setChecked(R.id.cbk_follow, "1".equals(item.getIsGuanzhu()));
        helper.setText(R.id.cbk_follow, "1".equals(item.getIsGuanzhu()) ? "已关注" : "+ 关注");
        helper.addOnClickListener(R.id.cbk_follow);
    }
}
