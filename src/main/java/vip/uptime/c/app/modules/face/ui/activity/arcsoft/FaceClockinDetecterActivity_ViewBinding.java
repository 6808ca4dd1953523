/*
 * Wires the check-in activity's views for the view-binding library. The constructor looks up the
 * schedule title and student list views, which must exist in the layout. The student list opens
 * the history screen on click and the switch icon flips the camera, both through debounced
 * listeners. unbind clears the fields and listeners and may be called only once.
 */
package vip.uptime.c.app.modules.face.ui.activity.arcsoft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class FaceClockinDetecterActivity_ViewBinding implements Unbinder {
    private FaceClockinDetecterActivity target;

    private View studentView;
    private View videoSwitchView;

    @UiThread
    public FaceClockinDetecterActivity_ViewBinding(final FaceClockinDetecterActivity target, View source) {
        this.target = target;

        target.tvScheduleName = Utils.findRequiredViewAsType(source, R.id.tv_scheduleName, "field 'tvScheduleName'", TextView.class);
        // One lookup serves both the tvStudent field and its click handler, so the error text
        // names both users.
        View view = Utils.findRequiredView(source, R.id.tv_student, "field 'tvStudent' and method 'onClickStudent'");
        target.tvStudent = Utils.castView(view, R.id.tv_student, "field 'tvStudent'", TextView.class);
        studentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStudent();
            }
        });
        // The switch icon is only a click target. No field keeps it, so only the listener holds
        // it.
        view = Utils.findRequiredView(source, R.id.iv_video_switch, "method 'onClickSwithch'");
        videoSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSwithch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceClockinDetecterActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings are cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScheduleName = null;
        target.tvStudent = null;

        // Listeners are removed before the views are dropped, so a pending click cannot reach the
        // activity after unbinding.
        studentView.setOnClickListener(null);
        studentView = null;
        videoSwitchView.setOnClickListener(null);
        videoSwitchView = null;
    }
}
