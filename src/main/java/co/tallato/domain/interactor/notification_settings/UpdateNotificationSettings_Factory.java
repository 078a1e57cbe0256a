/*
 * Supplies UpdateNotificationSettings instances from four providers: the repository, the thread
 * scheduler, the post-execution scheduler and the application. create wraps them for the injector,
 * and get draws one value from each provider per call to build a new use case.
 */
package co.tallato.domain.interactor.notification_settings;

import android.app.Application;

import co.tallato.domain.repository.NotificationSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateNotificationSettings_Factory implements Factory<UpdateNotificationSettings> {
  private final Provider<NotificationSettingsRepository> repositoryProvider;

  /**
   * This field and the next are both Provider<Scheduler>, so mixing up their order compiles but
   * swaps the schedulers.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public UpdateNotificationSettings_Factory(
      Provider<NotificationSettingsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call queries every provider again and returns a fresh use case, so any reuse depends on
   * the providers.
   */
  @Override
  public UpdateNotificationSettings get() {
    return new UpdateNotificationSettings(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * The parameter order must match the constructor, since the types alone cannot separate the two
   * schedulers.
   */
  public static UpdateNotificationSettings_Factory create(
      Provider<NotificationSettingsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new UpdateNotificationSettings_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }
}
