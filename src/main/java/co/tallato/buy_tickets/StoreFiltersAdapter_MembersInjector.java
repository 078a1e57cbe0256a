/*
 * Dagger members injector that fills the confHelper and adapter fields of StoreFiltersAdapter.
 * injectMembers takes one value from each provider and assigns it through the two static helpers.
 * The adapter's constructor triggers this through the app component, so both fields are set before
 * any row is bound.
 */
package co.tallato.buy_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFiltersAdapter_MembersInjector implements MembersInjector<StoreFiltersAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AnalyticsPlatformAdapter> adapterProvider;

  public StoreFiltersAdapter_MembersInjector(
      Provider<ConfHelper> confHelperProvider, Provider<AnalyticsPlatformAdapter> adapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<StoreFiltersAdapter> create(
      Provider<ConfHelper> confHelperProvider, Provider<AnalyticsPlatformAdapter> adapterProvider) {
    return new StoreFiltersAdapter_MembersInjector(confHelperProvider, adapterProvider);
  }

  @Override
  public void injectMembers(StoreFiltersAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
    // Both fields are assigned directly, so they must stay non-private in the adapter.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static so a component can set this field without a provider.
   */
  public static void injectConfHelper(StoreFiltersAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectAdapter(
      StoreFiltersAdapter instance, AnalyticsPlatformAdapter adapter) {
    instance.adapter = adapter;
  }
}
