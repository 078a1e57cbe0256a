/*
 * Supplies the module's Context through get(), asking the module on every call and throwing a
 * NullPointerException with the fixed message if it returns null.
 */
package co.tallato.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds no state of its own; it only wraps the given module in a new factory.
   */
  public static AppModule_ProvidesContextFactory create(AppModule module) {
    return new AppModule_ProvidesContextFactory(module);
  }

  public static Context proxyProvidesContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
