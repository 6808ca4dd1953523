/*
 * Declares the injection entry points for the fragment-scoped circle-of-friends graph: one
 * fragment and two activities, each of which receives its presenter through one of the inject
 * overloads.
 */
package vip.uptime.app.modules.circleoffriends.component;

import vip.uptime.c.app.modules.circleoffriends.ui.activity.CircleOfFriendsFavoritActivity;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.CircleOfFriendsSearchActivity;
import vip.uptime.c.app.modules.circleoffriends.ui.fragment.CircleOfFriendsFragment;
import vip.uptime.core.di.scope.FragmentScope;

@FragmentScope
public interface CircleOfFriendsComponent {
    void inject(CircleOfFriendsFragment fragment);

    void inject(CircleOfFriendsSearchActivity activity);

    void inject(CircleOfFriendsFavoritActivity activity);
}
