/*
 * Supplies GetNotificationSettings instances from four providers: the repository, the thread
 * scheduler, the post-execution scheduler and the application. create wraps those providers for
 * the injector, and get reads each one per call to build a new use case.
 * newGetNotificationSettings builds an instance from ready objects without any providers.
 */
package co.tallato.domain.interactor.notification_settings;

import android.app.Application;

import co.tallato.domain.repository.NotificationSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetNotificationSettings_Factory implements Factory<GetNotificationSettings> {
  private final Provider<NotificationSettingsRepository> repositoryProvider;

  /**
   * The two scheduler providers share a type, so only their position in the constructor call tells
   * them apart.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetNotificationSettings_Factory(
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
   * Providers are read in constructor order on every call, and nothing is cached.
   */
  @Override
  public GetNotificationSettings get() {
    return new GetNotificationSettings(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * The parameter order mirrors the constructor, and that order decides which scheduler is which.
   */
  public static GetNotificationSettings_Factory create(
      Provider<NotificationSettingsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetNotificationSettings_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }

  /**
   * Works only because this class shares a package with the package-private
   * GetNotificationSettings constructor.
   */
  public static GetNotificationSettings newGetNotificationSettings(
      NotificationSettingsRepository repository,
      Scheduler threadScheduler,
      Scheduler postExecutionScheduler,
      Application application) {
    return new GetNotificationSettings(
        repository, threadScheduler, postExecutionScheduler, application);
  }
}
