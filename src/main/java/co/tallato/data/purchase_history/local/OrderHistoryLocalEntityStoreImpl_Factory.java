/*
 * Supplies new OrderHistoryLocalEntityStoreImpl objects; the factory holds no state, so create()
 * always returns the one shared INSTANCE while each get() still constructs a fresh store.
 */
package co.tallato.data.purchase_history.local;

import dagger.internal.Factory;

public final class OrderHistoryLocalEntityStoreImpl_Factory
    implements Factory<OrderHistoryLocalEntityStoreImpl> {
  private static final OrderHistoryLocalEntityStoreImpl_Factory INSTANCE = new OrderHistoryLocalEntityStoreImpl_Factory();

  @Override
  public OrderHistoryLocalEntityStoreImpl get() {
    return new OrderHistoryLocalEntityStoreImpl();
  }

  public static OrderHistoryLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
