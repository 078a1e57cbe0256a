/*
 * Produces GetUserPhoto objects for Dagger from a repository provider, two scheduler providers and
 * an application provider. get() pulls a value from each provider on every call and returns a
 * newly built use case, with nothing cached in this class.
 */
package co.tallato.domain.interactor.userphoto;

import android.app.Application;

import co.tallato.domain.repository.UserPhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUserPhoto_Factory implements Factory<GetUserPhoto> {
  private final Provider<UserPhotoRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetUserPhoto_Factory(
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
  public GetUserPhoto get() {
    // Arguments follow the constructor order. A swap of the two Scheduler providers would still
    // compile but exchange the thread and post-execution roles.
    return new GetUserPhoto(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut that gives the same result as the public constructor.
   */
  public static GetUserPhoto_Factory create(
      Provider<UserPhotoRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetUserPhoto_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
