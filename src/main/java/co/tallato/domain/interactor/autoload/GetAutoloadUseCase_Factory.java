/*
 * Dagger factory for GetAutoloadUseCase that keeps four providers and turns them into a new use
 * case on each get call. The providers are the manage repository, a thread scheduler, a
 * post-execution scheduler and the Application. The create method is the static way to obtain a
 * factory and, like the constructor, resolves nothing.
 */
package co.tallato.domain.interactor.autoload;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAutoloadUseCase_Factory implements Factory<GetAutoloadUseCase> {
  /**
   * Provider of the ManageRepository, resolved only inside get.
   */
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetAutoloadUseCase_Factory(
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
   * Builds a fresh use case per call. The scheduler order has to match the constructor, because
   * both scheduler arguments share a type.
   */
  @Override
  public GetAutoloadUseCase get() {  
    return new GetAutoloadUseCase(
        repositoryProvider.get(), 
        threadSchedulerProvider.get(), 
        postExecutionSchedulerProvider.get(), 
        applicationProvider.get());
  }

  /**
   * Only captures the providers for later use.
   */
  public static GetAutoloadUseCase_Factory create(
      Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {  
    return new GetAutoloadUseCase_Factory(
        repositoryProvider, 
        threadSchedulerProvider, 
        postExecutionSchedulerProvider, 
        applicationProvider);
  }
}
