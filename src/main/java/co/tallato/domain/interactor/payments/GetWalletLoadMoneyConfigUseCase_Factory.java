/*
 * Provides GetWalletLoadMoneyConfigUseCase instances to Dagger. The constructor stores four
 * providers. Each get() call pulls a repository, a thread scheduler, a post-execution scheduler
 * and the application from them and passes all four to a new use case. The static create method
 * builds the same factory.
 */
package co.tallato.domain.interactor.payments;

import android.app.Application;

import co.tallato.domain.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetWalletLoadMoneyConfigUseCase_Factory
    implements Factory<GetWalletLoadMoneyConfigUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetWalletLoadMoneyConfigUseCase_Factory(
      Provider<PaymentsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetWalletLoadMoneyConfigUseCase get() {
    // Providers are read on every call rather than cached here, so each use case gets whatever its
    // providers return at that moment. The two Scheduler arguments must keep this order.
    return new GetWalletLoadMoneyConfigUseCase(repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static GetWalletLoadMoneyConfigUseCase_Factory create(
      Provider<PaymentsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetWalletLoadMoneyConfigUseCase_Factory(repositoryProvider,
        threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
