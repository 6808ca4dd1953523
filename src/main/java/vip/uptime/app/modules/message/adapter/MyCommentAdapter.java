/*
 * Binds rows for comments made on the user's content into item_message_list: the commenter's
 * avatar and name, a fixed caption, a formatted creation date and the ll_detailed area. Taps on
 * the avatar go to the child-click listener.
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
import vip.uptime.c.app.modules.message.entity.MyCommentEntity;
import vip.uptime.core.utils.DateUtils;

/**
 * 我的评论适配器
 */

public class MyCommentAdapter extends BaseQuickAdapter<MyCommentEntity, BaseViewHolder> {

    /**
     * 我的评论适配器
     *
     * @param data 数据
     */
    public MyCommentAdapter(@Nullable List<MyCommentEntity> data) {
        super(R.layout.item_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentEntity item) {
        convertComment(helper, item);
    }

    protected void convertComment(BaseViewHolder helper, MyCommentEntity item) {
        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        Glide.with(mContext).load(item.getCommentUserPhoto()).apply(ImageOptions.avatarOptions).into(img_avatar);
        helper.setText(R.id.txt_title, item.getCommentUserName());
        // Caption is fixed in code here, while the praise and fans lists take theirs from the
        // constructor.
        helper.setText(R.id.txt_content, "评论了你");
        helper.setText(R.id.txt_date, DateUtils.formatDisplayTime(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        // setVisible switches between VISIBLE and INVISIBLE, so this area keeps its layout space
        // either way.
        helper.setVisible(R.id.ll_detailed, true);
        // The listener receives the row position and must look up the comment itself.
        helper.addOnClickListener(R.id.img_avatar);
    }
}
