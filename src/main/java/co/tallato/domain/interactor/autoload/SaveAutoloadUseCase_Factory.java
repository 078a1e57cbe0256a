/*
 * Dagger factory for SaveAutoloadUseCase that resolves four providers each time get is called. The
 * providers are the manage repository, a thread scheduler, a post-execution scheduler and the
 * Application. Callers obtain it through create or the constructor, and every get returns a
 * separate use case instance.
 */
package co.tallato.domain.interactor.autoload;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SaveAutoloadUseCase_Factory implements Factory<SaveAutoloadUseCase> {
  /**
   * Provider of the ManageRepository, passed as the first constructor argument.
   */
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public SaveAutoloadUseCase_Factory(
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
   * A new instance on each call. The two same-typed schedulers must stay in
   * thread-then-post-execution order.
   */
  @Override
  public SaveAutoloadUseCase get() {  
    return new SaveAutoloadUseCase(
        repositoryProvider.get(), 
        threadSchedulerProvider.get(), 
        postExecutionSchedulerProvider.get(), 
        applicationProvider.get());
  }

  /**
   * Holds the providers unresolved until get runs.
   */
  public static SaveAutoloadUseCase_Factory create(
      Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {  
    return new SaveAutoloadUseCase_Factory(
        repositoryProvider, 
        threadSchedulerProvider, 
        postExecutionSchedulerProvider, 
        applicationProvider);
  }
}
