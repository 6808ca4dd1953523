/*
 * Binds system messages into the item_message layout: the sender's avatar, title, content,
 * formatted date, an unread marker and a video thumbnail with its name. Unlike the other message
 * adapters, images load with the context passed to the constructor, and an avatar tap opens
 * UserHomeIMActivity for the sender from inside the adapter rather than going to the child-click
 * listener.
 */
package vip.uptime.app.modules.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.modules.message.entity.SysMessageEntity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

/**
 * 系统消息列表适配器
 */

public class SysMessageAdapter extends BaseQuickAdapter<SysMessageEntity, BaseViewHolder> {
    /**
     * Used for Glide loads; the click handler below uses the library's mContext instead.
     */
    private Context context;

    /**
     * 系统消息列表
     *
     * @param data 数据
     */
    public SysMessageAdapter(Context context, @Nullable List<SysMessageEntity> data) {
        super(R.layout.item_message, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMessageEntity item) {
        convertSysMessage(helper, item);
    }


    protected void convertSysMessage(BaseViewHolder helper, SysMessageEntity item) {
        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        ImageView video_imgs = helper.getView(R.id.img_videoImg);
        Glide.with(context).load(item.getSendUserPhoto()).apply(ImageOptions.avatarOptions).into(img_avatar);
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_content, item.getContent());
        helper.setText(R.id.txt_date, DateUtils.formatDisplayTime(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        // Only isRead equal to "1" hides the marker; both branches set it so recycled rows do not
        // keep old state.
        if ("1".equals(item.getIsRead())) {
            helper.setVisible(R.id.img_isread, false);
        } else {
            helper.setVisible(R.id.img_isread, true);
        }
        // No avatar options are applied, so the thumbnail loads with Glide's defaults.
        Glide.with(context).load(item.getVideoImg()).into(video_imgs);
        helper.setText(R.id.img_videoName, item.getVideoName());

        // A new listener replaces the previous one on every bind, so a recycled avatar always
        // opens the item it currently shows.
        img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before navigation; no result is checked, so the activity below starts
                // either way.
                UserHelper.isChaoChe(mContext);

                Intent intent = new Intent(mContext, UserHomeIMActivity.class);
                // The sender id travels under the extra key USER_ID_TAG.
                intent.putExtra("USER_ID_TAG", item.getSendUserId());
                AppUtils.startActivity(mContext, intent);
            }
        });
    }
}
