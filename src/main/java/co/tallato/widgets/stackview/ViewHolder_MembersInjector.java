/*
 * Sets the confHelper field of a ViewHolder for Dagger. injectMembers asks the held Provider for a
 * ConfHelper on each call and passes it to the static injectConfHelper, which can also be called
 * directly with an existing instance.
 */
package co.tallato.widgets.stackview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolder_MembersInjector implements MembersInjector<ViewHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public ViewHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<ViewHolder> create(Provider<ConfHelper> confHelperProvider) {
    return new ViewHolder_MembersInjector(confHelperProvider);
    }

  @Override
  public void injectMembers(ViewHolder instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(ViewHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }


}
