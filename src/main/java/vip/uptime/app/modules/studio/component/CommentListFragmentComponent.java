/*
 * Declares the fragment-scoped injector that supplies a CommentListFragment with its dependencies
 * through inject.
 */
package vip.uptime.app.modules.studio.component;

import vip.uptime.c.app.modules.studio.ui.fragment.CommentListFragment;
import vip.uptime.core.di.scope.FragmentScope;

/**
 * CommentListFragment Component
 */
@FragmentScope
public interface CommentListFragmentComponent {
    void inject(CommentListFragment fragment);
}
