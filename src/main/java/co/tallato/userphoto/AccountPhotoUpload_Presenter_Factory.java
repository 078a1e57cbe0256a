/*
 * Creates AccountPhotoUpload.Presenter instances for dependency injection. get() builds a new
 * Presenter on every call, asking each of the three providers for a fresh value each time, while
 * newPresenter builds one from instances the caller already holds. Both pass the arguments in the
 * same order: photo getter, photo setter, then ConfHelper.
 */
package co.tallato.userphoto;

import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPhotoUpload_Presenter_Factory implements Factory<AccountPhotoUpload.Presenter> {
  private final Provider<GetUserPhoto> getUserPhotoProvider;

  private final Provider<SetUserPhoto> setUserPhotoProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public AccountPhotoUpload_Presenter_Factory(Provider<GetUserPhoto> getUserPhotoProvider,
      Provider<SetUserPhoto> setUserPhotoProvider, Provider<ConfHelper> confHelperProvider) {
    this.getUserPhotoProvider = getUserPhotoProvider;
    this.setUserPhotoProvider = setUserPhotoProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * No caching happens here, so two get() calls give two separate Presenter objects.
   */
  @Override
  public AccountPhotoUpload.Presenter get() {
    return new AccountPhotoUpload.Presenter(getUserPhotoProvider.get(), setUserPhotoProvider.get(), confHelperProvider.get());
  }

  public static AccountPhotoUpload_Presenter_Factory create(Provider<GetUserPhoto> getUserPhotoProvider,
      Provider<SetUserPhoto> setUserPhotoProvider, Provider<ConfHelper> confHelperProvider) {
    return new AccountPhotoUpload_Presenter_Factory(getUserPhotoProvider, setUserPhotoProvider, confHelperProvider);
  }

  /**
   * Skips the providers entirely, for callers that already resolved the three dependencies.
   */
  public static AccountPhotoUpload.Presenter newPresenter(GetUserPhoto getUserPhoto,
      SetUserPhoto setUserPhoto, ConfHelper confHelper) {
    return new AccountPhotoUpload.Presenter(getUserPhoto, setUserPhoto, confHelper);
  }
}
