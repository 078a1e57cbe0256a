/*
 * Builds DeletePaymentMethodUseCase objects on demand for Dagger. It stores the four providers
 * and, on each get() call, takes one value from each to construct a new use case. The static
 * create method wraps the constructor with an identical parameter list.
 */
package co.tallato.domain.interactor.payments;

import android.app.Application;

import co.tallato.domain.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DeletePaymentMethodUseCase_Factory
    implements Factory<DeletePaymentMethodUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public DeletePaymentMethodUseCase_Factory(Provider<PaymentsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeletePaymentMethodUseCase get() {
    // A new use case is built on every call. The thread and post-execution schedulers share one
    // type, so their order here decides which scheduler does the work and which receives the
    // results.
    return new DeletePaymentMethodUseCase(repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static DeletePaymentMethodUseCase_Factory create(
      Provider<PaymentsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new DeletePaymentMethodUseCase_Factory(repositoryProvider, threadSchedulerProvider,
        postExecutionSchedulerProvider, applicationProvider);
  }
}
