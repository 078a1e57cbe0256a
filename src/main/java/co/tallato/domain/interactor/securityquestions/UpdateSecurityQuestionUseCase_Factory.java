/*
 * Supplies UpdateSecurityQuestionUseCase objects for Dagger from four stored providers:
 * repository, two schedulers and application. get() pulls one value from each provider on every
 * call and builds a new use case each time, with no caching in this class.
 */
package co.tallato.domain.interactor.securityquestions;

import android.app.Application;

import co.tallato.domain.repository.SecurityQuestionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateSecurityQuestionUseCase_Factory implements Factory<UpdateSecurityQuestionUseCase> {
  private final Provider<SecurityQuestionRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public UpdateSecurityQuestionUseCase_Factory(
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
  public UpdateSecurityQuestionUseCase get() {
    // Order matches the use case constructor. The two Scheduler providers have the same type, so
    // the compiler cannot catch a swap between the thread and post-execution schedulers.
    return new UpdateSecurityQuestionUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut that gives the same result as the public constructor with the same providers.
   */
  public static UpdateSecurityQuestionUseCase_Factory create(
      Provider<SecurityQuestionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new UpdateSecurityQuestionUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
