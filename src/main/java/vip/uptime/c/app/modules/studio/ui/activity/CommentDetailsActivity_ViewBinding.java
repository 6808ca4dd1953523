/*
 * Binds the comment screen's seven view fields from the inflated view, and sends clicks on
 * comment_layout and txt_reply to onCommentLayout. Both clickable views are kept in fields so
 * unbind can detach their listeners. Each lookup is a required lookup, so a missing id throws
 * while binding. unbind nulls target first, which makes a second call throw instead of clearing
 * the fields twice.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import vip.uptime.c.app.R;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
    private CommentDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View commentLayoutView;
    private View replyTextView;

    @UiThread
    public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", RoundedImageView.class);
        target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'mTxtUserName'", TextView.class);
        target.mTxtCreateDate = Utils.findRequiredViewAsType(source, R.id.txt_createDate, "field 'mTxtCreateDate'", TextView.class);
        target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_commentContent, "field 'mTvCommentContent'", TextView.class);
        target.mCcommentEditBtn = Utils.findRequiredViewAsType(source, R.id.comment_edit_btn, "field 'mCcommentEditBtn'", TextView.class);
        target.tvJubao = Utils.findRequiredViewAsType(source, R.id.tv_jubao, "field 'tvJubao'", ImageView.class);

        View view;
        // Throws if comment_layout is absent. The description string names the method being bound
        // so the error message can point to it.
        view = Utils.findRequiredView(source, R.id.comment_layout, "method 'onCommentLayout'");
        commentLayoutView = view;
        // The debouncing listener drops a rapid repeat click, so one tap opens the reply dialog
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentLayout();
            }
        });
        // A second id bound to the same method, so tapping txt_reply also resets the reply target
        // to the comment.
        view = Utils.findRequiredView(source, R.id.txt_reply, "method 'onCommentLayout'");
        replyTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a later unbind fails the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mImgAvatar = null;
        target.mTxtUserName = null;
        target.mTxtCreateDate = null;
        target.mTvCommentContent = null;
        target.mCcommentEditBtn = null;
        target.tvJubao = null;

        // The listeners are detached so these views stop calling into the activity once bindings
        // are cleared.
        commentLayoutView.setOnClickListener(null);
        commentLayoutView = null;
        replyTextView.setOnClickListener(null);
        replyTextView = null;
    }
}
