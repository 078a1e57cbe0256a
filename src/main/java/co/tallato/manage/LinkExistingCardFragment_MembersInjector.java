/*
 * Sets the fragment's injected fields from three providers. rxUtils and confHelper go in through
 * the base fragment injector's static methods, then the presenter is assigned directly. Each
 * injectMembers call asks every provider for a value, so the providers' scoping decides whether
 * instances are shared between fragments. The presenter field cannot be private, because
 * injectPresenter assigns it directly.
 */
package co.tallato.manage;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkExistingCardFragment_MembersInjector implements MembersInjector<LinkExistingCardFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<LinkExistingCards.Presenter> presenterProvider;

  public LinkExistingCardFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider, 
      Provider<ConfHelper> confHelperProvider, 
      Provider<LinkExistingCards.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LinkExistingCardFragment> create(
      Provider<RxUtils> rxUtilsProvider, 
      Provider<ConfHelper> confHelperProvider, 
      Provider<LinkExistingCards.Presenter> presenterProvider) {
    return new LinkExistingCardFragment_MembersInjector(
        rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LinkExistingCardFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LinkExistingCardFragment instance,
      LinkExistingCards.Presenter presenter) {
    // Assigned without a null check, so whatever the provider returned is stored as is.
    instance.presenter = presenter;
  }
}
