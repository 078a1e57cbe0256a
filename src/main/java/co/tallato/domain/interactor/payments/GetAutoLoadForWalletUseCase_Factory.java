/*
 * Supplies GetAutoLoadForWalletUseCase instances for Dagger. Construction keeps the four providers
 * without calling them. Each get() reads all four and passes the values, in constructor order, to
 * a new use case. The static create method builds the factory from the same arguments.
 */
package co.tallato.domain.interactor.payments;

import android.app.Application;

import co.tallato.domain.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAutoLoadForWalletUseCase_Factory
    implements Factory<GetAutoLoadForWalletUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetAutoLoadForWalletUseCase_Factory(Provider<PaymentsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetAutoLoadForWalletUseCase get() {
    // The repository comes first, then the thread scheduler, then the post-execution scheduler,
    // then the application. Swapping the two Scheduler values would compile but wire the
    // schedulers backwards.
    return new GetAutoLoadForWalletUseCase(repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static GetAutoLoadForWalletUseCase_Factory create(
      Provider<PaymentsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetAutoLoadForWalletUseCase_Factory(repositoryProvider, threadSchedulerProvider,
        postExecutionSchedulerProvider, applicationProvider);
  }
}
