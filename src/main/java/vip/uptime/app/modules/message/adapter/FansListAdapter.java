/*
 * Binds follower rows into item_message_list: the follower's avatar and name, one caption shared
 * by all rows, a formatted creation date and a follow checkbox. Whether the follow area is visible
 * depends on currentUserId, so setCurrentUserId is meant to run before rows bind; rows bound
 * earlier keep their state until rebound. Taps on the follow checkbox and on the avatar go to the
 * child-click listener.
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
import vip.uptime.c.app.modules.message.entity.FansListEntity;
import vip.uptime.core.utils.DateUtils;

/**
 * 粉丝列表 适配器
 */

public class FansListAdapter extends BaseQuickAdapter<FansListEntity, BaseViewHolder> {

    /**
     * Shown unchanged as the second line of every row.
     */
    private String content;
    private String currentUserId;

    /**
     * 我的粉丝列表
     *
     * @param data    数据
     * @param content 数据
     */
    public FansListAdapter(@Nullable List<FansListEntity> data, String content) {
        super(R.layout.item_message_list, data);
        this.content = content;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansListEntity item) {
        convertFans(helper, item);
    }

    protected void convertFans(BaseViewHolder helper, FansListEntity item) {
        RoundedImageView img_avatar = helper.getView(R.id.img_avatar);
        Glide.with(mContext).load(item.getGzUserPhoto()).apply(ImageOptions.avatarOptions).into(img_avatar);
        helper.setText(R.id.txt_title, item.getGzUserName());
        helper.setText(R.id.txt_content, content);
        // createDate is handed to DateUtils with the pattern yyyy-MM-dd HH:mm:ss, so it is
        // expected in that form.
        helper.setText(R.id.txt_date, DateUtils.formatDisplayTime(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        // gzUserId must not be null or equals throws; a null currentUserId makes equals false, so
        // the follow area is visible on every row.
        helper.setGone(R.id.ll_follow, !item.getGzUserId().equals(currentUserId));
        helper.setChecked(R.id.cbk_follow, "1".equals(item.getIsGuanzhu()));
        helper.setText(R.id.cbk_follow, "1".equals(item.getIsGuanzhu()) ? "已关注" : "+ 关注");
        helper.addOnClickListener(R.id.cbk_follow);
        helper.addOnClickListener(R.id.img_avatar);
    }
}
