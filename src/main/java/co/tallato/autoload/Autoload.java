/*
 * Defines the contract for an autoload screen: a View interface that the screen implements and a
 * Presenter that drives it. The presenter loads payment methods, and it reads, creates, updates
 * and deletes autoload settings keyed either by fare media id or by wallet uuid. Each result goes
 * to the view only after an isViewAttached check, so results that arrive after the view detaches
 * are discarded. Failures are routed by type: a TallatoException shows its user-facing message,
 * and an IOException calls a network-error method that carries the data of the failed request.
 * unSubscribe cancels the legacy payment request and several use case subscriptions.
 */
package co.tallato.autoload;

import android.content.SharedPreferences;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.autoload.AutoloadsRequestValues;
import co.tallato.domain.interactor.autoload.DeleteAutoloadUseCase;
import co.tallato.domain.interactor.autoload.GetAutoloadUseCase;
import co.tallato.domain.interactor.autoload.PostAutoloadRequestValues;
import co.tallato.domain.interactor.autoload.SaveAutoloadUseCase;
import co.tallato.domain.interactor.autoload.UpdateAutoloadUseCase;
import co.tallato.domain.interactor.payments.DeleteAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.DeleteAutoLoadForWalletUseCaseValue;
import co.tallato.domain.interactor.payments.GetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.GetAutoLoadForWalletUseCaseValue;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue;
import co.tallato.domain.interactor.payments.SetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.SetAutoLoadForWalletUseCaseValue;
import co.tallato.domain.interactor.payments.UpdateAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.UpdateAutoLoadForWalletUseCaseValue;
import co.tallato.domain.model.payments.CreateWalletAutoload;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.SingleSubscriber;

/**
 * Groups the view contract with its presenter; because this type shares its simple name with the
 * domain model, that model is always written fully qualified in this file.
 */
public interface Autoload {

    /**
     * Every call the presenter makes on this interface happens inside an isViewAttached check.
     */
    interface View extends MvpView {

        void setAutoload(co.tallato.domain.model.autoload.Autoload autoload);

        void setUpdatedAutoload(co.tallato.domain.model.autoload.Autoload autoload);

        void deleteAutoloadStatus(Boolean status);

        void setPayments(Data data);

        void showError(String message);

        void showDeviceTimeError();

        void showDeviceLostOrStolenError();

        void showSessionExpiredError(String message);

        void showLoadPaymentsError();

        void showLoadPaymentsError(String message);

        /**
         * The presenter fills only one of the two arguments: request values on the fare media
         * path, or the wallet autoload on the wallet path, with null for the other.
         */
        void showNetworkErrorSaving(PostAutoloadRequestValues reqValues, CreateWalletAutoload createWalletAutoload);

        void showNetworkErrorUpdating(PostAutoloadRequestValues reqValues);

        void showNetworkErrorDeleting();

        void showLoading();

        void hideLoading();
    }

    /**
     * MvpBasePresenter holds the attached view; getView is only used after isViewAttached has
     * returned true.
     */
    class Presenter extends MvpBasePresenter<View> {

        /**
         * All collaborators come through this injected constructor and are stored unchanged; none
         * of them is replaced later.
         */
        @Inject
        Presenter(ConfHelper confHelper,
                  BMNetwork bmNetwork,
                  SharedPreferences sharedPreferences,
                  GetPaymentMethodsUseCase getPaymentMethodsUseCase,
                  GetAutoloadUseCase getAutoloadUseCase,
                  SaveAutoloadUseCase saveAutoloadUseCase,
                  UpdateAutoloadUseCase updateAutoloadUseCase,
                  DeleteAutoloadUseCase deleteAutoloadUseCase,
                  GetAutoLoadForWalletUseCase getAutoLoadForWalletUseCase,
                  SetAutoLoadForWalletUseCase setAutoLoadForWalletUseCase,
                  UpdateAutoLoadForWalletUseCase updateAutoLoadForWalletUseCase,
                  DeleteAutoLoadForWalletUseCase deleteAutoLoadForWalletUseCase) {
            this.confHelper = confHelper;
            this.bmNetwork = bmNetwork;
            this.sharedPreferences = sharedPreferences;
            this.getPaymentMethodsUseCase = getPaymentMethodsUseCase;
            this.getAutoloadUseCase = getAutoloadUseCase;
            this.saveAutoloadUseCase = saveAutoloadUseCase;
            this.updateAutoloadUseCase = updateAutoloadUseCase;
            this.deleteAutoloadUseCase = deleteAutoloadUseCase;

            // wallet autoload use cases
            this.getAutoLoadForWalletUseCase = getAutoLoadForWalletUseCase;
            this.setAutoLoadForWalletUseCase = setAutoLoadForWalletUseCase;
            this.updateAutoLoadForWalletUseCase = updateAutoLoadForWalletUseCase;
            this.deleteAutoLoadForWalletUseCase = deleteAutoLoadForWalletUseCase;
        }

