/*
 * Adapts LocalEntityStoreModule.paymentsLocalEntityStore to Dagger's Factory interface. The module
 * and a Provider of PaymentsLocalEntityStoreImpl are stored at construction. Each get() draws an
 * implementation, passes it through the module method, and returns it as PaymentsLocalEntityStore,
 * rejecting null. No instance is kept here, so sharing one store relies on scoping outside this
 * factory.
 */
package co.tallato.di.modules;

import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_PaymentsLocalEntityStoreFactory implements Factory<PaymentsLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Deferred dependency: no PaymentsLocalEntityStoreImpl exists until the first get() asks for
   * one.
   */
  private final Provider<PaymentsLocalEntityStoreImpl> paymentsLocalEntityStoreProvider;

  public LocalEntityStoreModule_PaymentsLocalEntityStoreFactory(LocalEntityStoreModule module,
      Provider<PaymentsLocalEntityStoreImpl> paymentsLocalEntityStoreProvider) {
    this.module = module;
    this.paymentsLocalEntityStoreProvider = paymentsLocalEntityStoreProvider;
  }

  @Override
  public PaymentsLocalEntityStore get() {
    // The module returns its argument, so a fresh implementation from the provider means a fresh
    // result here. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.paymentsLocalEntityStore(paymentsLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_PaymentsLocalEntityStoreFactory create(
      LocalEntityStoreModule module,
      Provider<PaymentsLocalEntityStoreImpl> paymentsLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_PaymentsLocalEntityStoreFactory(module, paymentsLocalEntityStoreProvider);
  }

  /**
   * Static form taking an already built implementation; it applies the same pass-through and null
   * check as get().
   */
  public static PaymentsLocalEntityStore proxyPaymentsLocalEntityStore(
      LocalEntityStoreModule instance, PaymentsLocalEntityStoreImpl paymentsLocalEntityStore) {
    return Preconditions.checkNotNull(instance.paymentsLocalEntityStore(paymentsLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
