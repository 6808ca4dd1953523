/*
 * Declares one fragment-scoped injector with two inject overloads, one for TimetableListFragment
 * and one for TimetableListTeacherUserFragment.
 */
package vip.uptime.app.modules.studio.component;

import vip.uptime.c.app.modules.studio.ui.fragment.TimetableListFragment;
import vip.uptime.c.app.modules.studio.ui.fragment.TimetableListTeacherUserFragment;
import vip.uptime.core.di.scope.FragmentScope;

/**
 * TimetableListFragment Component
 */
@FragmentScope
public interface TimetableListFragmentComponent {
    void inject(TimetableListFragment fragment);
    /**
     * Java picks the overload from the argument's static type at compile time.
     */
    void inject(TimetableListTeacherUserFragment fragment);
}
