/*
 * Supplies GetNotifications instances from four providers: the repository, the thread scheduler,
 * the post-execution scheduler and the application. create wraps the providers for the injector.
 * get reads each provider once per call and builds a new use case, while newGetNotifications
 * builds one straight from ready objects.
 */
package co.tallato.domain.interactor.notification;

import android.app.Application;

import co.tallato.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetNotifications_Factory implements Factory<GetNotifications> {
  private final Provider<NotificationRepository> repositoryProvider;

  /**
   * This field and the next have the same type, so the compiler cannot catch them being passed in
   * the wrong order.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetNotifications_Factory(Provider<NotificationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks every provider again and returns a fresh use case.
   */
  @Override
  public GetNotifications get() {
    return new GetNotifications(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static GetNotifications_Factory create(
      Provider<NotificationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new GetNotifications_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Skips the providers entirely; it can call the package-private GetNotifications constructor
   * only because it sits in the same package.
   */
  public static GetNotifications newGetNotifications(NotificationRepository repository,
      Scheduler threadScheduler, Scheduler postExecutionScheduler, Application application) {
    return new GetNotifications(repository, threadScheduler, postExecutionScheduler, application);
  }
}
