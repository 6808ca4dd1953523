package vip.uptime.c.app.modules.studio.ui.activity;

import a.b;

import vip.uptime.app.modules.studio.presenter.CommentAddPresenter;

public final class MediaPlayActivityMembersInjector implements b<MediaPlayActivity> {

    /**
     * Sets the presenter field directly, so the field must stay non-private.
     */
    public static void injectPresenter(MediaPlayActivity instance, CommentAddPresenter sPresenter) {
        instance.presenter = sPresenter;
    }
}
