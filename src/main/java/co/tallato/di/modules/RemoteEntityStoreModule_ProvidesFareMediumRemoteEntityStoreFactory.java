/*
 * Provides FareMediumRemoteEntityStore by taking a FareMediumRemoteEntityStoreImpl from its
 * provider and passing it through RemoteEntityStoreModule.providesFareMediumRemoteEntityStore. The
 * constructor only stores the module and the provider; all the work happens in get() or the static
 * proxy method.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory implements Factory<FareMediumRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Queried on every get(); if it is null, that shows up only at that call.
   */
  private final Provider<FareMediumRemoteEntityStoreImpl> implProvider;

  public RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<FareMediumRemoteEntityStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FareMediumRemoteEntityStore get() {
    // The provider runs first, then the module, then the null check, which throws
    // NullPointerException on a null result.
    return Preconditions.checkNotNull(module.providesFareMediumRemoteEntityStore(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<FareMediumRemoteEntityStoreImpl> implProvider) {
    return new RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory(module, implProvider);
  }

  /**
   * Same mapping for a ready implementation, with the same null rule.
   */
  public static FareMediumRemoteEntityStore proxyProvidesFareMediumRemoteEntityStore(RemoteEntityStoreModule instance, FareMediumRemoteEntityStoreImpl impl) {
    return Preconditions.checkNotNull(instance.providesFareMediumRemoteEntityStore(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
