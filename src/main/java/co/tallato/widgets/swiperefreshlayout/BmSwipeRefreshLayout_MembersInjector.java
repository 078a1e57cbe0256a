/*
 * Dagger members injector for BmSwipeRefreshLayout. Each injectMembers call takes a ConfHelper
 * from the held Provider and writes it into the view's package-visible confHelper field through
 * the static injectConfHelper, which can also be called directly with an existing instance.
 */
package co.tallato.widgets.swiperefreshlayout;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BmSwipeRefreshLayout_MembersInjector implements MembersInjector<BmSwipeRefreshLayout> {
  private final Provider<ConfHelper> confHelperProvider;

  public BmSwipeRefreshLayout_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<BmSwipeRefreshLayout> create(Provider<ConfHelper> confHelperProvider) {
    return new BmSwipeRefreshLayout_MembersInjector(confHelperProvider);
    }

  @Override
  public void injectMembers(BmSwipeRefreshLayout instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(BmSwipeRefreshLayout instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }


}
