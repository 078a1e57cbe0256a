/*
 * Creates DoLogin objects for dependency injection. Beside the repository, schedulers and
 * application, it holds a provider for the GetOauthToken use case that DoLogin chains in front of
 * its SDK login call. Each get draws one value from every provider, in constructor order. The
 * static create wraps the five providers, and newDoLogin builds from ready values.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DoLogin_Factory implements Factory<DoLogin> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the GetOauthToken step; DoLogin's login chain cannot start without the token it
   * yields.
   */
  private final Provider<GetOauthToken> getOauthTokenProvider;

  public DoLogin_Factory(
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider,
      Provider<GetOauthToken> getOauthTokenProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
    this.getOauthTokenProvider = getOauthTokenProvider;
  }

  /**
   * Builds a fresh DoLogin per call; the GetOauthToken it gets is whatever this provider returns,
   * shared or new, according to its scope.
   */
  @Override
  public DoLogin get() {
    return new DoLogin(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get(), getOauthTokenProvider.get());
  }

  public static DoLogin_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider, Provider<GetOauthToken> getOauthTokenProvider) {
    return new DoLogin_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider, getOauthTokenProvider);
  }

  /**
   * Public way to reach the package-private DoLogin constructor without providers, for example
   * with a hand-made GetOauthToken.
   */
  public static DoLogin newDoLogin(AuthenticationRepository repository, Scheduler thread, Scheduler scheduler, Application application, GetOauthToken getOauth) {
    return new DoLogin(repository, thread, scheduler, application, getOauth);
  }
}
