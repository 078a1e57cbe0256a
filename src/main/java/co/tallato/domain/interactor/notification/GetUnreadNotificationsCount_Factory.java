/*
 * Supplies GetUnreadNotificationsCount instances from four providers: the repository, two
 * schedulers and the application. create wraps them for the injector. get draws one value from
 * each provider per call and builds a new use case, passing the arguments in constructor order.
 */
package co.tallato.domain.interactor.notification;

import android.app.Application;

import co.tallato.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUnreadNotificationsCount_Factory implements Factory<GetUnreadNotificationsCount> {
  private final Provider<NotificationRepository> repositoryProvider;

  /**
   * This and the next field are both Provider<Scheduler>, so the thread and post-execution
   * schedulers are told apart only by argument position.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetUnreadNotificationsCount_Factory(Provider<NotificationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call asks the providers again and returns a new instance; no instance is kept.
   */
  @Override
  public GetUnreadNotificationsCount get() {
    return new GetUnreadNotificationsCount(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor, and that order decides which
   * scheduler is which.
   */
  public static GetUnreadNotificationsCount_Factory create(
      Provider<NotificationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new GetUnreadNotificationsCount_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
