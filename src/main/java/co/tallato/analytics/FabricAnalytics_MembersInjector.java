/*
 * Supplies a FabricAnalytics instance with its ConfHelper: create wraps a Dagger Provider, and
 * injectMembers pulls a ConfHelper from it and hands it to the AbstractAnalyticsPlatform field
 * injector.
 */
package co.tallato.analytics;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FabricAnalytics_MembersInjector implements MembersInjector<FabricAnalytics> {
  private final Provider<ConfHelper> confHelperProvider;

  public FabricAnalytics_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<FabricAnalytics> create(Provider<ConfHelper> confHelperProvider) {
    return new FabricAnalytics_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(FabricAnalytics instance) {
    // A ConfHelper is requested from the provider on every call, not stored here.
    AbstractAnalyticsPlatform_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
  }
}
