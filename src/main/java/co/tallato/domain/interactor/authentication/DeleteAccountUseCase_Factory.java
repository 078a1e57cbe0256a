/*
 * Creates DeleteAccountUseCase objects for dependency injection from four providers: a repository,
 * two schedulers and the application. Each get pulls one value from each provider and passes them
 * to the constructor in that order. The static create builds the factory itself from the same four
 * providers.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  /**
   * Feeds the first Scheduler argument; swapping it with postExecutionSchedulerProvider would
   * still compile but would exchange the two schedulers.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public DeleteAccountUseCase_Factory(
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new DeleteAccountUseCase per call, built from values the providers return at that moment.
   */
  @Override
  public DeleteAccountUseCase get() {
    return new DeleteAccountUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new DeleteAccountUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
