/*
 * Creates GetSchedules use cases for dependency injection from four providers captured at
 * construction. Every get() call draws the current GTFS repository, schedulers and Application
 * from those providers and constructs a fresh GetSchedules. The factory itself holds no use case
 * state.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import co.tallato.domain.repository.GTFSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetSchedules_Factory implements Factory<GetSchedules> {
  private final Provider<GTFSRepository> repositoryProvider;

  /**
   * Worker scheduler provider. Keep it before the post-execution one in every list, since the type
   * alone does not distinguish them.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetSchedules_Factory(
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
  public GetSchedules get() {
    // Providers are read in the order of the GetSchedules constructor.
    return new GetSchedules(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static creator equivalent to the public constructor.
   */
  public static GetSchedules_Factory create(
      Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetSchedules_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }
}
