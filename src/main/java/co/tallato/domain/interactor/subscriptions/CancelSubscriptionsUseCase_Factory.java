/*
 * Creates CancelSubscriptionsUseCase objects for Dagger from a repository provider, two scheduler
 * providers and an application provider. Each get() call draws a current value from all four and
 * builds a new use case, and no result is kept in this class.
 */
package co.tallato.domain.interactor.subscriptions;

import android.app.Application;

import co.tallato.domain.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CancelSubscriptionsUseCase_Factory implements Factory<CancelSubscriptionsUseCase> {
  private final Provider<SubscriptionsRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public CancelSubscriptionsUseCase_Factory(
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
  public CancelSubscriptionsUseCase get() {
    // Arguments follow the constructor's order. Since both schedulers are Scheduler values,
    // exchanging the thread and post-execution providers would still compile but give each slot
    // the other scheduler.
    return new CancelSubscriptionsUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative that gives the same result as the public constructor.
   */
  public static CancelSubscriptionsUseCase_Factory create(
      Provider<SubscriptionsRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new CancelSubscriptionsUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
