/*
 * Creates GetPayPalTokenUseCase objects on demand for dependency injection. The four providers are
 * captured once, and every get() call reads each of them afresh and constructs a new use case,
 * leaving any reuse of instances to the providers' own scoping.
 */
package co.tallato.domain.interactor.product.order.paypal;

import android.app.Application;

import co.tallato.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPayPalTokenUseCase_Factory implements Factory<GetPayPalTokenUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  /**
   * Positions two and three both hold Scheduler providers, and only their order separates the
   * worker scheduler from the post-execution one.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetPayPalTokenUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetPayPalTokenUseCase get() {
    // Arguments follow the GetPayPalTokenUseCase constructor order: repository, thread scheduler,
    // post-execution scheduler, application.
    return new GetPayPalTokenUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static shorthand for the constructor, with identical argument order.
   */
  public static GetPayPalTokenUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetPayPalTokenUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }
}
