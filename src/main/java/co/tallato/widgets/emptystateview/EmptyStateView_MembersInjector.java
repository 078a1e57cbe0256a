/*
 * A Dagger members injector for EmptyStateView, which the view's init uses through the app
 * component. injectMembers takes one ConfHelper from the provider and assigns it to the view's
 * confHelper field, which setTheme later reads.
 */
package co.tallato.widgets.emptystateview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyStateView_MembersInjector implements MembersInjector<EmptyStateView> {
  private final Provider<ConfHelper> confHelperProvider;

  public EmptyStateView_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<EmptyStateView> create(Provider<ConfHelper> confHelperProvider) {
    return new EmptyStateView_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(EmptyStateView instance) {
    // The provider is asked for a value on every injection, so each EmptyStateView gets whatever
    // instance the provider's binding supplies.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(EmptyStateView instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
