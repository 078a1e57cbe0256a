/*
 * Builds GetResults instances for Dagger from four providers stored in final fields. get() asks
 * each provider for a value on every call and constructs a new GetResults each time, so this
 * factory holds no instance.
 */
package co.tallato.domain.interactor.store.filters;

import android.app.Application;

import co.tallato.domain.repository.FiltersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetResults_Factory implements Factory<GetResults> {
  private final Provider<FiltersRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetResults_Factory(
      Provider<FiltersRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetResults get() {
    // The argument order must match the GetResults constructor. The thread and post-execution
    // providers both yield Scheduler, so swapping them would compile and mix up the two
    // schedulers.
    return new GetResults(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same four providers.
   */
  public static GetResults_Factory create(
      Provider<FiltersRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetResults_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
