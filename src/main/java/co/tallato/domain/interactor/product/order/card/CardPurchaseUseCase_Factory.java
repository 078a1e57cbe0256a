/*
 * Builds CardPurchaseUseCase objects for dependency injection. A caller wires in seven providers
 * once, through the constructor or create. Every get() call then asks each provider for its
 * current value and passes those values to a brand-new CardPurchaseUseCase. The factory keeps no
 * instance of its own, so any sharing of the use case or its dependencies is decided by the
 * providers and by whatever scope wraps this factory.
 */
package co.tallato.domain.interactor.product.order.card;

import android.app.Application;

import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CardPurchaseUseCase_Factory implements Factory<CardPurchaseUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  /**
   * The two Scheduler providers share a type, so only their position tells them apart.
   * threadSchedulerProvider must stay second and postExecutionSchedulerProvider third, or the use
   * case would silently get its schedulers swapped.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<MakePaymentUseCase> makePaymentUseCaseProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  public CardPurchaseUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<MakePaymentUseCase> makePaymentUseCaseProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.makePaymentUseCaseProvider = makePaymentUseCaseProvider;
    this.bmNetworkProvider = bmNetworkProvider;
  }

  @Override
  public CardPurchaseUseCase get() {
    // Argument order mirrors the CardPurchaseUseCase constructor exactly, and each provider is
    // queried once per call, in this order.
    return new CardPurchaseUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get(),
        createOrderUseCaseProvider.get(),
        makePaymentUseCaseProvider.get(),
        bmNetworkProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same argument order and no extra behaviour.
   */
  public static CardPurchaseUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<MakePaymentUseCase> makePaymentUseCaseProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    return new CardPurchaseUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider,
        createOrderUseCaseProvider,
        makePaymentUseCaseProvider,
        bmNetworkProvider);
  }
}
