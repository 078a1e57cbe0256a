/*
 * Builds GetOriginStops use cases for dependency injection. The constructor stores providers for
 * the GTFS repository, the worker and post-execution schedulers, and the Application. Each get()
 * reads all four and hands them to a new GetOriginStops.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import co.tallato.domain.repository.GTFSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetOriginStops_Factory implements Factory<GetOriginStops> {
  private final Provider<GTFSRepository> repositoryProvider;

  /**
   * Both scheduler providers have the same type, so their order is the only thing linking this one
   * to the use case's worker scheduler parameter.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetOriginStops_Factory(
      Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetOriginStops get() {
    // No instance is kept between calls; each get() returns a new object.
    return new GetOriginStops(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static wrapper around the constructor, with the same argument order.
   */
  public static GetOriginStops_Factory create(
      Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetOriginStops_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }
}
