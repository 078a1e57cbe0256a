/*
 * Supplies GetPaymentUrlUseCase instances for dependency injection. Five providers are stored at
 * construction, and each get() pulls a value from every one of them and builds a new use case. The
 * MakePaymentUseCase provider is what lets the created use case delegate the actual payment
 * request before reshaping its response.
 */
package co.tallato.domain.interactor.product.order.ideal;

import android.app.Application;

import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPaymentUrlUseCase_Factory implements Factory<GetPaymentUrlUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  /**
   * The thread and post-execution schedulers are both plain Scheduler providers here, so their
   * order in the constructor and in get() is the only thing that keeps them from being swapped.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<MakePaymentUseCase> makePaymentUseCaseProvider;

  public GetPaymentUrlUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider,
      Provider<MakePaymentUseCase> makePaymentUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
    this.makePaymentUseCaseProvider = makePaymentUseCaseProvider;
  }

  @Override
  public GetPaymentUrlUseCase get() {
    return new GetPaymentUrlUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get(),
        makePaymentUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same five providers in the
   * same order.
   */
  public static GetPaymentUrlUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider,
      Provider<MakePaymentUseCase> makePaymentUseCaseProvider) {
    return new GetPaymentUrlUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider,
        makePaymentUseCaseProvider);
  }
}
