/*
 * Builds GetUserPhotoStatus instances for Dagger from four providers kept as final fields. Each
 * call to get() reads every provider again and constructs a new use case, so the factory itself
 * holds no instance between calls.
 */
package co.tallato.domain.interactor.userphoto;

import android.app.Application;

import co.tallato.domain.repository.UserPhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUserPhotoStatus_Factory implements Factory<GetUserPhotoStatus> {
  private final Provider<UserPhotoRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetUserPhotoStatus_Factory(
      Provider<UserPhotoRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetUserPhotoStatus get() {
    // Keep this order matching the constructor. Both schedulers share the Scheduler type, so
    // swapping the thread and post-execution providers compiles but hands each slot the wrong one.
    return new GetUserPhotoStatus(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor with these four providers.
   */
  public static GetUserPhotoStatus_Factory create(
      Provider<UserPhotoRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetUserPhotoStatus_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
