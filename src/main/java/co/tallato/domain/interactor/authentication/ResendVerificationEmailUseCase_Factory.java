/*
 * Creates ResendVerificationEmailUseCase objects for dependency injection from four providers: a
 * repository, two schedulers and the application. Each get takes one value from each provider and
 * passes them to the constructor in that order. The static create builds the factory from the same
 * providers.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ResendVerificationEmailUseCase_Factory implements Factory<ResendVerificationEmailUseCase> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  /**
   * Supplies the first Scheduler argument; its partner is told apart only by position.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public ResendVerificationEmailUseCase_Factory(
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
   * Builds a new use case per call from whatever the providers return then.
   */
  @Override
  public ResendVerificationEmailUseCase get() {
    return new ResendVerificationEmailUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static builder for the factory, taking the providers in the same order the constructor uses.
   */
  public static ResendVerificationEmailUseCase_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new ResendVerificationEmailUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
