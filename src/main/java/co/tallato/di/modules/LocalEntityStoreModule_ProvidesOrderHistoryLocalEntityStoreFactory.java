/*
 * Produces an OrderHistoryLocalEntityStore by asking its provider for an
 * OrderHistoryLocalEntityStoreImpl and passing it to
 * LocalEntityStoreModule.providesOrderHistoryLocalEntityStore. Each get() repeats both calls, so
 * two get() calls lead to two module invocations unless the provider or the module returns a
 * shared object.
 */
package co.tallato.di.modules;

import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory implements Factory<OrderHistoryLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Held for the whole life of the factory; if it is null, that surfaces only as a
   * NullPointerException on the first get().
   */
  private final Provider<OrderHistoryLocalEntityStoreImpl> orderHistoryLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<OrderHistoryLocalEntityStoreImpl> orderHistoryLocalEntityStoreProvider) {
    this.module = module;
    this.orderHistoryLocalEntityStoreProvider = orderHistoryLocalEntityStoreProvider;
  }

  @Override
  public OrderHistoryLocalEntityStore get() {
    // A null return from the module is turned into a NullPointerException carrying the message
    // shown.
    return Preconditions.checkNotNull(module.providesOrderHistoryLocalEntityStore(orderHistoryLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<OrderHistoryLocalEntityStoreImpl> orderHistoryLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory(module, orderHistoryLocalEntityStoreProvider);
  }

  /**
   * Static path for callers that already hold an implementation; it makes the same module call and
   * applies the same null rule as get().
   */
  public static OrderHistoryLocalEntityStore proxyProvidesOrderHistoryLocalEntityStore(LocalEntityStoreModule instance, OrderHistoryLocalEntityStoreImpl orderHistoryLocalEntityStore) {
    return Preconditions.checkNotNull(instance.providesOrderHistoryLocalEntityStore(orderHistoryLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
