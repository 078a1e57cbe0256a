/*
 * Dagger members injector for CardHistoryFragment: injectMembers pulls one instance from each
 * provider per call and assigns them, first the two fields inherited from BaseMvpFragment through
 * that class's injector, then the fragment's presenter. Provider scoping decides whether repeated
 * injections share instances.
 */
package co.tallato.card_history;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardHistoryFragment_MembersInjector implements MembersInjector<CardHistoryFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<CardHistory.Presenter> presenterProvider;

  public CardHistoryFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<CardHistory.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardHistoryFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<CardHistory.Presenter> presenterProvider) {
    return new CardHistoryFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardHistoryFragment instance) {
    // Base-class fields are set before the fragment's own presenter.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field directly, which is why Dagger needs that field to
   * be non-private.
   */
  public static void injectPresenter(CardHistoryFragment instance, CardHistory.Presenter presenter) {
    instance.presenter = presenter;
  }
}
