/*
 * Builds GetAllSecurityQuestionUseCase instances for Dagger from four providers held as final
 * fields. Each call to get() asks every provider for its current value and constructs a new use
 * case, so the factory itself keeps no instance between calls.
 */
package co.tallato.domain.interactor.securityquestions;

import android.app.Application;

import co.tallato.domain.repository.SecurityQuestionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAllSecurityQuestionUseCase_Factory implements Factory<GetAllSecurityQuestionUseCase> {
  private final Provider<SecurityQuestionRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetAllSecurityQuestionUseCase_Factory(
      Provider<SecurityQuestionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetAllSecurityQuestionUseCase get() {
    // Arguments must stay in the constructor's order. Both schedulers share the Scheduler type, so
    // swapping the thread and post-execution providers would still compile but pass the wrong
    // scheduler to each slot.
    return new GetAllSecurityQuestionUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these four providers.
   */
  public static GetAllSecurityQuestionUseCase_Factory create(
      Provider<SecurityQuestionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetAllSecurityQuestionUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
