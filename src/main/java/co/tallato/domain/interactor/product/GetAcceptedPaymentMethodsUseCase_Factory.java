/*
 * Dagger factory that builds a GetAcceptedPaymentMethodsUseCase from four injected providers: a
 * product repository, the background and post-execution schedulers, and the Application. The
 * providers are held from construction, and each get() call draws one value from every provider.
 */
package co.tallato.domain.interactor.product;

import android.app.Application;

import co.tallato.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAcceptedPaymentMethodsUseCase_Factory
    implements Factory<GetAcceptedPaymentMethodsUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetAcceptedPaymentMethodsUseCase_Factory(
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
  public GetAcceptedPaymentMethodsUseCase get() {
    // Each call creates a new use case instance, with no caching here; the provider values are
    // passed in the same order as the constructor parameters.
    return new GetAcceptedPaymentMethodsUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory and does not resolve any of
   * them yet.
   */
  public static GetAcceptedPaymentMethodsUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetAcceptedPaymentMethodsUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
