/*
 * Fills a FareCappingFragment's injected fields from three providers: the two base-fragment fields
 * go through BaseMvpFragment_MembersInjector and the presenter is assigned here. Each
 * injectMembers call asks every provider for a value, so whether the fragment gets a shared or a
 * fresh instance depends on how each provider is scoped.
 */
package co.tallato.fare_capping;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareCappingFragment_MembersInjector implements MembersInjector<FareCappingFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<FareCapping.Presenter> presenterProvider;

  public FareCappingFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<FareCapping.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FareCappingFragment> create(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<FareCapping.Presenter> presenterProvider) {
    return new FareCappingFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FareCappingFragment instance) {
    // Base fields are set before the presenter, so the fragment's inherited dependencies are
    // already in place when presenter is assigned.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FareCappingFragment instance, FareCapping.Presenter presenter) {
    instance.presenter = presenter;
  }
}
