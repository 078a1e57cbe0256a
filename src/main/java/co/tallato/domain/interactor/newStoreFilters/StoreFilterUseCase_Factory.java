/*
 * Supplies StoreFilterUseCase instances through a Provider for each of its four constructor
 * arguments. The static create method wraps the providers, and get asks each one in turn for the
 * repository, thread scheduler, post-execution scheduler and application before calling the
 * constructor. Each get call builds a new use case, and the providers decide whether the parts
 * inside it are shared.
 */
package co.tallato.domain.interactor.newStoreFilters;

import android.app.Application;

import co.tallato.domain.repository.StoreFiltersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class StoreFilterUseCase_Factory implements Factory<StoreFilterUseCase> {
  private final Provider<StoreFiltersRepository> repositoryProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position sets which
   * is which; swapping them in a call would still compile and would silently swap the schedulers.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public StoreFilterUseCase_Factory(Provider<StoreFiltersRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are queried again on every call and nothing is cached here.
   */
  @Override
  public StoreFilterUseCase get() {
    return new StoreFilterUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static StoreFilterUseCase_Factory create(
      Provider<StoreFiltersRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new StoreFilterUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
