/*
 * Binds comment rows: each row shows the author's avatar, name, text and display time, plus up to
 * two reply previews and a reply-count label. convertReply turns each reply into styled text with
 * the names bolded and coloured. Taps on the report and content views go to the adapter's
 * child-click listener, and avatar taps open the author's home screen. Long presses on the comment
 * or reply text start CopyShowerUtil's copy mode with the fullScreen flag.
 */
package vip.uptime.c.app.modules.studio.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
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

public class CommentListAdapter extends BaseQuickAdapter {

    /**
     * The long-press handlers read this when they fire, not when a row binds, so changing it also
     * affects rows already on screen.
     */
    private boolean fullScreen;

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public CommentListAdapter(@Nullable List<CommentListEntity> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Rows must be CommentListEntity objects, and each one's getUser must be non-null because
        // convertComment reads it directly.
        convertComment(helper, (CommentListEntity) item);
    }

    protected void convertComment(final BaseViewHolder helper, final CommentListEntity item) {
        ImageView im_Avatar = (ImageView) helper.getView(R.id.img_avatar);
        Glide.with(mContext)
                .load(item.getUser().getUserAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(im_Avatar);
        helper.setText(R.id.txt_userName, item.getUser().getUserFullName());

        helper.setText(R.id.tv_commentContent, item.getCommentContent());

        helper.setText(R.id.txt_createDate, DateUtils.formatDisplayTime(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));

        // Registered as child clicks, so taps reach the adapter's item-child-click listener rather
        // than a handler here.
        helper.addOnClickListener(R.id.tv_jubao);

        helper.addOnClickListener(R.id.tv_commentContent);

        // With at least one reply, the first fills tv_reply_1 and the reply block shows. The count
        // label appears only above two replies, e.g. replyCount 5 gives 共5条回复 > while 2 hides it.
        // Every branch sets visibility explicitly because recycled rows keep their last state.
        if (item.getReplyList() != null && item.getReplyList().size() > 0) {
            convertReply(helper, R.id.tv_reply_1, item.getReplyList().get(0));
            if (item.getReplyCount() > 2) {
                helper.setText(R.id.tv_reply_count, "共" + item.getReplyCount() + "条回复 >");
                helper.setGone(R.id.tv_reply_count, true);
            } else {
                helper.setGone(R.id.tv_reply_count, false);
            }
            helper.setGone(R.id.ll_Reply, true);
        } else {
            helper.setGone(R.id.ll_Reply, false);
        }

        // Checked separately from the block above: a one-reply list hides tv_reply_2, and two or
        // more fill it from index 1.
        if (item.getReplyList() != null && item.getReplyList().size() > 1) {
            convertReply(helper, R.id.tv_reply_2, item.getReplyList().get(1));
            helper.setGone(R.id.tv_reply_2, true);
        } else {
            helper.setGone(R.id.tv_reply_2, false);
        }

        // Set on each bind so the listener captures this row's item; the author's user id goes out
        // as the USER_ID_TAG extra.
        im_Avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHelper.isChaoChe(mContext);
                Intent intent = new Intent(mContext, UserHomeIMActivity.class);
                intent.putExtra("USER_ID_TAG", item.getUser().getUserId());
                AppUtils.startActivity(mContext, intent);
            }
        });

        // The helper is rebuilt on every long-press and reads fullScreen at that moment. Returning
        // true consumes the event so no click follows.
        helper.getView(R.id.tv_commentContent).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CopyShowerUtil copyShowerUtil = new CopyShowerUtil(mContext, (TextView) helper.getView(R.id.tv_commentContent));
                copyShowerUtil.setFullScreen(fullScreen);
                copyShowerUtil.gotoCopyState();
                return true;
            }
        });

        // Reply long presses return false, so unlike the comment text they leave the event
        // unconsumed.
        helper.getView(R.id.tv_reply_1).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CopyShowerUtil copyShowerUtil = new CopyShowerUtil(mContext, (TextView) helper.getView(R.id.tv_reply_1));
                copyShowerUtil.setFullScreen(fullScreen);
                copyShowerUtil.gotoCopyState();
                return false;
            }
        });
        helper.getView(R.id.tv_reply_2).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CopyShowerUtil copyShowerUtil = new CopyShowerUtil(mContext, (TextView) helper.getView(R.id.tv_reply_2));
                copyShowerUtil.setFullScreen(fullScreen);
                copyShowerUtil.gotoCopyState();
                return false;
            }
        });
    }

    private void convertReply(BaseViewHolder helper, int resId, CommentListEntity.ReplyListBean item) {
        String replyStr = item.getUser().getUserFullName()
                + (item.getReplyUser() != null ? " 回复 @" + item.getReplyUser().getUserFullName() : "")
                + ":  " + item.getReplyContent();
        SpannableString spannableString = new SpannableString(replyStr);
        int start = 0;
        int end = item.getUser().getUserFullName().length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#161111")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // highlight "@name:  " of the replied user, or just the trailing ":  "
        if (item.getReplyUser() != null) {
            // The prefix ' 回复 @' is five characters, so '@' sits at end + 4, and the span ends
            // after the target name and ':  '. E.g. author Amy and target Bo give 'Amy 回复 @Bo:
            // hi': 0–3 covers Amy and 7–13 covers '@Bo:  '.
            start = 4 + end;
            end = 8 + item.getReplyUser().getUserFullName().length() + end;
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#161111")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // Without a target, the three characters after the name are ':  ', covering end to end
            // + 3.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), end, end + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#161111")), end, end + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        helper.setText(resId, spannableString);
    }

}
