/*
 * Supplies RxUtils through NetworkModule.providesRxUtils, which returns RxUtils.getInstance(). The
 * factory needs only the module because that method takes no dependencies.
 */
package co.tallato.di.modules;

import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesRxUtilsFactory implements Factory<RxUtils> {
  private final NetworkModule module;

  public NetworkModule_ProvidesRxUtilsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxUtils get() {
    // Throws NullPointerException if getInstance() yields null; otherwise it returns whatever
    // getInstance() hands back.
    return Preconditions.checkNotNull(
        module.providesRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesRxUtilsFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesRxUtilsFactory(module);
  }

  public static RxUtils proxyProvidesRxUtils(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.providesRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
