/*
 * Dagger factory that builds StoreFilter.Presenter from its two dependencies, either from
 * providers or from instances passed in directly.
 */
package co.tallato.buy_tickets;

import co.tallato.domain.interactor.store.filters.GetResults;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFilter_Presenter_Factory implements Factory<StoreFilter.Presenter> {
  private final Provider<GetResults> getResultsProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  public StoreFilter_Presenter_Factory(
      Provider<GetResults> getResultsProvider, Provider<BMNetwork> bmNetworkProvider) {
    this.getResultsProvider = getResultsProvider;
    this.bmNetworkProvider = bmNetworkProvider;
  }

  @Override
  public StoreFilter.Presenter get() {
    // Each call builds a new Presenter and asks both providers for a value at that moment, so
    // scoping depends on the providers.
    return new StoreFilter.Presenter(getResultsProvider.get(), bmNetworkProvider.get());
  }

  public static StoreFilter_Presenter_Factory create(
      Provider<GetResults> getResultsProvider, Provider<BMNetwork> bmNetworkProvider) {
    return new StoreFilter_Presenter_Factory(getResultsProvider, bmNetworkProvider);
  }

  /**
   * Builds a Presenter from ready instances and bypasses the providers.
   */
  public static StoreFilter.Presenter newPresenter(GetResults getResults, BMNetwork bmNetwork) {
    return new StoreFilter.Presenter(getResults, bmNetwork);
  }
}
