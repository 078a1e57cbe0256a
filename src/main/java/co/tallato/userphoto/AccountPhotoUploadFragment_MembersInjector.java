/*
 * Fills the fragment's injected fields from Dagger providers. injectMembers sets the two fields
 * declared in BaseMvpFragment first, then the fragment's own confHelper and presenter. The
 * ConfHelper provider is called twice, so whether both confHelper fields hold one instance depends
 * on that provider's scope.
 */
package co.tallato.userphoto;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPhotoUploadFragment_MembersInjector
        implements MembersInjector<AccountPhotoUploadFragment> {
    private final Provider<RxUtils> rxUtilsProvider;
    private final Provider<ConfHelper> confHelperProvider;
    private final Provider<AccountPhotoUpload.Presenter> presenterProvider;

    public AccountPhotoUploadFragment_MembersInjector(
            Provider<RxUtils> rxUtilsProvider,
            Provider<ConfHelper> confHelperProvider,
            Provider<AccountPhotoUpload.Presenter> presenterProvider) {
        this.rxUtilsProvider = rxUtilsProvider;
        this.confHelperProvider = confHelperProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that wraps the three providers; it is equivalent to the constructor.
     */
    public static MembersInjector<AccountPhotoUploadFragment> create(
            Provider<RxUtils> rxUtilsProvider,
            Provider<ConfHelper> confHelperProvider,
            Provider<AccountPhotoUpload.Presenter> presenterProvider) {
        return new AccountPhotoUploadFragment_MembersInjector(
                rxUtilsProvider, confHelperProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AccountPhotoUploadFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        // Writes the subclass's own confHelper field, separate from the base class field set on
        // the line above.
        injectConfHelper(instance, confHelperProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectConfHelper(
            AccountPhotoUploadFragment instance,
            ConfHelper confHelper) {
        instance.confHelper = confHelper;
    }

    /**
     * Takes Object and casts, so a value of another type fails here with ClassCastException.
     */
    public static void injectPresenter(
            AccountPhotoUploadFragment instance,
            Object presenter) {
        instance.presenter = (AccountPhotoUpload.Presenter) presenter;
    }
}
