/*
 * Assigns the player and container views of the comment video screen and sends clicks on the back
 * control to onClickBack. unbind nulls those fields, detaches the listener, and throws if it is
 * called a second time.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import vip.uptime.c.app.R;

public class CourseDetailsCommentVideoActivity_ViewBinding implements Unbinder {
    private CourseDetailsCommentVideoActivity target;

    private View viewBack;

    @UiThread
    public CourseDetailsCommentVideoActivity_ViewBinding(final CourseDetailsCommentVideoActivity target, View source) {
        this.target = target;

        View view;
        target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'myJzvdStd'", JzvdStd.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        // The back view has no field in the activity; it is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.txt_back, "method 'onClickBack'");
        viewBack = view;
        // The debouncing listener ignores a click that closely follows a handled one, so a double
        // tap calls onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailsCommentVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myJzvdStd = null;
        target.linearLayout = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
