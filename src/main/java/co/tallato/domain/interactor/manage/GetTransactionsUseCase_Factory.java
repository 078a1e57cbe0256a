/*
 * Builds GetTransactionsUseCase for Dagger from four stored providers, one per constructor
 * argument; create wraps providers without resolving them.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetTransactionsUseCase_Factory implements Factory<GetTransactionsUseCase> {
  /**
   * Each provider is resolved only inside get, never in the constructor or in create.
   */
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetTransactionsUseCase_Factory(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetTransactionsUseCase get() {
    // Calls the public constructor directly, since this class has no static builder helper; each
    // call resolves every provider once and returns a new use case.
    return new GetTransactionsUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Argument order mirrors the use case constructor: repository, thread scheduler, post-execution
   * scheduler, application.
   */
  public static GetTransactionsUseCase_Factory create(
      Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetTransactionsUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
