/*
 * A Dagger members injector for EmptyStateLayout. It keeps a provider of ConfHelper, and
 * injectMembers takes one ConfHelper from that provider and writes it into the layout's
 * package-visible confHelper field. The static injectConfHelper sets that field directly without
 * going through the provider.
 */
package co.tallato.widgets.emptystateview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyStateLayout_MembersInjector
    implements MembersInjector<EmptyStateLayout> {
  private final Provider<ConfHelper> confHelperProvider;

  public EmptyStateLayout_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<EmptyStateLayout> create(
      Provider<ConfHelper> confHelperProvider) {
    return new EmptyStateLayout_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(EmptyStateLayout instance) {
    // The provider is asked for a value on every injection. Whether each layout gets a new or a
    // shared ConfHelper depends on how the provider is bound.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(EmptyStateLayout instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
