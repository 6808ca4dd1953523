/*
 * Binds the replies under a comment: each row shows the replier's avatar, name and display time,
 * and the reply text. When the reply answers a named user, the text is prefixed by a styled '回复
 * @name'. Taps on the report and reply views go to the adapter's child-click listener, and avatar
 * taps open the replier's home screen. A long press on the text starts CopyShowerUtil's copy mode.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.app.image.ImageOptions;
import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.copy.CopyShowerUtil;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

public class CommentReplyAdapter extends BaseQuickAdapter {


    public CommentReplyAdapter(@Nullable List<CommentListEntity.ReplyListBean> data) {
        super(R.layout.item_comment_reply_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Rows must be ReplyListBean objects whose getUser is non-null.
        convertReply(helper, (CommentListEntity.ReplyListBean) item);
    }

    protected void convertReply(final BaseViewHolder helper, final CommentListEntity.ReplyListBean item) {

        ImageView im_Avatar = (ImageView) helper.getView(R.id.img_avatar);
        Glide.with(mContext)
                .load(item.getUser().getUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(im_Avatar);
        helper.setText(R.id.txt_userName, item.getUser().getUserFullName());

        helper.setText(R.id.txt_createDate, DateUtils.formatDisplayTime(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));

        helper.addOnClickListener(R.id.tv_jubao);

        helper.addOnClickListener(R.id.txt_reply);
        // The replier's own name is not part of this text, only the target. The prefix is added
        // only for a non-null reply user with a non-empty name; otherwise the text is just the
        // content.
        String replyStr = (item.getReplyUser() != null && !TextUtils.isEmpty(item.getReplyUser().getUserFullName()) ? " 回复 @" + item.getReplyUser().getUserFullName() + ":  " : "") + item.getReplyContent();
        SpannableString spannableString = new SpannableString(replyStr);
        // Same test as the string build, so the offsets below are applied only when the prefix
        // exists.
        if (item.getReplyUser() != null && !TextUtils.isEmpty(item.getReplyUser().getUserFullName())) {
            // highlight " @name" of the replied user
            int start = 3;
            // ' 回复 @' puts the space before '@' at index 3 and the name at 5. E.g. target Bo gives
            // ' 回复 @Bo:  hi', and the span 3–7 covers ' @Bo'.
            int end = 5 + item.getReplyUser().getUserFullName().length();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#161111")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        helper.setText(R.id.tv_commentContent, spannableString);

        im_Avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHelper.isChaoChe(mContext);
                Intent intent = new Intent(mContext, UserHomeIMActivity.class);
                intent.putExtra("USER_ID_TAG", item.getUser().getUserId());
                AppUtils.startActivity(mContext, intent);
            }
        });

        // There is no setFullScreen call here, and returning false leaves the long press
        // unconsumed.
        helper.getView(R.id.tv_commentContent).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CopyShowerUtil copyShowerUtil = new CopyShowerUtil(mContext, (TextView) helper.getView(R.id.tv_commentContent));
                copyShowerUtil.gotoCopyState();
                return false;
            }
        });

    }
}
