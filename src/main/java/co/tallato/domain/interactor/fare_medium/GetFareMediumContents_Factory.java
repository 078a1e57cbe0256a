/*
 * Builds GetFareMediumContents for Dagger: the constructor stores one Provider per dependency, get
 * pulls a value from each and delegates to newGetFareMediumContents, and create wraps the
 * providers into a new factory. The use case's constructor is package-private, so this class must
 * stay in the same package to call it.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.repository.FareMediumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFareMediumContents_Factory implements Factory<GetFareMediumContents> {
  private final Provider<FareMediumRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetFareMediumContents_Factory(Provider<FareMediumRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetFareMediumContents get() {
    // Providers are asked in constructor order on each call, so two get calls may or may not
    // return use cases that share dependencies, depending on how each provider is bound.
    return newGetFareMediumContents(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static GetFareMediumContents_Factory create(
      Provider<FareMediumRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetFareMediumContents_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Builds an instance from values already in hand, without touching any provider.
   */
  public static GetFareMediumContents newGetFareMediumContents(FareMediumRepository fareMediumRepository,
      Scheduler threadScheduler, Scheduler postExecutionScheduler, Application context) {
    return new GetFareMediumContents(fareMediumRepository, threadScheduler, postExecutionScheduler, context);
  }
}
