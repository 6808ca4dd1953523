/*
 * Binds student rows into item_contacts_list with the student's full name, a Glide-loaded avatar
 * and a follow checkbox whose state and label come from isGuanzhu being "1". Taps on the checkbox
 * go to the child-click listener.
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
import vip.uptime.c.app.modules.message.entity.ContactsIMStudentEntity;

/**
 * 学员联系人
 */

public class StudentContactsAdapter extends BaseQuickAdapter<ContactsIMStudentEntity.StudentListBean, BaseViewHolder> {

    /**
     * 学员联系人
     *
     * @param data 数据
     */
    public StudentContactsAdapter(@Nullable List<ContactsIMStudentEntity.StudentListBean> data) {
        super(R.layout.item_contacts_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsIMStudentEntity.StudentListBean item) {
        convertStudent(helper, item);
    }

    protected void convertStudent(BaseViewHolder helper, ContactsIMStudentEntity.StudentListBean item) {
        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        helper.setText(R.id.txt_title, item.getUserFullName());
        Glide.with(mContext)
                .load(item.getUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(img_avatar);
        // Unlike ContactsListAdapter, the ll_follow area's visibility is never set here, so it
        // stays as the layout defines it.
        helper.setChecked(R.id.cbk_follow, "1".equals(item.getIsGuanzhu()));
        helper.setText(R.id.cbk_follow, "1".equals(item.getIsGuanzhu()) ? "已关注" : "+ 关注");
        // The adapter does not change isGuanzhu itself; the listener must update the bean and
        // rebind for the label to change.
        helper.addOnClickListener(R.id.cbk_follow);
    }
}
