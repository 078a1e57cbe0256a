/*
 * Dagger factory for PurchaseOrderUseCase, which holds providers for the repository, both
 * schedulers, the Application and BMNetwork. get() resolves all five providers on every call and
 * passes them to the package-private constructor. That constructor is reachable here because this
 * factory sits in the same package. create() only wraps the providers, while
 * newPurchaseOrderUseCase() builds an instance directly from values that have already been
 * resolved.
 */
package co.tallato.domain.interactor.product;

import android.app.Application;

import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class PurchaseOrderUseCase_Factory implements Factory<PurchaseOrderUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  public PurchaseOrderUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
    this.bmNetworkProvider = bmNetworkProvider;
  }

  @Override
  public PurchaseOrderUseCase get() {
    // No instance is cached, so each call yields a new use case that is bound to whatever the
    // providers return at that moment.
    return new PurchaseOrderUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get(),
        bmNetworkProvider.get());
  }

  public static PurchaseOrderUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    return new PurchaseOrderUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider,
        bmNetworkProvider);
  }

  /**
   * Skips the providers entirely and passes the given values straight to the constructor, in the
   * same order that get() uses.
   */
  public static PurchaseOrderUseCase newPurchaseOrderUseCase(
      ProductRepository repository,
      Scheduler threadScheduler,
      Scheduler postExecutionScheduler,
      Application application,
      BMNetwork bmNetwork) {
    return new PurchaseOrderUseCase(
        repository, threadScheduler, postExecutionScheduler, application, bmNetwork);
  }
}
