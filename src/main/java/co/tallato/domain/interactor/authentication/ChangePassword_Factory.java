/*
 * Creates ChangePassword objects for dependency injection. It keeps one provider per constructor
 * argument, and each get asks every provider for a value and passes the values in constructor
 * order. The static create wraps four providers into a factory, while newChangePassword skips
 * providers and builds from values already at hand.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ChangePassword_Factory implements Factory<ChangePassword> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public ChangePassword_Factory(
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
   * Each call makes a new ChangePassword; whether its dependencies are shared between calls
   * depends on how each provider is scoped.
   */
  @Override
  public ChangePassword get() {
    return new ChangePassword(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static ChangePassword_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new ChangePassword_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Public entry point to the package-private ChangePassword constructor for code in other
   * packages.
   */
  public static ChangePassword newChangePassword(AuthenticationRepository repository, Scheduler thread, Scheduler scheduler, Application application) {
    return new ChangePassword(repository, thread, scheduler, application);
  }
}