        private GetPaymentMethodsUseCase getPaymentMethodsUseCase;
        private GetAutoloadUseCase getAutoloadUseCase;
        private SaveAutoloadUseCase saveAutoloadUseCase;
        private UpdateAutoloadUseCase updateAutoloadUseCase;
        private DeleteAutoloadUseCase deleteAutoloadUseCase;
        private GetAutoLoadForWalletUseCase getAutoLoadForWalletUseCase;
        private SetAutoLoadForWalletUseCase setAutoLoadForWalletUseCase;
        private UpdateAutoLoadForWalletUseCase updateAutoLoadForWalletUseCase;
        private DeleteAutoLoadForWalletUseCase deleteAutoLoadForWalletUseCase;

        private ConfHelper confHelper;
        private BMNetwork bmNetwork;
        /**
         * Handle of the legacy payment methods request, kept so unSubscribe can cancel it; it
         * stays null until loadPayments takes the non-v2 branch.
         */
        private GetPaymentMethods getPaymentMethods;
        /**
         * Read only by saveAutoload, as the fallback storage location.
         */
        private SharedPreferences sharedPreferences;

        /**
         * Chooses the payment methods source from the config flag: the v2 use case with the SDK
         * auth token, or the BMNetwork callback API. Both paths end in view.setPayments with a
         * Data object on success.
         */
        void loadPayments(String fareMediaId) {
            if (confHelper.isV2PaymentMethodsEnabled()) {
                getPaymentMethodsUseCase.singleExecute(
                        new GetPaymentMethodsUseCaseValue(TallatoSDK.SDKUtility.getAuthToken(),
                                fareMediaId),
                        new SingleSubscriber<PaymentMethods>() {
                            @Override
                            public void onSuccess(PaymentMethods paymentMethods) {
                                // The v2 result is repacked into the legacy Data shape so the view
                                // handles a single type on both paths.
                                Data data = new Data();
                                data.setCards(paymentMethods.getCards());
                                // PayPal accounts are dereferenced for their Braintree list, so
                                // they are copied only when present; cards, iDEAL and Google Pay
                                // are copied as they are, null included.
                                if (paymentMethods.getPayPalAccounts()!= null) {
                                    data.setBraintreePaypalPaymentMethods(paymentMethods.getPayPalAccounts().getBraintreePaypalPaymentMethods());
                                }
                                data.setIdeal(paymentMethods.getIdeal());
                                data.setGooglePay(paymentMethods.getGooglePay());
                                if (isViewAttached()) {
                                    getView().setPayments(data);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                if (isViewAttached()) {
                                    // Unlike the legacy path, v2 errors are not split by code;
                                    // every failure shows its message through
                                    // showLoadPaymentsError.
                                    getView().showLoadPaymentsError(error.getMessage());
                                }
                            }
                        }
                );
            } else {
                // Assigning the returned handle here is what lets unSubscribe cancel this request.
                getPaymentMethods = bmNetwork.getPaymentMethods(fareMediaId, new BaseNetworkRequestCallback() {
                    @Override
                    public void onNetworkRequestSuccessWithResponse(Object object) {
                        if (isViewAttached()) {
                            // On this path the single-object success response is taken to be a
                            // Data instance and cast directly.
                            getView().setPayments((Data) object);
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithUnexpectedError() {
                        if (isViewAttached()) {
                            getView().showLoadPaymentsError();
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithError(BMError bmError) {
                        // Two codes get their own view calls; any other code falls to default and
                        // shows the server message as a payment loading error.
                        switch (bmError.getCode()) {
                            // device reported lost or stolen
                            case 50011:
                                if (isViewAttached()) {
                                    getView().showDeviceLostOrStolenError();
                                }
                                break;
                            // session expired
                            case 50020:
                                if (isViewAttached()) {
                                    getView().showSessionExpiredError(bmError.getMessage());
                                }
                                break;
                            default:
                                if (isViewAttached()) {
                                    getView().showLoadPaymentsError(bmError.getMessage());
                                }
                        }
                    }

                    // Left empty, so neither of these two callbacks reaches the view.
                    @Override
                    public void onNetworkRequestSuccessfullyCompleted() {

                    }

                    @Override
                    public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> response) {

                    }

                    @Override
                    public void onNetworkRequestSuccessWithDeviceTimeError() {
                        if (isViewAttached()) {
                            getView().showDeviceTimeError();
                        }
                    }
                });
            }
        }

        /**
         * Reads the autoload configured for one fare media and passes the domain model to the view
         * unchanged.
         */
        void loadAutoload(String fareMediaId) {
            getAutoloadUseCase.singleExecute(
                    new AutoloadsRequestValues(fareMediaId),
                    new SingleSubscriber<co.tallato.domain.model.autoload.Autoload>() {
                        @Override
                        public void onSuccess(co.tallato.domain.model.autoload.Autoload autoload) {
                            if (isViewAttached()) {
                                getView().setAutoload(autoload);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // TallatoException errors show their user-facing message; any other
                            // failure, including IOException, shows the error's own message.
                            if (isViewAttached()) {
                                // Hides the loading indicator before showing the error, so the
                                // error never appears over a spinner.
                                getView().hideLoading();
                                if (error instanceof TallatoException) {
                                    getView().showError(((TallatoException) error).getUserFacingMessage());
                                } else {
                                    getView().showError(error.getMessage());
                                }
                            }
                        }
                    });
        }

        /**
         * Wallet variant of loadAutoload: it authenticates with the SDK auth token and maps the
         * wallet response onto the same Autoload model the view already handles.
         */
        void getAutoloadForWallet(String walletUuid){
            GetAutoLoadForWalletUseCaseValue getAutoLoadForWalletUseCaseValue = new GetAutoLoadForWalletUseCaseValue(
                    TallatoSDK.SDKUtility.getAuthToken(),
                    walletUuid
            );

            getAutoLoadForWalletUseCase.singleExecute(getAutoLoadForWalletUseCaseValue, new SingleSubscriber<co.tallato.domain.model.common.Data>() {
                @Override
                public void onSuccess(co.tallato.domain.model.common.Data walletAutoloadData) {
                    if (isViewAttached()){
                        // Mapping: response uuid becomes the id, thresholdAmount the threshold
                        // value and amount the autoload value; the object is built only while a
                        // view is attached.
                        co.tallato.domain.model.autoload.Autoload autoload = new  co.tallato.domain.model.autoload.Autoload();
                        autoload.setId(walletAutoloadData.getUuid());
                        autoload.setAutoloadThresholdvalue(walletAutoloadData.getThresholdAmount());
                        autoload.setAutoloadValue(walletAutoloadData.getAmount());
                        getView().setAutoload(autoload);
                    }
                }

                @Override
                public void onError(Throwable error) {

                }
            });
        }

        /**
         * Creates a wallet autoload from the request object; the view receives a model rebuilt
         * from that request rather than from the response.
         */
        void saveAutoloadForWallet(CreateWalletAutoload createWalletAutoload){
            SetAutoLoadForWalletUseCaseValue setAutoLoadForWalletUseCaseValue =
                    new SetAutoLoadForWalletUseCaseValue(createWalletAutoload);

            setAutoLoadForWalletUseCase.singleExecute(setAutoLoadForWalletUseCaseValue, new SingleSubscriber<co.tallato.domain.model.common.Data>() {

                @Override
                public void onSuccess(co.tallato.domain.model.common.Data setAutoLoad) {
                    if (isViewAttached()){
                        // The loading indicator is hidden on any success response, even when
                        // getSuccess reports failure and setUpdatedAutoload is skipped.
                        getView().hideLoading();
                        if (setAutoLoad.getSuccess()){

                            co.tallato.domain.model.autoload.Autoload autoload = new  co.tallato.domain.model.autoload.Autoload();

                            // The wallet uuid serves as the autoload id, matching how
                            // getAutoloadForWallet fills the id.
                            autoload.setId(createWalletAutoload.getWalletUuid());
                            autoload.setAutoloadThresholdvalue(createWalletAutoload.getAutoloadThresholdValue());
                            autoload.setAutoloadValue(createWalletAutoload.getAutoloadValue());

                            getView().setUpdatedAutoload(autoload);
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        // Errors that are neither TallatoException nor IOException are dropped
                        // without hiding the loading indicator.
                        if (error instanceof TallatoException) {
                            getView().hideLoading();
                            getView().showError(((TallatoException) error).getUserFacingMessage());
                        } else if (error instanceof IOException) {
                            getView().hideLoading();
                            getView().showNetworkErrorSaving(null, createWalletAutoload);
                        }
                    }
                }
            });
        }

        /**
         * Same flow as saveAutoloadForWallet, run through the update use case: the model sent to
         * the view is rebuilt from the request values only when the response reports success.
         */
        void updateAutoloadForWallet(CreateWalletAutoload createWalletAutoload){
            UpdateAutoLoadForWalletUseCaseValue updateAutoLoadForWalletUseCaseValue = new UpdateAutoLoadForWalletUseCaseValue(
                    createWalletAutoload
            );

            updateAutoLoadForWalletUseCase.singleExecute(updateAutoLoadForWalletUseCaseValue, new SingleSubscriber<co.tallato.domain.model.common.Data>() {

                @Override
                public void onSuccess(co.tallato.domain.model.common.Data updateAutoLoad) {
                    if (isViewAttached()){
                        getView().hideLoading();
                        if (updateAutoLoad.getSuccess()){

                            co.tallato.domain.model.autoload.Autoload autoload = new  co.tallato.domain.model.autoload.Autoload();

                            autoload.setId(createWalletAutoload.getWalletUuid());
                            autoload.setAutoloadThresholdvalue(createWalletAutoload.getAutoloadThresholdValue());
                            autoload.setAutoloadValue(createWalletAutoload.getAutoloadValue());

                            getView().setUpdatedAutoload(autoload);
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        if (error instanceof TallatoException) {
                            getView().hideLoading();
                            getView().showError(((TallatoException) error).getUserFacingMessage());
                        } else if (error instanceof IOException) {
                            getView().hideLoading();
                            getView().showNetworkErrorSaving(null, createWalletAutoload);
                        }
                    }
                }
            });
        }

        /**
         * Derives the storage location, packs every input into one PostAutoloadRequestValues, and
         * sends it to the update or create use case depending on isUpdate.
         */
        void saveAutoload(Card card, String fareMediaId, boolean isUpdate, String paymentMethodId,
                          double thresholdValue, double amount, int recurring_interval, int recurring_day) {
            // Preference fallback, with 0 when the key has never been written.
            int defaultStorageLocation = sharedPreferences.getInt("default_ticket_storage_location", 0);
            Boolean configStorageLocation = confHelper.savePassToDevice();
            // Config overrides the preference: null keeps the stored value (for example 1 stays
            // 1), false gives 1 and true gives 0.
            int storageLocation =
                    (configStorageLocation == null) ? defaultStorageLocation :
                            (!configStorageLocation) ? 1 :
                                    0;
            // Final so the subscriber callbacks below can hand the same instance to the
            // network-error view methods.
            final PostAutoloadRequestValues reqValues =
                    new PostAutoloadRequestValues(
                            card, fareMediaId, paymentMethodId, thresholdValue,
                            amount, storageLocation, recurring_interval, recurring_day
                    );
            // The same request values object serves both branches; only the use case differs.
            if (isUpdate) {
                updateAutoload(reqValues);
            } else {
                saveAutoload(reqValues);
            }
        }

        /**
         * Takes prebuilt request values, so the storage location is not recomputed; on an
         * IOException the view receives these values with a null wallet autoload.
         */
        void saveAutoload(final PostAutoloadRequestValues reqValues){
            saveAutoloadUseCase.singleExecute(reqValues, new SingleSubscriber<co.tallato.domain.model.autoload.Autoload>() {

                @Override
                public void onError(Throwable error) {
                    // As in the wallet save, only TallatoException and IOException reach the view;
                    // each branch hides the loading indicator itself.
                    if (isViewAttached()) {
                        if (error instanceof TallatoException) {
                            getView().hideLoading();
                            getView().showError(((TallatoException) error).getUserFacingMessage());
                        } else if (error instanceof IOException) {
                            getView().hideLoading();
                            getView().showNetworkErrorSaving(reqValues, null);
                        }
                    }
                }

                @Override
                public void onSuccess(co.tallato.domain.model.autoload.Autoload autoloadResponse) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        // The server's returned model is forwarded as it is, unlike the wallet
                        // path, which rebuilds it from the request.
                        getView().setUpdatedAutoload(autoloadResponse);
                    }
                }
            });
        }

        /**
         * Update counterpart of saveAutoload(reqValues); an IOException is reported through
         * showNetworkErrorUpdating with the same request values.
         */
        void updateAutoload(final PostAutoloadRequestValues reqValues){
            updateAutoloadUseCase.singleExecute(reqValues, new SingleSubscriber<co.tallato.domain.model.autoload.Autoload>() {
                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        if (error instanceof TallatoException) {
                            getView().hideLoading();
                            getView().showError(((TallatoException) error).getUserFacingMessage());
                        } else if (error instanceof IOException) {
                            getView().hideLoading();
                            getView().showNetworkErrorUpdating(reqValues);
                        }
                    }
                }

                @Override
                public void onSuccess(co.tallato.domain.model.autoload.Autoload autoload) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().setUpdatedAutoload(autoload);
                    }
                }
            });
        }

        /**
         * Deletes the autoload for a fare media and passes the use case's Boolean result straight
         * to deleteAutoloadStatus.
         */
        void deleteAutoload(String fareMediaId) {
            deleteAutoloadUseCase.singleExecute(new AutoloadsRequestValues(fareMediaId), new SingleSubscriber<Boolean>() {
                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        if (error instanceof TallatoException) {
                            getView().hideLoading();
                            getView().showError(((TallatoException) error).getUserFacingMessage());
                        } else if (error instanceof IOException) {
                            getView().hideLoading();
                            getView().showNetworkErrorDeleting();
                        }
                    }
                }

                @Override
                public void onSuccess(Boolean status) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().deleteAutoloadStatus(status);
                    }
                }
            });
        }

        /**
         * Wallet variant of deleteAutoload; it reports results through the same view methods, so
         * the view does not know which path ran.
         */
        public void deleteAutoloadForWallet(String walletUuid) {

            DeleteAutoLoadForWalletUseCaseValue deleteAutoLoadForWalletUseCaseValue = new  DeleteAutoLoadForWalletUseCaseValue(walletUuid);

            deleteAutoLoadForWalletUseCase.singleExecute(deleteAutoLoadForWalletUseCaseValue, new SingleSubscriber<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().deleteAutoloadStatus(aBoolean);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        if (error instanceof TallatoException) {
                            getView().hideLoading();
                            getView().showError(((TallatoException) error).getUserFacingMessage());
                        } else if (error instanceof IOException) {
                            getView().hideLoading();
                            getView().showNetworkErrorDeleting();
                        }
                    }
                }
            });
        }

        /**
         * The legacy handle is null-checked because it exists only after a non-v2 loadPayments;
         * after it, five use cases are unsubscribed.
         */
        void unSubscribe() {
            if (getPaymentMethods != null) {
                getPaymentMethods.unSubscribe();
            }
            getPaymentMethodsUseCase.unsubscribe();
            saveAutoloadUseCase.unsubscribe();
            updateAutoloadUseCase.unsubscribe();
            getAutoloadUseCase.unsubscribe();
            deleteAutoloadUseCase.unsubscribe();
        }
    }
}
