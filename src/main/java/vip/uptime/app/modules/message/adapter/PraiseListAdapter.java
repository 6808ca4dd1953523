/*
 * Binds praise rows into item_message_list: the praising user's avatar and name, one caption
 * passed in at construction, a formatted creation date and the ll_detailed area. Taps on the
 * avatar go to the child-click listener.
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
import vip.uptime.c.app.modules.message.entity.PraiseListEntity;
import vip.uptime.core.utils.DateUtils;

/**
 * 点赞列表适配器
 */

public class PraiseListAdapter extends BaseQuickAdapter<PraiseListEntity, BaseViewHolder> {
    /**
     * Shared by every row; it is set once and never changed after construction.
     */
    private String content;

    /**
     * 我的点赞适配器
     *
     * @param data    数据
     * @param content 内容
     */
    public PraiseListAdapter(@Nullable List<PraiseListEntity> data, String content) {
        super(R.layout.item_message_list, data);
        this.content = content;
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseListEntity item) {
        convertPraise(helper, item);
    }

    protected void convertPraise(BaseViewHolder helper, PraiseListEntity item) {
        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        Glide.with(mContext).load(item.getPraiseUserPhoto()).apply(ImageOptions.avatarOptions).into(img_avatar);
        helper.setText(R.id.txt_title, item.getPraiseUserName());
        helper.setText(R.id.txt_content, content);
        // Same pattern as the other message lists, so createDate is expected as yyyy-MM-dd
        // HH:mm:ss.
        helper.setText(R.id.txt_date, DateUtils.formatDisplayTime(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        // Made visible on each bind; setVisible uses INVISIBLE when false, so the area keeps its
        // space.
        helper.setVisible(R.id.ll_detailed, true);
        helper.addOnClickListener(R.id.img_avatar);
    }
}
