/*
 * Produces OrderHistoryUseCase instances for dependency injection from an OrderHistoryRepository
 * provider, two Scheduler providers and an Application provider. Nothing is cached: each get()
 * queries all four providers and returns a newly constructed use case.
 */
package co.tallato.domain.interactor.purchase_history;

import android.app.Application;

import co.tallato.domain.repository.OrderHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class OrderHistoryUseCase_Factory implements Factory<OrderHistoryUseCase> {
  private final Provider<OrderHistoryRepository> repositoryProvider;

  /**
   * This has the same type as postExecutionSchedulerProvider, so the compiler cannot catch a swap;
   * keep this one second in every argument list.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public OrderHistoryUseCase_Factory(
      Provider<OrderHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderHistoryUseCase get() {
    // Each call makes a new OrderHistoryUseCase, and the providers are read in constructor order
    // at this moment, not at factory creation.
    return new OrderHistoryUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static factory method that simply forwards its four providers to the constructor.
   */
  public static OrderHistoryUseCase_Factory create(
      Provider<OrderHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new OrderHistoryUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }
}
