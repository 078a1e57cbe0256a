/*
 * Wires GetAgenciesUseCase for dependency injection. It holds a GTFSRepository provider, the
 * worker and post-execution Scheduler providers, and an Application provider. On every get() it
 * builds a fresh use case from their current values.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import co.tallato.domain.repository.GTFSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAgenciesUseCase_Factory implements Factory<GetAgenciesUseCase> {
  private final Provider<GTFSRepository> repositoryProvider;

  /**
   * Worker scheduler provider. It and the next field share the Scheduler type, so their relative
   * order in the constructor, create and get() must match the use case's parameters.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetAgenciesUseCase_Factory(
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
  public GetAgenciesUseCase get() {
    // A new GetAgenciesUseCase is built per call, with no caching in the factory.
    return new GetAgenciesUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static GetAgenciesUseCase_Factory create(
      Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetAgenciesUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }
}
