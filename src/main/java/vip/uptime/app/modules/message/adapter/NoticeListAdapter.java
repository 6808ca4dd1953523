/*
 * Binds notices into the item_message_notice layout: a Glide-loaded image, title, content,
 * formatted creation date and an unread marker. Taps on the image go to the child-click listener.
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
import vip.uptime.c.app.modules.message.entity.NoticeListEntity;
import vip.uptime.core.utils.DateUtils;

/**
 * 通知列表适配器
 */

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListEntity, BaseViewHolder> {

    /**
     * 构造方法
     *
     * @param data 数据
     */
    public NoticeListAdapter(@Nullable List<NoticeListEntity> data) {
        super(R.layout.item_message_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListEntity item) {
        convertNotice(helper, item);
    }


    protected void convertNotice(BaseViewHolder helper, NoticeListEntity item) {
        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        Glide.with(mContext).load(item.getPhoto()).apply(ImageOptions.avatarOptions).into(img_avatar);
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_content, item.getContent());
        helper.setText(R.id.txt_date, DateUtils.formatDisplayTime(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        // Both branches set the marker so recycled rows never keep another notice's state; only
        // isRead equal to "1" hides it, and any other value, null included, shows it.
        if ("1".equals(item.getIsRead())) {
            // INVISIBLE rather than GONE, so the row keeps its width whether read or not.
            helper.setVisible(R.id.img_isread, false);
        } else {
            helper.setVisible(R.id.img_isread, true);
        }
        helper.addOnClickListener(R.id.img_avatar);
    }

}
