/*
 * Creates GetOauthToken objects for dependency injection from a repository provider, two scheduler
 * providers and an application provider. Each get reads all four and calls the constructor in that
 * order, so DoLogin_Factory can take this use case as a dependency. The static create builds the
 * factory from providers, and newGetOauthToken builds the use case straight from values.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetOauthToken_Factory implements Factory<GetOauthToken> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  /**
   * Both scheduler providers share the Scheduler type; the position in get's argument list alone
   * decides which becomes the "Thread" scheduler.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetOauthToken_Factory(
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
   * Every call returns a new GetOauthToken built from the providers' current values.
   */
  @Override
  public GetOauthToken get() {
    return new GetOauthToken(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static GetOauthToken_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new GetOauthToken_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Lets code outside the package call the package-private constructor directly.
   */
  public static GetOauthToken newGetOauthToken(AuthenticationRepository repository, Scheduler thread, Scheduler scheduler, Application application) {
    return new GetOauthToken(repository, thread, scheduler, application);
  }
}
