/*
 * Dagger factory for TransferWalletFundsUseCase that stores four providers and resolves them only
 * when get is called. The providers are an authentication repository, a thread scheduler, a
 * post-execution scheduler and the Application. A caller obtains the factory through create or the
 * constructor, then calls get for each use case it needs. No state is shared between the instances
 * it returns apart from whatever the providers themselves hand back.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class TransferWalletFundsUseCase_Factory implements Factory<TransferWalletFundsUseCase> {
  /**
   * Supplies the AuthenticationRepository passed as the first constructor argument.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public TransferWalletFundsUseCase_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {  
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves each provider once per call and builds a new use case. The two Scheduler providers
   * must be passed in thread-then-post-execution order, because the compiler cannot catch a swap
   * between values of the same type.
   */
  @Override
  public TransferWalletFundsUseCase get() {  
    return new TransferWalletFundsUseCase(
        authenticationRepositoryProvider.get(), 
        threadSchedulerProvider.get(), 
        postExecutionSchedulerProvider.get(), 
        applicationProvider.get());
  }

  /**
   * Static entry point that only stores the providers; calling it has no side effect on them.
   */
  public static TransferWalletFundsUseCase_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {  
    return new TransferWalletFundsUseCase_Factory(
        authenticationRepositoryProvider, 
        threadSchedulerProvider, 
        postExecutionSchedulerProvider, 
        applicationProvider);
  }
}
