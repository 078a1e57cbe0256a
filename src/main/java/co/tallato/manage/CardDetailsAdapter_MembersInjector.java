/*
 * Fills CardDetailsAdapter's two injected fields, ConfHelper and AnalyticsPlatformAdapter, from
 * their providers. It takes no base-class injection step, so only these two fields are set.
 */
package co.tallato.manage;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailsAdapter_MembersInjector implements MembersInjector<CardDetailsAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public CardDetailsAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<CardDetailsAdapter> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new CardDetailsAdapter_MembersInjector(confHelperProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * The ConfHelper field is set before the analytics field, and each value is taken from its
   * provider at this moment rather than at construction.
   */
  @Override
  public void injectMembers(CardDetailsAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which requires the adapter and this class to share
   * a package.
   */
  public static void injectConfHelper(CardDetailsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectAnalyticsPlatformAdapter(CardDetailsAdapter instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
