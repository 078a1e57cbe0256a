/*
 * Supplies the order-history remote entity store. get() fetches an
 * OrderHistoryRemoteEntityStoreImpl from implProvider, passes it to the module's
 * providesOrderHistoryRemoteEntityStore and returns that result after a null check.
 */
package co.tallato.di.modules;

import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory implements Factory<OrderHistoryRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<OrderHistoryRemoteEntityStoreImpl> implProvider;

  public RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<OrderHistoryRemoteEntityStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Each call asks implProvider for an implementation, so any sharing comes from that provider's
   * scope. A null from the module raises NullPointerException.
   */
  @Override
  public OrderHistoryRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesOrderHistoryRemoteEntityStore(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<OrderHistoryRemoteEntityStoreImpl> implProvider) {
    return new RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory(module, implProvider);
  }

  /**
   * Applies the module method to an implementation supplied by the caller, with the same null
   * check as get().
   */
  public static OrderHistoryRemoteEntityStore proxyProvidesOrderHistoryRemoteEntityStore(RemoteEntityStoreModule instance, OrderHistoryRemoteEntityStoreImpl impl) {
    return Preconditions.checkNotNull(instance.providesOrderHistoryRemoteEntityStore(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
