/*
 * Supplies MarkNotificationRead instances from four providers: the repository, the thread
 * scheduler, the post-execution scheduler and the application. create wraps them for the injector,
 * and each get call draws a value from every provider and builds a new use case.
 */
package co.tallato.domain.interactor.notification;

import android.app.Application;

import co.tallato.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkNotificationRead_Factory implements Factory<MarkNotificationRead> {
  private final Provider<NotificationRepository> repositoryProvider;

  /**
   * This and the following field share one type, so passing them in the wrong order would compile
   * but would swap the schedulers.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public MarkNotificationRead_Factory(Provider<NotificationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached; each call queries the providers again.
   */
  @Override
  public MarkNotificationRead get() {
    return new MarkNotificationRead(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * The argument order must match the constructor, because the two scheduler providers cannot be
   * told apart by type.
   */
  public static MarkNotificationRead_Factory create(
      Provider<NotificationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new MarkNotificationRead_Factory(
        repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
