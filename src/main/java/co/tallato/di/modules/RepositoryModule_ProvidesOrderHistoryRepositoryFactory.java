/*
 * Makes RepositoryModule's order-history binding available as a Factory of OrderHistoryRepository.
 * It stores the module and a provider of OrderHistoryRepositoryImpl at construction, then on each
 * get() feeds the provider's value into the module and returns the module's answer.
 */
package co.tallato.di.modules;

import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl;
import co.tallato.domain.repository.OrderHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesOrderHistoryRepositoryFactory implements Factory<OrderHistoryRepository> {
  private final RepositoryModule module;

  private final Provider<OrderHistoryRepositoryImpl> orderHistoryRepositoryProvider;

  public RepositoryModule_ProvidesOrderHistoryRepositoryFactory(RepositoryModule module,
      Provider<OrderHistoryRepositoryImpl> orderHistoryRepositoryProvider) {
    this.module = module;
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
  }

  /**
   * Does no caching: every call goes back to the provider, so sharing depends on how the provider
   * is scoped. A null from providesOrderHistoryRepository surfaces as a NullPointerException with
   * the message shown.
   */
  @Override
  public OrderHistoryRepository get() {
    return Preconditions.checkNotNull(module.providesOrderHistoryRepository(orderHistoryRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesOrderHistoryRepositoryFactory create(RepositoryModule module,
      Provider<OrderHistoryRepositoryImpl> orderHistoryRepositoryProvider) {
    return new RepositoryModule_ProvidesOrderHistoryRepositoryFactory(module, orderHistoryRepositoryProvider);
  }

  /**
   * Same module call and null check as get(), fed by an implementation the caller passes in.
   */
  public static OrderHistoryRepository proxyProvidesOrderHistoryRepository(RepositoryModule instance,
      OrderHistoryRepositoryImpl orderHistoryRepository) {
    return Preconditions.checkNotNull(instance.providesOrderHistoryRepository(orderHistoryRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
