/*
 * Creates GetFareMediaCategoriesUseCase objects on demand for Dagger. The constructor stores four
 * providers, and get resolves each once and passes the values to newGetFareMediaCategoriesUseCase,
 * which calls the package-private constructor. create wraps providers into a factory without
 * resolving them.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFareMediaCategoriesUseCase_Factory implements Factory<GetFareMediaCategoriesUseCase> {
  /**
   * Providers, not resolved values, are kept so that every get call resolves the dependencies
   * again.
   */
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetFareMediaCategoriesUseCase_Factory(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetFareMediaCategoriesUseCase get() {
    // Order matters: the two Scheduler values share a type, so only position tells the thread
    // scheduler from the post-execution one.
    return newGetFareMediaCategoriesUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static GetFareMediaCategoriesUseCase_Factory create(
      Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetFareMediaCategoriesUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Usable directly when all four dependencies are already at hand, bypassing the providers.
   */
  public static GetFareMediaCategoriesUseCase newGetFareMediaCategoriesUseCase(
      ManageRepository manageRepository, Scheduler threadScheduler, Scheduler postExecutionScheduler,
      Application context) {
    return new GetFareMediaCategoriesUseCase(manageRepository, threadScheduler, postExecutionScheduler, context);
  }
}
