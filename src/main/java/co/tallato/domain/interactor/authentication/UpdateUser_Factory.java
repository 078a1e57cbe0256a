/*
 * Dagger factory for UpdateUser that offers two routes. The first is provider-based, where create
 * returns a factory whose get resolves four providers per call. The second is direct, where
 * newUpdateUser takes already built dependencies. Both end in UpdateUser's package-private
 * constructor, which is why this class must stay in the same package.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateUser_Factory implements Factory<UpdateUser> {
  /**
   * Source of the AuthenticationRepository, resolved again on each get call.
   */
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public UpdateUser_Factory(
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
   * Each call yields a distinct UpdateUser. The thread scheduler goes before the post-execution
   * scheduler, matching the constructor's Named qualifiers.
   */
  @Override
  public UpdateUser get() {  
    return new UpdateUser(
        repositoryProvider.get(), 
        threadSchedulerProvider.get(), 
        postExecutionSchedulerProvider.get(), 
        applicationProvider.get());
  }

  /**
   * Returns a factory that holds the providers unresolved.
   */
  public static UpdateUser_Factory create(
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {  
    return new UpdateUser_Factory(
        repositoryProvider, 
        threadSchedulerProvider, 
        postExecutionSchedulerProvider, 
        applicationProvider);
  }

  /**
   * Bypasses providers entirely; the caller must supply the two schedulers in
   * thread-then-post-execution order, as nothing checks which is which.
   */
  public static UpdateUser newUpdateUser(
      AuthenticationRepository repository, 
      Scheduler threadScheduler, 
      Scheduler postExecutionScheduler, 
      Application application) {
    return new UpdateUser(
        repository, 
        threadScheduler, 
        postExecutionScheduler, 
        application);
  }
}
