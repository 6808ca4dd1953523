/*
 * Connects the comment screen's views to the activity's fields and routes clicks on the send
 * button and the media picker to onClickSubComment and onClickSelMultiMedia. The constructor looks
 * up each required view in source and assigns it to the target, and unbind clears those fields and
 * both listeners.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class CourseDetailsCommentActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private CourseDetailsCommentActivity target;

    /**
     * Kept so unbind can remove the click listeners set on these views.
     */
    private View viewSubComment;
    private View viewSelMultiMedia;

    @UiThread
    public CourseDetailsCommentActivity_ViewBinding(final CourseDetailsCommentActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from source, so the layout must contain
        // all four ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sub_comment, "field 'tvSubComment' and method 'onClickSubComment'");
        target.tvSubComment = Utils.castView(view, R.id.tv_sub_comment, "field 'tvSubComment'", TextView.class);
        viewSubComment = view;
        // The debouncing listener ignores clicks that follow too closely on a handled one, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sel_MultiMedia, "field 'ivSelMultiMedia' and method 'onClickSelMultiMedia'");
        target.ivSelMultiMedia = Utils.castView(view, R.id.iv_sel_MultiMedia, "field 'ivSelMultiMedia'", ImageView.class);
        viewSelMultiMedia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelMultiMedia();
            }
        });
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailsCommentActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvSubComment = null;
        target.ivSelMultiMedia = null;
        target.etComment = null;

        viewSubComment.setOnClickListener(null);
        viewSubComment = null;
        viewSelMultiMedia.setOnClickListener(null);
        viewSelMultiMedia = null;
    }
}
