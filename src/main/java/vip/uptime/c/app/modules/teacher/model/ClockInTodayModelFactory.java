package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;

/**
 * Dagger factory; each get() constructs a separate model instance. The model takes no repository
 * manager, so neither does this factory.
 */
public final class ClockInTodayModelFactory implements Factory<ClockInTodayModel> {

  @Override
  public ClockInTodayModel get() {
    return new ClockInTodayModel();
  }

  public static ClockInTodayModelFactory create() {
    return new ClockInTodayModelFactory();
  }
}
