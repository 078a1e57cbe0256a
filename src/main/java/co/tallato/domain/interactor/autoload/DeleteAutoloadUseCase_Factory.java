/*
 * Dagger factory for DeleteAutoloadUseCase, holding providers for the manage repository, two
 * schedulers and the Application. A caller gets the factory from create and then calls get, which
 * resolves every provider and builds a new use case each time. The factory keeps no instances of
 * its own between calls.
 */
package co.tallato.domain.interactor.autoload;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DeleteAutoloadUseCase_Factory implements Factory<DeleteAutoloadUseCase> {
  /**
   * Provider of the ManageRepository passed first to the constructor.
   */
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public DeleteAutoloadUseCase_Factory(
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
   * The thread scheduler precedes the post-execution scheduler; a swap would compile silently
   * because both are Scheduler.
   */
  @Override
  public DeleteAutoloadUseCase get() {  
    return new DeleteAutoloadUseCase(
        repositoryProvider.get(), 
        threadSchedulerProvider.get(), 
        postExecutionSchedulerProvider.get(), 
        applicationProvider.get());
  }

  /**
   * Stores the providers without resolving them.
   */
  public static DeleteAutoloadUseCase_Factory create(
      Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {  
    return new DeleteAutoloadUseCase_Factory(
        repositoryProvider, 
        threadSchedulerProvider, 
        postExecutionSchedulerProvider, 
        applicationProvider);
  }
}
