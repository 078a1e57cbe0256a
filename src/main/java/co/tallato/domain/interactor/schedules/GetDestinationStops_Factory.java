/*
 * Supplies GetDestinationStops instances for dependency injection. It stores four providers when
 * built. Each time get() is called, it pulls the repository, both schedulers and the Application
 * from them and constructs a new use case. Whether those dependencies are shared is up to the
 * providers.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import co.tallato.domain.repository.GTFSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetDestinationStops_Factory implements Factory<GetDestinationStops> {
  private final Provider<GTFSRepository> repositoryProvider;

  /**
   * This must stay ahead of postExecutionSchedulerProvider wherever the providers are listed,
   * since both are untagged Scheduler providers.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetDestinationStops_Factory(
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
  public GetDestinationStops get() {
    // Argument order here matches the GetDestinationStops constructor exactly.
    return new GetDestinationStops(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static creation method with the constructor's argument order.
   */
  public static GetDestinationStops_Factory create(
      Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetDestinationStops_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }
}
