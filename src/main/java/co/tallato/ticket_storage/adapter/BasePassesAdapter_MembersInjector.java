/*
 * Sets the ConfHelper field of a BasePassesAdapter for Dagger. Each injectMembers call takes a
 * fresh value from the provider and writes it through the static injectConfHelper.
 */
package co.tallato.ticket_storage.adapter;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePassesAdapter_MembersInjector implements MembersInjector<BasePassesAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public BasePassesAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(BasePassesAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static MembersInjector<BasePassesAdapter> create(Provider<ConfHelper> confHelperProvider) {
    return new BasePassesAdapter_MembersInjector(confHelperProvider);
  }

  /**
   * Writes the package-private field directly, so it works on any subclass instance.
   */
  public static void injectConfHelper(BasePassesAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
