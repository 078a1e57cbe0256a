/*
 * Supplies AddPayPalAccountUseCase instances for Dagger. It keeps the repository, two schedulers
 * and application as providers and resolves them only when get() is called. Each get() call builds
 * a new use case from the providers' current values. The static create method is the same as the
 * constructor.
 */
package co.tallato.domain.interactor.payments;

import android.app.Application;

import co.tallato.domain.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AddPayPalAccountUseCase_Factory
    implements Factory<AddPayPalAccountUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public AddPayPalAccountUseCase_Factory(Provider<PaymentsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddPayPalAccountUseCase get() {
    // Arguments are passed by position. The thread scheduler must come before the post-execution
    // scheduler, because both are Scheduler values and a swap would compile but run work and
    // delivery on the wrong schedulers.
    return new AddPayPalAccountUseCase(repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static AddPayPalAccountUseCase_Factory create(
      Provider<PaymentsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new AddPayPalAccountUseCase_Factory(repositoryProvider, threadSchedulerProvider,
        postExecutionSchedulerProvider, applicationProvider);
  }
}
