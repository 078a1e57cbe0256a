/*
 * Creates RegisterNewUser objects for dependency injection. It keeps a provider per constructor
 * argument: repository, "Thread" scheduler, "PostExecution" scheduler and application. Each get
 * asks each provider once, in that order, and passes the results to the constructor. The static
 * create builds the factory from the four providers, and newRegisterNewUser builds the use case
 * from plain values.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class RegisterNewUser_Factory implements Factory<RegisterNewUser> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  /**
   * Same type as postExecutionSchedulerProvider, so the order of arguments in get is what keeps
   * the two schedulers in their right roles.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public RegisterNewUser_Factory(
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
   * Returns a new RegisterNewUser each time, made from the providers' current values.
   */
  @Override
  public RegisterNewUser get() {
    return new RegisterNewUser(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static RegisterNewUser_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new RegisterNewUser_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Public way to call the package-private constructor without providers.
   */
  public static RegisterNewUser newRegisterNewUser(AuthenticationRepository repository, Scheduler thread, Scheduler scheduler, Application application) {
    return new RegisterNewUser(repository, thread, scheduler, application);
  }
}
