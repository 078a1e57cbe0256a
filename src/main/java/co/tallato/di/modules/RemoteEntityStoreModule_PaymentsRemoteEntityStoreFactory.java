/*
 * Provides PaymentsRemoteEntityStore by passing a PaymentsRemoteEntityStoreImpl from its provider
 * to RemoteEntityStoreModule.paymentsRemoteEntityStore. The remote factories have the same shape
 * as the local ones: one provider in, one module call and one null check, with nothing cached.
 */
package co.tallato.di.modules;

import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory implements Factory<PaymentsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Asked for an implementation on each get().
   */
  private final Provider<PaymentsRemoteEntityStoreImpl> storeProvider;

  public RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<PaymentsRemoteEntityStoreImpl> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public PaymentsRemoteEntityStore get() {
    // Throws NullPointerException with the message shown if the module returns null.
    return Preconditions.checkNotNull(module.paymentsRemoteEntityStore(storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<PaymentsRemoteEntityStoreImpl> storeProvider) {
    return new RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory(module, storeProvider);
  }

  /**
   * Makes the same call for a ready implementation, without the provider.
   */
  public static PaymentsRemoteEntityStore proxyPaymentsRemoteEntityStore(RemoteEntityStoreModule instance, PaymentsRemoteEntityStoreImpl store) {
    return Preconditions.checkNotNull(instance.paymentsRemoteEntityStore(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
