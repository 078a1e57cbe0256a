/*
 * Creates ResetPassword objects for dependency injection. It stores a provider per constructor
 * argument, and each get fetches from all four and calls the constructor in their order. The
 * static create wraps the providers into a factory, and newResetPassword builds the use case from
 * ready values.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ResetPassword_Factory implements Factory<ResetPassword> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  /**
   * The "Thread" scheduler; it shares the Scheduler type with the next provider, so order alone
   * matches each to its constructor parameter.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public ResetPassword_Factory(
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
   * A fresh ResetPassword per call; shared dependencies depend on provider scoping.
   */
  @Override
  public ResetPassword get() {
    return new ResetPassword(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static ResetPassword_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new ResetPassword_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Public route to the package-private ResetPassword constructor.
   */
  public static ResetPassword newResetPassword(AuthenticationRepository repository, Scheduler thread, Scheduler scheduler, Application application) {
    return new ResetPassword(repository, thread, scheduler, application);
  }
}
