/*
 * Supplies SetUserPhoto instances for Dagger from four providers stored in final fields. Every
 * get() call asks each provider for a value and constructs a new SetUserPhoto, so this factory
 * keeps no instance between calls.
 */
package co.tallato.domain.interactor.userphoto;

import android.app.Application;

import co.tallato.domain.repository.UserPhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetUserPhoto_Factory implements Factory<SetUserPhoto> {
  private final Provider<UserPhotoRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public SetUserPhoto_Factory(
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
  public SetUserPhoto get() {
    // The order must match the SetUserPhoto constructor. Both schedulers are Scheduler values, so
    // a swapped pair would compile but misroute the thread and post-execution roles.
    return new SetUserPhoto(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of calling the constructor with the same four providers.
   */
  public static SetUserPhoto_Factory create(
      Provider<UserPhotoRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new SetUserPhoto_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
