/*
 * Adapts AppModule.providesPostExecutionScheduler to Dagger's Factory interface as an
 * rx.Scheduler. The factory stores only the module and delegates to it on every get(), rejecting
 * null.
 */
package co.tallato.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AppModule_ProvidesPostExecutionSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvidesPostExecutionSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // The Scheduler type alone does not say which scheduler this is; the module method called here
    // decides. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.providesPostExecutionScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesPostExecutionSchedulerFactory create(AppModule module) {
    return new AppModule_ProvidesPostExecutionSchedulerFactory(module);
  }

  /**
   * Static entry that reaches the module method directly and keeps the null check.
   */
  public static Scheduler proxyProvidesPostExecutionScheduler(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesPostExecutionScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
