/*
 * Supplies PaymentsRepository to injection. get() draws a PaymentsRepositoryImpl from its provider
 * and routes it through RepositoryModule.paymentsRepository, which hands back the same object
 * typed as the interface. Any null is turned into a NullPointerException with a fixed message.
 */
package co.tallato.di.modules;

import co.tallato.data.payments.PaymentsRepositoryImpl;
import co.tallato.domain.repository.PaymentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_PaymentsRepositoryFactory implements Factory<PaymentsRepository> {
  private final RepositoryModule module;

  /**
   * Called once per get() with no stored result here, so single-instance behaviour depends on how
   * this factory is wrapped.
   */
  private final Provider<PaymentsRepositoryImpl> paymentsRepositoryProvider;

  public RepositoryModule_PaymentsRepositoryFactory(RepositoryModule module,
      Provider<PaymentsRepositoryImpl> paymentsRepositoryProvider) {
    this.module = module;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public PaymentsRepository get() {
    return Preconditions.checkNotNull(module.paymentsRepository(paymentsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_PaymentsRepositoryFactory create(RepositoryModule module,
      Provider<PaymentsRepositoryImpl> paymentsRepositoryProvider) {
    return new RepositoryModule_PaymentsRepositoryFactory(module, paymentsRepositoryProvider);
  }

  /**
   * Accepts an already-built implementation and applies the module method and its null check
   * without touching any provider.
   */
  public static PaymentsRepository proxyPaymentsRepository(RepositoryModule instance,
      PaymentsRepositoryImpl paymentsRepository) {
    return Preconditions.checkNotNull(instance.paymentsRepository(paymentsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
