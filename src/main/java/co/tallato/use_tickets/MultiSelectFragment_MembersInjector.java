/*
 * Fills a MultiSelectFragment's injected fields from three providers. rxUtils and confHelper are
 * set through the base fragment's injector, then the presenter is set directly. Each provider's
 * get() is called once per injectMembers call.
 */
package co.tallato.use_tickets;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelectFragment_MembersInjector
    implements MembersInjector<MultiSelectFragment> {
  private final Provider<RxUtils> rxUtilsProvider;
  private final Provider<ConfHelper> confHelperProvider;
  private final Provider<MultiSelect.Presenter> presenterProvider;

  public MultiSelectFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<MultiSelect.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MultiSelectFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<MultiSelect.Presenter> presenterProvider) {
    return new MultiSelectFragment_MembersInjector(
        rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MultiSelectFragment instance) {
    // The base-class fields are set before the presenter.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MultiSelectFragment instance, MultiSelect.Presenter presenter) {
    // Writes the package-private presenter field, which only code in the fragment's package can
    // reach.
    instance.presenter = presenter;
  }
}
