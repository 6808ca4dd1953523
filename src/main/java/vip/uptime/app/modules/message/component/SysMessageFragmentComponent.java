/*
 * Declares the fragment-scoped component, implemented by DaggerSysMessageFragmentComponent, that
 * injects a SysMessageFragment.
 */
package vip.uptime.app.modules.message.component;

import vip.uptime.c.app.modules.message.ui.fragment.SysMessageFragment;
import vip.uptime.core.di.scope.FragmentScope;

@FragmentScope
public interface SysMessageFragmentComponent {
    void inject(SysMessageFragment fragment);
}
