/*
 * Adapts AppModule.providesThreadScheduler to Dagger's Factory interface as an rx.Scheduler. The
 * factory holds only the module, and each get() returns whatever the module method produces, after
 * a null check.
 */
package co.tallato.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AppModule_ProvidesThreadSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvidesThreadSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Calls the module every time with no caching here. A null Scheduler raises
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.providesThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesThreadSchedulerFactory create(AppModule module) {
    return new AppModule_ProvidesThreadSchedulerFactory(module);
  }

  /**
   * Same call and check without a factory instance.
   */
  public static Scheduler proxyProvidesThreadScheduler(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
