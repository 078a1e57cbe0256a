/*
 * Supplies SubscriptionsUseCase instances for Dagger from four providers held in final fields.
 * get() fetches each dependency from its provider whenever it is called and returns a new use
 * case, so this factory never shares one instance.
 */
package co.tallato.domain.interactor.subscriptions;

import android.app.Application;

import co.tallato.domain.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SubscriptionsUseCase_Factory implements Factory<SubscriptionsUseCase> {
  private final Provider<SubscriptionsRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public SubscriptionsUseCase_Factory(
      Provider<SubscriptionsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SubscriptionsUseCase get() {
    // The order must stay aligned with the constructor. Two providers return Scheduler, so a swap
    // between the thread and post-execution schedulers would compile unnoticed.
    return new SubscriptionsUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static method with the same effect as calling the constructor with these providers.
   */
  public static SubscriptionsUseCase_Factory create(
      Provider<SubscriptionsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new SubscriptionsUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
