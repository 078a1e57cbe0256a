/*
 * Dagger factory that builds a SubmitVoucherCode use case from four providers: an authentication
 * repository, two schedulers and the Application. The injection graph can either call create to
 * get a factory and then call get on it whenever it needs an instance, or hold the factory and
 * call get repeatedly. Each get call produces a fresh use case filled with whatever the providers
 * return at that moment.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SubmitVoucherCode_Factory implements Factory<SubmitVoucherCode> {
  /**
   * Provider for the repository the use case talks to; it is read only inside get.
   */
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public SubmitVoucherCode_Factory(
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
   * Builds a new instance on every call, so this factory itself keeps nothing between calls. Both
   * scheduler arguments have the same type, so swapping their order would still compile but would
   * hand each scheduler to the wrong constructor slot.
   */
  @Override
  public SubmitVoucherCode get() {  
    return new SubmitVoucherCode(
        repositoryProvider.get(), 
        threadSchedulerProvider.get(), 
        postExecutionSchedulerProvider.get(), 
        applicationProvider.get());
  }

  /**
   * Wraps the providers without calling them; nothing is resolved until get runs.
   */
  public static SubmitVoucherCode_Factory create(
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {  
    return new SubmitVoucherCode_Factory(
        repositoryProvider, 
        threadSchedulerProvider, 
        postExecutionSchedulerProvider, 
        applicationProvider);
  }
}
