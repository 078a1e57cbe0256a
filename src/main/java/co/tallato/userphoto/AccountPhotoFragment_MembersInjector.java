/*
 * Fills AccountPhotoFragment's injected fields from three Dagger providers. injectMembers first
 * sets the base fragment's RxUtils and ConfHelper through BaseMvpFragment_MembersInjector. It then
 * sets this class's own confHelper and presenter. confHelperProvider.get() is called once for each
 * of the two ConfHelper fields, so whether they hold the same object depends on the provider's
 * scope.
 */
package co.tallato.userphoto;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPhotoFragment_MembersInjector implements MembersInjector<AccountPhotoFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AccountPhotoUpload.Presenter> presenterProvider;

  public AccountPhotoFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<AccountPhotoUpload.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountPhotoFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<AccountPhotoUpload.Presenter> presenterProvider) {
    return new AccountPhotoFragment_MembersInjector(rxUtilsProvider,
        confHelperProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(AccountPhotoFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    // The presenter is set here, so createPresenter returns a non-null value only once injection
    // has run.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectConfHelper(AccountPhotoFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  /**
   * Takes Object and casts, so a value that is not an AccountPhotoUpload.Presenter fails here with
   * ClassCastException.
   */
  public static void injectPresenter(AccountPhotoFragment instance, Object presenter) {
    instance.presenter = (AccountPhotoUpload.Presenter) presenter;
  }
}
