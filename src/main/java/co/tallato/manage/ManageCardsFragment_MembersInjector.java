/*
 * Fills a fragment's injected fields from three providers, first the fields declared on
 * BaseMvpFragment and then the fragment's own presenter and confHelper.
 */
package co.tallato.manage;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageCardsFragment_MembersInjector implements MembersInjector<ManageCardsFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<ManageCards.Presenter> presenterProvider;

  public ManageCardsFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<ManageCards.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ManageCardsFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<ManageCards.Presenter> presenterProvider) {
    return new ManageCardsFragment_MembersInjector(
        rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ManageCardsFragment instance) {
    // confHelperProvider is queried twice, once for the base class field and once for the
    // fragment's own field; whether both receive one instance depends on the provider's scope.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectPresenter(ManageCardsFragment instance,
      ManageCards.Presenter presenter) {
    // Writes the field directly, so it must not be private.
    instance.presenter = presenter;
  }

  public static void injectConfHelper(ManageCardsFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
