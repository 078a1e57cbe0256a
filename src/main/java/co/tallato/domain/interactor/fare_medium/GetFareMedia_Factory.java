/*
 * Supplies GetFareMedia instances through Dagger's Factory interface by reading its four stored
 * providers and handing the values to newGetFareMedia. The static create method only wraps the
 * providers. newGetFareMedia builds an instance straight from ready values, so a caller that
 * already holds the dependencies can skip the providers.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.repository.FareMediumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFareMedia_Factory implements Factory<GetFareMedia> {
  private final Provider<FareMediumRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetFareMedia_Factory(Provider<FareMediumRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetFareMedia get() {
    // Each call asks every provider again, so a provider that returns fresh objects yields a use
    // case with fresh dependencies per call.
    return newGetFareMedia(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static GetFareMedia_Factory create(Provider<FareMediumRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetFareMedia_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Argument order must match the GetFareMedia constructor: repository, thread scheduler,
   * post-execution scheduler, application.
   */
  public static GetFareMedia newGetFareMedia(FareMediumRepository repository,
      Scheduler threadScheduler, Scheduler postExecutionScheduler, Application context) {
    return new GetFareMedia(repository, threadScheduler, postExecutionScheduler, context);
  }
}
