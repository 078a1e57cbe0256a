/*
 * Sets PassViewFactory's confHelper field from a Provider, calling get on it each time
 * injectMembers runs.
 */
package co.tallato.use_tickets.passview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassViewFactory_MembersInjector implements MembersInjector<PassViewFactory> {
  private final Provider<ConfHelper> confHelperProvider;

  public PassViewFactory_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<PassViewFactory> create(Provider<ConfHelper> confHelperProvider) {
    return new PassViewFactory_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(PassViewFactory instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Assigns the field directly, so confHelper in PassViewFactory must not be private.
   */
  public static void injectConfHelper(PassViewFactory instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
