/*
 * Fills a CreateVirtualCardFragment's injected fields from three providers: the base fragment's
 * rxUtils and confHelper through the base injector, then the presenter directly. Every
 * injectMembers call asks each provider again, so whether fragments share a presenter depends only
 * on the provider.
 */
package co.tallato.manage;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateVirtualCardFragment_MembersInjector
    implements MembersInjector<CreateVirtualCardFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<CreateVirtualCard.Presenter> presenterProvider;

  public CreateVirtualCardFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<CreateVirtualCard.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateVirtualCardFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<CreateVirtualCard.Presenter> presenterProvider) {
    return new CreateVirtualCardFragment_MembersInjector(
        rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateVirtualCardFragment instance) {
    // Base class fields are set before the subclass presenter; injectPresenter is static so the
    // field can be set without an instance of this injector.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CreateVirtualCardFragment instance, CreateVirtualCard.Presenter presenter) {
    instance.presenter = presenter;
  }
}
