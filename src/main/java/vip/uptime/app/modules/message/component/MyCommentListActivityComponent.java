/*
 * Declares an activity-scoped component whose single method fills in the dependencies of a
 * MyCommentListActivity.
 */
package vip.uptime.app.modules.message.component;

import vip.uptime.c.app.modules.message.ui.activity.MyCommentListActivity;
import vip.uptime.core.di.scope.ActivityScope;

@ActivityScope
public interface MyCommentListActivityComponent {
    void inject(MyCommentListActivity myCommentListActivity);
}
