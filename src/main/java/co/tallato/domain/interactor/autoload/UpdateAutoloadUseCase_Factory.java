/*
 * Dagger factory for UpdateAutoloadUseCase, storing providers for the manage repository, two
 * schedulers and the Application. Each get call resolves all four providers and builds a new use
 * case. Nothing is cached here, and the static create method merely wraps the providers for later
 * use.
 */
package co.tallato.domain.interactor.autoload;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateAutoloadUseCase_Factory implements Factory<UpdateAutoloadUseCase> {
  /**
   * Provider of the ManageRepository, resolved per get call.
   */
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public UpdateAutoloadUseCase_Factory(
      Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Creates a distinct use case each time. Keep the thread scheduler before the post-execution
   * scheduler, since a swap would compile without error.
   */
  @Override
  public UpdateAutoloadUseCase get() {  
    return new UpdateAutoloadUseCase(
        repositoryProvider.get(), 
        threadSchedulerProvider.get(), 
        postExecutionSchedulerProvider.get(), 
        applicationProvider.get());
  }

  /**
   * Captures the providers without invoking any of them.
   */
  public static UpdateAutoloadUseCase_Factory create(
      Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {  
    return new UpdateAutoloadUseCase_Factory(
        repositoryProvider, 
        threadSchedulerProvider, 
        postExecutionSchedulerProvider, 
        applicationProvider);
  }
}
