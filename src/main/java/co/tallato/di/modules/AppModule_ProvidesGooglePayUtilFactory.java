/*
 * Adapts AppModule.providesGooglePayUtil to Dagger's Factory interface. The module method takes no
 * arguments, so the only stored state is the module. Each get() calls that method again and
 * rejects a null result.
 */
package co.tallato.di.modules;

import co.tallato.shopping_cart.GooglePayUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGooglePayUtilFactory implements Factory<GooglePayUtil> {
  private final AppModule module;

  public AppModule_ProvidesGooglePayUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GooglePayUtil get() {
    // No instance is kept between calls, and a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.providesGooglePayUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesGooglePayUtilFactory create(AppModule module) {
    return new AppModule_ProvidesGooglePayUtilFactory(module);
  }

  /**
   * Static shortcut that calls the module directly with the same null check.
   */
  public static GooglePayUtil proxyProvidesGooglePayUtil(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesGooglePayUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
