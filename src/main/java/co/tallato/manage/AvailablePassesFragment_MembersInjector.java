/*
 * Fills the injected fields of AvailablePassesFragment. The RxUtils and ConfHelper fields declared
 * on BaseMvpFragment are set first, through that class's own injector. Then come the fragment's
 * presenter and its own confHelper field. Each dependency is fetched from its Provider at
 * injection time.
 */
package co.tallato.manage;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailablePassesFragment_MembersInjector implements MembersInjector<AvailablePassesFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AvailablePasses.Presenter> presenterProvider;

  /**
   * Keeps the three providers; none of them is queried until injectMembers runs.
   */
  public AvailablePassesFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<AvailablePasses.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AvailablePassesFragment> create(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<AvailablePasses.Presenter> presenterProvider) {
    return new AvailablePassesFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AvailablePassesFragment instance) {
    // The base-class fields are set before the subclass fields, in the same order a
    // superclass-first injection would use.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // confHelperProvider.get() is called a second time here, for the fragment's own confHelper
    // field, which is separate from the one filled on BaseMvpFragment.
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so the fragment and this class must stay in the
   * same package.
   */
  public static void injectPresenter(AvailablePassesFragment instance, AvailablePasses.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConfHelper(AvailablePassesFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
