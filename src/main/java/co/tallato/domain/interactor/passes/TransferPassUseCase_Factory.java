/*
 * Builds TransferPassUseCase instances for Dagger. The four providers are stored once at
 * construction, and each get() call takes one value from every provider and passes them to a new
 * use case constructor. The static create method takes the same arguments and has the same effect
 * as calling the constructor.
 */
package co.tallato.domain.interactor.passes;

import android.app.Application;

import co.tallato.domain.repository.PassesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class TransferPassUseCase_Factory
    implements Factory<TransferPassUseCase> {
  private final Provider<PassesRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public TransferPassUseCase_Factory(Provider<PassesRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TransferPassUseCase get() {
    // Both scheduler providers have the type Provider<Scheduler>, so the compiler cannot catch a
    // swap. The thread scheduler must stay second and the post-execution scheduler third to match
    // the use case constructor.
    return new TransferPassUseCase(repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static TransferPassUseCase_Factory create(
      Provider<PassesRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new TransferPassUseCase_Factory(repositoryProvider, threadSchedulerProvider,
        postExecutionSchedulerProvider, applicationProvider);
  }
}
