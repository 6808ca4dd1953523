/*
 * Binds message rows to a single layout showing the sender's avatar, name, content and time, plus
 * a follow checkbox whose state and label come from isGuanzhu. Rows flagged as deleted replace the
 * content with a placeholder on a grey padded background, and other rows reset that styling
 * because holders are recycled. Avatar taps go to the adapter's child-click listener.
 */
package vip.uptime.c.app.modules.circleoffriends.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicMessageListEntity;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

public class DynamicMessageListAdapter extends BaseQuickAdapter<DynamicMessageListEntity, BaseViewHolder> {
    public DynamicMessageListAdapter(@Nullable List<DynamicMessageListEntity> data) {
        super(R.layout.item_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicMessageListEntity item) {
        this.bindEntity(helper , item);
    }

    protected void bindEntity(BaseViewHolder holder , DynamicMessageListEntity item)
    {
        RoundedImageView imageView = (RoundedImageView)holder.getView(R.id.img_avatar);
        // mContext is the context kept by BaseQuickAdapter.
        Glide.with(mContext)
                .load(item.getPhoto())
                .apply(ImageOptions.avatarOptions)
                .into(imageView);
        holder.setText(R.id.txt_title, item.getSendUserName()) ;
        holder.setText(R.id.txt_content, item.getContent()) ;

        holder.setText(R.id.txt_date, DateUtils.formatDisplayTime(item.getCreateDate() , "yyyy-MM-dd HH:mm:ss")) ;
        // The follow area is hidden on every row, although the checkbox inside it is still bound
        // below.
        holder.setGone(R.id.ll_follow,false);

        holder.setChecked(R.id.cbk_follow , "1".equals(item.getIsGuanzhu())) ;
        // "1" yields the followed label and checks the box; any other value, null included, shows
        // the "+ 关注" label unchecked.
        holder.setText(R.id.cbk_follow, "1".equals(item.getIsGuanzhu()) ? "已关注" : "+ 关注");

        holder.addOnClickListener(R.id.img_avatar) ;

        TextView content = (TextView) holder.getView(R.id.txt_content) ;
        // When isDel is "1", padding is 5dp left, 3dp top and bottom and 10dp right, and the
        // placeholder overwrites the content set earlier.
        if("1".equals(item.getIsDel())){
            int l = AppUtils.dip2px(mContext ,  3) ;
            int r = AppUtils.dip2px(mContext ,  10) ;
            int p = AppUtils.dip2px(mContext ,  5) ;
            content.setPadding(p , l , r , l) ;
            content.setBackgroundColor(Color.parseColor("#E8E7E7"));
            holder.setText(R.id.txt_content,  "该评论已删除") ;
        }
        else{
            // Resetting padding and background is needed because a recycled view may still carry
            // the deleted-comment styling.
            content.setPadding(0 , 0 , 0 , 0) ;
            content.setBackgroundColor(Color.TRANSPARENT) ;
        }
    }

}
