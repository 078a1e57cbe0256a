/*
 * Gives a TealiumAnalytics its ConfHelper through Dagger: each injectMembers call takes one from
 * the provider and passes it to the superclass's injector helper.
 */
package co.tallato.analytics;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TealiumAnalytics_MembersInjector implements MembersInjector<TealiumAnalytics> {
  private final Provider<ConfHelper> confHelperProvider;

  public TealiumAnalytics_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<TealiumAnalytics> create(Provider<ConfHelper> confHelperProvider) {
    return new TealiumAnalytics_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(TealiumAnalytics instance) {
    // get() is called on every injection, so whether instances share one ConfHelper depends on the
    // provider's scope.
    AbstractAnalyticsPlatform_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
  }
}
