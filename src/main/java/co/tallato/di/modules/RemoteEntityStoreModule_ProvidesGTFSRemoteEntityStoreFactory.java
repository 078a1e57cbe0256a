/*
 * Hands the GTFS remote entity store to the dependency graph. get() takes an implementation from
 * implProvider, passes it through the module's provides method and returns the result, which is
 * checked for null first.
 */
package co.tallato.di.modules;

import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory implements Factory<GTFSRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<GTFSRemoteEntityStoreImpl> implProvider;

  public RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<GTFSRemoteEntityStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Calls implProvider.get() on every call, so whether the instance is shared depends on that
   * provider's scope. A null from the module throws NullPointerException with the message shown.
   */
  @Override
  public GTFSRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesGTFSRemoteEntityStore(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<GTFSRemoteEntityStoreImpl> implProvider) {
    return new RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory(module, implProvider);
  }

  /**
   * Makes the same module call and null check as get(), but with an implementation the caller
   * already holds.
   */
  public static GTFSRemoteEntityStore proxyProvidesGTFSRemoteEntityStore(RemoteEntityStoreModule instance, GTFSRemoteEntityStoreImpl impl) {
    return Preconditions.checkNotNull(instance.providesGTFSRemoteEntityStore(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
