/*
 * Produces CreateVirtualCardUseCase instances for Dagger: four stored providers, one per
 * constructor argument, feed get, which delegates to newCreateVirtualCardUseCase, while create
 * only wraps providers. The use case's constructor is package-private, so this factory relies on
 * living in the same package.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CreateVirtualCardUseCase_Factory implements Factory<CreateVirtualCardUseCase> {
  /**
   * Fields are final and set once in the constructor; the factory holds providers, not values, so
   * dependencies are resolved at each get call.
   */
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public CreateVirtualCardUseCase_Factory(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreateVirtualCardUseCase get() {
    // A new use case is built per call; the four values come in the order repository, thread
    // scheduler, post-execution scheduler, application.
    return newCreateVirtualCardUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static CreateVirtualCardUseCase_Factory create(
      Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new CreateVirtualCardUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  public static CreateVirtualCardUseCase newCreateVirtualCardUseCase(
      ManageRepository manageRepository, Scheduler threadScheduler, Scheduler postExecutionScheduler,
      Application context) {
    return new CreateVirtualCardUseCase(manageRepository, threadScheduler, postExecutionScheduler, context);
  }
}
