/*
 * Supplies PaymentsLocalEntityStoreImpl objects. The store takes no dependencies, so one stateless
 * factory is shared and create always returns it, while each get builds a new store.
 */
package co.tallato.data.payments.local;

import dagger.internal.Factory;

public final class PaymentsLocalEntityStoreImpl_Factory implements Factory<PaymentsLocalEntityStoreImpl> {
  private static final PaymentsLocalEntityStoreImpl_Factory INSTANCE = new PaymentsLocalEntityStoreImpl_Factory();

  @Override
  public PaymentsLocalEntityStoreImpl get() {
    return new PaymentsLocalEntityStoreImpl();
  }

  public static PaymentsLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
