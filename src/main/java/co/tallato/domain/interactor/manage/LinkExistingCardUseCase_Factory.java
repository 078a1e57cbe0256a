/*
 * Produces LinkExistingCardUseCase instances for Dagger: the constructor stores one provider per
 * dependency, get resolves each and delegates to newLinkExistingCardUseCase, and create builds a
 * factory from providers. It must share the use case's package because that constructor is
 * package-private.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class LinkExistingCardUseCase_Factory implements Factory<LinkExistingCardUseCase> {
  /**
   * All four fields are final and set only in the constructor.
   */
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public LinkExistingCardUseCase_Factory(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LinkExistingCardUseCase get() {
    // Each call returns a new use case; the two Scheduler values share a type, so swapping their
    // positions would still compile but would swap their roles.
    return newLinkExistingCardUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static LinkExistingCardUseCase_Factory create(
      Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new LinkExistingCardUseCase_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Direct builder for callers holding ready values; it calls the package-private constructor.
   */
  public static LinkExistingCardUseCase newLinkExistingCardUseCase(
      ManageRepository manageRepository, Scheduler threadScheduler, Scheduler postExecutionScheduler,
      Application context) {
    return new LinkExistingCardUseCase(manageRepository, threadScheduler, postExecutionScheduler, context);
  }
}
