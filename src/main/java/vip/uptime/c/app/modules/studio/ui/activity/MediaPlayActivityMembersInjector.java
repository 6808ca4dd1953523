/*
 * Implements the Dagger MembersInjector for MediaPlayActivity: it holds a provider of
 * CommentAddPresenter and, on each injectMembers call, fetches one presenter from it and writes it
 * into the activity's presenter field.
 */
package vip.uptime.c.app.modules.studio.ui.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import vip.uptime.app.modules.studio.presenter.CommentAddPresenter;

public final class MediaPlayActivityMembersInjector implements MembersInjector<MediaPlayActivity> {
  private final Provider<CommentAddPresenter> presenterProvider;

  public MediaPlayActivityMembersInjector(Provider<CommentAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MediaPlayActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Static so that other injection code can set the field directly with a presenter it already
     * holds.
     */
    public static void injectPresenter(MediaPlayActivity instance, CommentAddPresenter sPresenter) {
        instance.presenter = sPresenter;
    }
}
