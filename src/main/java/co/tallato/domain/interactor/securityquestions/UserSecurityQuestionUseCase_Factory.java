/*
 * Produces UserSecurityQuestionUseCase objects for Dagger from four providers kept in final
 * fields. Every get() call reads each provider again and returns a freshly constructed use case,
 * so no instance is shared through this factory.
 */
package co.tallato.domain.interactor.securityquestions;

import android.app.Application;

import co.tallato.domain.repository.SecurityQuestionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UserSecurityQuestionUseCase_Factory implements Factory<UserSecurityQuestionUseCase> {
  private final Provider<SecurityQuestionRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public UserSecurityQuestionUseCase_Factory(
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
  public UserSecurityQuestionUseCase get() {
    // Keep this argument order in step with the constructor. Both schedulers are plain Scheduler
    // values, so a swap between the thread and post-execution providers would compile and silently
    // exchange their roles.
    return new UserSecurityQuestionUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that returns the same thing as the constructor given these four providers.
   */
  public static UserSecurityQuestionUseCase_Factory create(
      Provider<SecurityQuestionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new UserSecurityQuestionUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
