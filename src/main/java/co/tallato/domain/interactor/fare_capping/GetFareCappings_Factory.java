/*
 * Builds GetFareCappings instances for Dagger's Factory interface. It keeps one Provider per
 * constructor argument, and on each get call it asks each Provider once and passes the four
 * results in the order repository, thread scheduler, post-execution scheduler, application.
 */
package co.tallato.domain.interactor.fare_capping;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFareCappings_Factory implements Factory<GetFareCappings> {
  private final Provider<ManageRepository> repositoryProvider;

  /**
   * The two Scheduler providers are told apart only by position; swapping them here or in get
   * would hand the thread scheduler to the post-execution slot.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetFareCappings_Factory(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetFareCappings get() {
    return new GetFareCappings(
        repositoryProvider.get(), 
        threadSchedulerProvider.get(), 
        postExecutionSchedulerProvider.get(), 
        applicationProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without calling them; no use case is built
   * until get runs.
   */
  public static GetFareCappings_Factory create(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetFareCappings_Factory(
        repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
