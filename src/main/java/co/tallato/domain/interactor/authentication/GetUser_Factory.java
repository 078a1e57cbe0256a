/*
 * Creates GetUser objects for dependency injection. It stores providers for the repository, the
 * two named schedulers and the application, and each get fetches a value from each one and passes
 * them in constructor order. The static create wraps four providers, and newGetUser builds from
 * values already in hand.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUser_Factory implements Factory<GetUser> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Feeds the third constructor argument, the post-execution scheduler, kept apart from the other
   * Scheduler only by position.
   */
  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetUser_Factory(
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
   * New GetUser per call; provider scoping decides whether its dependencies are shared.
   */
  @Override
  public GetUser get() {
    return new GetUser(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static GetUser_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new GetUser_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Public path to the package-private GetUser constructor for callers that have the dependencies
   * directly.
   */
  public static GetUser newGetUser(AuthenticationRepository repository, Scheduler thread, Scheduler scheduler, Application application) {
    return new GetUser(repository, thread, scheduler, application);
  }
}
