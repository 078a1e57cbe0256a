/*
 * Interface that pairs the payment-methods screen's view contract with the presenter that loads,
 * deletes and filters the user's saved payment methods. For each load or delete, the presenter
 * picks a back end from ConfHelper's V2 flag: either the injected domain use cases, called with
 * the SDK auth token, or BMNetwork callbacks. Every result and error reaches the view only while
 * isViewAttached() holds, so responses that arrive after the view detaches are dropped. Server
 * status codes become dialogs through switch blocks that are alike but not identical across paths.
 * Google Pay readiness and the accepted-method list go through their own helpers and do not check
 * the V2 flag.
 */
package co.tallato.payment_methods;

import android.content.Context;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCaseValue;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCaseValue;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.shopping_cart.GooglePayUtil;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

/**
 * This interface contains classes' declaration related to payment
 * methods
 */
public interface Payments {

    /**
     * Screen contract that the presenter drives. Each method is one outcome of a load, delete or
     * readiness check, so a new error case needs a matching method here and a call in the
     * presenter.
     */
    interface View extends MvpView {

        /**
         * Shows the payment methods retrieved from server
         * @param data - response from server
         */
        void setCards(Data data);


        /**
         * Called after a payment method was deleted.
         */
        void requestRestart();

        /**
         * Register analytics event
         * @param cardType card type
         */
        void registerCardDeletionCompletedAnalytics(String cardType);

        /**
         * Example: When token has expired we expect an error response from server.
         */
        void closeSession();

        void showDeviceLostOrStolenError();

        void showAppUpdateDialog();

        void showDeviceTimeError();

        void showDefaultError(String message);

        void showSessionExpiredError(String message);

        void setAcceptedPaymentMethods(ArrayList<String> message);

        void showLoadingPaymentMethodsErrorDialog();

        void showLoadingPaymentMethodsErrorDialog(String message);

        void showDeletingPaymentMethodsErrorDialog();

        void showFloatingActionButton();

        void setGooglePayReady(boolean isReady);
    }

    /**
     * Holds no list of payment methods itself. It forwards each request to a use case or to
     * BMNetwork and sends each outcome to the attached view.
     */
    class Presenter extends MvpBasePresenter<View> {

        /**
         * Handle for the pending BMNetwork load. It is set only on the legacy load path and is
         * read by unSubscribe. Use-case calls and BMNetwork deletes are not kept here, so they
         * cannot be cancelled through it.
         */
        private GetPaymentMethods getPaymentMethods;

        private GetPaymentMethodsUseCase            getPaymentMethodsUseCase;
        private GetAcceptedPaymentMethodsUseCase     getAcceptedPaymentMethodsUseCase;
        private GooglePayUtil                       googlePayUtil;
        /**
         * Used only by the legacy branch of deletePayPalAccount. The V2 branch deletes PayPal
         * accounts through deletePaymentMethodUseCase instead.
         */
        private final DeletePayPalAccountUseCase    deletePayPalTokenUseCase;
        private DeletePaymentMethodUseCase          deletePaymentMethodUseCase;
        private BMNetwork                           bmNetwork;
        private ConfHelper                          confHelper;

        /**
         * All collaborators come from dependency injection. No work starts here, so nothing is
         * sent to a view until a load or delete method is called.
         */
        @Inject
        public Presenter(BMNetwork bmNetwork,DeletePayPalAccountUseCase deletePayPalTokenUseCase,
                GooglePayUtil googlePayUtil,GetPaymentMethodsUseCase getPaymentMethodsUseCase,
                GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase,
                DeletePaymentMethodUseCase deletePaymentMethodUseCase,
                ConfHelper confHelper) {
            this.deletePayPalTokenUseCase = deletePayPalTokenUseCase;
            this.deletePaymentMethodUseCase = deletePaymentMethodUseCase;
            this.bmNetwork = bmNetwork;
            this.googlePayUtil = googlePayUtil;
            this.getPaymentMethodsUseCase = getPaymentMethodsUseCase;
            this.getAcceptedPaymentMethodsUseCase = getAcceptedPaymentMethodsUseCase;
            this.confHelper = confHelper;
        }

        /**
         * Loads the user's payment methods, through the use case when V2 payment methods are
         * enabled, otherwise through {@link BMNetwork}
         * @param pUserUUID - user uuid
         */
        void loadPayments(String pUserUUID) {
            // The flag is read on every call, so a change in configuration takes effect on the
            // next load without rebuilding the presenter.
            if (confHelper.isV2PaymentMethodsEnabled()) {
                // When the user is not logged in, the V2 path makes no request and calls no view
                // method, so the screen gets neither data nor an error.
                if (TallatoSDK.isLoggedIn())
                    getPaymentMethodsUseCase.singleExecute(new GetPaymentMethodsUseCaseValue(TallatoSDK.SDKUtility
                            .getAuthToken(), pUserUUID), new SingleSubscriber<PaymentMethods>() {
                        @Override public void onSuccess(PaymentMethods paymentMethods) {
                            // The V2 result is copied into the same Data type that the legacy path
                            // delivers. This lets View.setCards handle both back ends with one
                            // method.
                            Data data = new Data();
                            data.setCards(paymentMethods.getCards());
                            // PayPal accounts can be absent. Without this check,
                            // getBraintreePaypalPaymentMethods would be called on null, and the
                            // whole success callback would fail before setCards runs.
                            if(paymentMethods.getPayPalAccounts()!=null)
                            data.setBraintreePaypalPaymentMethods(paymentMethods.getPayPalAccounts()
                                    .getBraintreePaypalPaymentMethods());
                            data.setIdeal(paymentMethods.getIdeal());
                            data.setDotPay(paymentMethods.getDotPay());
                            data.setGooglePay(paymentMethods.getGooglePay());
                            data.setPayNearMe(paymentMethods.getPayNearMe());
                            data.setStoredWallets(paymentMethods.getStoredWallets());
                            if (isViewAttached()) {
                                getView().setCards(data);
                            }
                        }

                        @Override public void onError(Throwable error) {
                            // Status codes map to view actions: 10000 shows the update dialog,
                            // 50011 the lost-or-stolen error, 401 closes the session and 50020
                            // shows session expiry with the message. Any other code shows the
                            // loading-error dialog with the server message. For example, a
                            // TallatoException with code 401 ends in closeSession.
                            if(error instanceof TallatoException){
                                TallatoException tallatoException = (TallatoException) error;
                                switch (tallatoException.getStatusCode()){
                                    case 10000:
                                        if (isViewAttached()) {
                                            getView().showAppUpdateDialog();
                                        }
                                        break;
                                    case 50011:
                                        if (isViewAttached()) {
                                            getView().showDeviceLostOrStolenError();
                                        }
                                        break;
                                    case 401:
                                        if (isViewAttached()) {
                                            getView().closeSession();
                                        }
                                        break;
                                    case 50020:
                                        if (isViewAttached()) {
                                            getView().showSessionExpiredError(error.getMessage());
                                        }
                                        break;
                                    default:
                                        if (isViewAttached()) {
                                            getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                                        }
                                        break;
                                }

                            } else {
                                // A Throwable that is not a TallatoException has no status code to
                                // switch on, so it goes to the generic error display instead of
                                // the loading-error dialog.
                                if (isViewAttached()) {
                                    getView().showDefaultError(error.getMessage());
                                }
                            }

                        }
                    });

            } else {
                // The returned handle is stored so that unSubscribe can cancel this request later.
                // A second load overwrites the handle from the first.
                getPaymentMethods = bmNetwork.getPaymentMethods(pUserUUID,
                        new BaseNetworkRequestCallback() {
                            @Override
                            public void onNetworkRequestSuccessWithResponse(Object response) {
                                if (isViewAttached()) {
                                    // The untyped response is cast to Data, so this path relies on
                                    // BMNetwork handing Data to this callback for payment-method
                                    // requests.
                                    getView().setCards((Data) response);
                                }
                            }

                            @Override
                            public void onNetworkRequestSuccessWithUnexpectedError() {
                                // This is the only loading-error display without a message,
                                // because this callback carries no BMError to read one from.
                                if (isViewAttached()) {
                                    getView().showLoadingPaymentMethodsErrorDialog();
                                }
                            }

                            @Override
                            public void onNetworkRequestSuccessWithError(BMError bmError) {
                                // This uses the same code mapping as the V2 onError, applied to
                                // the BMError code. An unlisted code shows the loading-error
                                // dialog with the BMError message.
                                switch (bmError.getCode()) {
                                    case 10000:
                                        if (isViewAttached()) {
                                            getView().showAppUpdateDialog();
                                        }
                                        break;
                                    case 50011:
                                        if (isViewAttached()) {
                                            getView().showDeviceLostOrStolenError();
                                        }
                                        break;
                                    case 401:
                                        if (isViewAttached()) {
                                            getView().closeSession();
                                        }
                                        break;
                                    case 50020:
                                        if (isViewAttached()) {
                                            getView().showSessionExpiredError(bmError.getMessage());
                                        }
                                        break;
                                    default:
                                        if (isViewAttached()) {
                                            getView().showLoadingPaymentMethodsErrorDialog(
                                                    bmError.getMessage());
                                        }
                                        break;
                                }
                            }

                            // The load needs only the single-object response callback, so the
                            // completion and list-response callbacks do nothing.
                            @Override
                            public void onNetworkRequestSuccessfullyCompleted() {
                            }

                            @Override
                            public <T> void onNetworkRequestSuccessWithResponse(
                                    ArrayList<T> responses) {
                            }

                            // Only the legacy callback reports device-time errors. The V2 path has
                            // no separate branch for them, so they would reach its default
                            // handling.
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
         * Deletes the given card on server
         * @param payment_method - type {@link Card} which will be deleted on server
         */
        void deletePayments(final Card payment_method) {
            // The flag is checked again here, so a delete can use a different back end from the
            // earlier load if the configuration changed in between.
            if (confHelper.isV2PaymentMethodsEnabled()) {
                // The card is sent by UUID together with the current auth token. Unlike
                // loadPayments, this path does not check the login state first.
                DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue value =
                        new DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue(payment_method.getUuid(),
                                TallatoSDK.SDKUtility.getAuthToken());
                deletePaymentMethodUseCase.singleExecute(value, new SingleSubscriber<BMResponse>() {
                    @Override public void onSuccess(BMResponse response) {
                        if (isViewAttached()) {
                            // requestRestart runs before the analytics call. Both calls happen
                            // only while the view is attached, so a delete that finishes after
                            // detach is neither shown nor recorded.
                            getView().requestRestart();
                            getView().registerCardDeletionCompletedAnalytics(payment_method.getTypeName());
                        }
                    }

                    @Override public void onError(Throwable error) {
                        if (isViewAttached()) {
                            // A TallatoException on delete is handled code by code, with the same
                            // status codes as the load path.
                            if (error instanceof TallatoException) {
                                switch (((TallatoException) error).getStatusCode()) {
                                    case 10000:
                                        getView().showAppUpdateDialog();
                                        break;
                                    case 50011:
                                        getView().showDeviceLostOrStolenError();
                                        break;
                                    case 401:
                                        getView().closeSession();
                                        break;
                                    case 50020:
                                        getView().showSessionExpiredError(error.getMessage());
                                        break;
                                    default:
                                        // An unlisted code here goes to showDefaultError, not to a
                                        // payment-method error dialog as it does when loading.
                                        getView().showDefaultError(error.getMessage());
                                        break;
                                }
                            } else {
                                getView().showDefaultError(error.getMessage());
                            }
                        }
                    }
                });
            } else {
                // The legacy delete also sends the card's UUID. Its return value is not kept, so
                // unSubscribe cannot cancel it.
                bmNetwork.deletePaymentMethod(payment_method.getUuid(),
                        new BaseNetworkRequestCallback() {
                            @Override public <T> void onNetworkRequestSuccessWithResponse(
                                    ArrayList<T> responses) {
                                isViewAttached();
                            }

                            // For deletes, the legacy back end reports success through the
                            // completion callback, not through a response object. That is why the
                            // restart and analytics calls live here.
                            @Override public void onNetworkRequestSuccessfullyCompleted() {
                                if (isViewAttached()) {
                                    getView().requestRestart();
                                    getView()
                                            .registerCardDeletionCompletedAnalytics(
                                                    payment_method.getTypeName());
                                }
                            }

                            @Override
                            public void onNetworkRequestSuccessWithError(BMError bmError) {
                                // This switch has no 401 case, so a 401 on the legacy delete
                                // reaches default and shows the generic error instead of closing
                                // the session.
                                switch (bmError.getCode()) {
                                    case 50011:
                                        if (isViewAttached()) {
                                            getView().showDeviceLostOrStolenError();
                                        }
                                        break;
                                    case 10000:
                                        if (isViewAttached()) {
                                            getView().showAppUpdateDialog();
                                        }
                                        break;
                                    case 50020:
                                        if (isViewAttached()) {
                                            getView().showSessionExpiredError(bmError.getMessage());
                                        }
                                        break;
                                    default:
                                        if (isViewAttached()) {
                                            getView().showDefaultError(bmError.getMessage());
                                        }
                                        break;
                                }
                            }

                            // A delete yields no object to show, so the single-response callback
                            // is left empty.
                            @Override
                            public void onNetworkRequestSuccessWithResponse(Object response) {

                            }

                            @Override
                            public void onNetworkRequestSuccessWithUnexpectedError() {
                                // An unexpected error on delete uses the delete-specific dialog,
                                // which keeps it apart from the loading-error dialog used by
                                // loadPayments.
                                if (isViewAttached()) {
                                    getView()
                                            .showDeletingPaymentMethodsErrorDialog();
                                }
                            }

                            // The device-time error is shown on delete just as it is on load.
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
         * This method unsubscribes from the pending payment methods request
         */
        public void unSubscribe() {
            // The handle stays null until the first legacy load, and V2 loads never set it, so
            // this check avoids a null call. The handle is not cleared afterwards, so a second
            // call unsubscribes the same request again.
            if (getPaymentMethods != null) {
                getPaymentMethods.unSubscribe();
            }
        }

        /**
         * Deletes the given PayPal account on server
         * @param payment_method - type {@link BraintreePaypalPaymentMethod} which will be
         * deleted on server
         */
        public void deletePayPalAccount(final BraintreePaypalPaymentMethod payment_method) {
            // In V2, PayPal accounts are deleted by UUID through the same generic use case as
            // cards.
            if (confHelper.isV2PaymentMethodsEnabled()) {
                DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue value
                        = new DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue(payment_method.getUuid(),
                        TallatoSDK.SDKUtility.getAuthToken());

                deletePaymentMethodUseCase.singleExecute(value, new SingleSubscriber<BMResponse>() {
                    @Override public void onSuccess(BMResponse response) {
                        if (isViewAttached()) {
                            // A PayPal deletion only asks the view to restart. Unlike card
                            // deletion, it registers no analytics event.
                            getView().requestRestart();
                        }
                    }

                    @Override public void onError(Throwable error) {
                        // Errors here are not mapped by status code. Every failure, including
                        // session or update codes, shows the generic error with the throwable's
                        // message.
                        if (isViewAttached()) {
                            getView().showDefaultError(error.getMessage());
                        }
                    }
                });

            } else {
                // The legacy branch identifies the account by its token, not its UUID, so both
                // fields must be set on the model for deletion to work in both modes.
                DeletePayPalAccountUseCaseValue deletePayPalAccountUseCaseValue
                        =new DeletePayPalAccountUseCaseValue(payment_method.getToken(),
                        TallatoSDK.SDKUtility.getAuthToken());

                deletePayPalTokenUseCase.singleExecute(deletePayPalAccountUseCaseValue,
                        new SingleSubscriber<co.tallato.domain.model.common.Data>() {
                            @Override public void onSuccess(co.tallato.domain.model.common.Data data) {
                                if (isViewAttached()) {
                                    getView().requestRestart();
                                }
                            }

                            @Override public void onError(Throwable error) {
                                if (isViewAttached()) {
                                    getView().showDefaultError(error.getMessage());
                                }
                            }
                        });
            }
        }

        /**
         * Builds the Google Pay client from the given Context through GooglePayUtil. The presenter
         * holds no client of its own; GooglePayUtil keeps whatever state this creates.
         */
        public void createGoolglePayClient(Context context) {
            googlePayUtil.makePaymentClient(context);
        }

        /**
         * Asks GooglePayUtil for its readiness task and returns at once. The answer reaches the
         * view later, from the completion listener.
         */
        public void isGoolePayReady() {

            Task<Boolean> task = googlePayUtil.getGooglePayReadyTask();

            // The listener runs once the task completes, which may be after the view has detached.
            // The attachment check inside covers that case.
            task.addOnCompleteListener(task1 -> {
                try {
                    // getResult with ApiException.class rethrows an ApiException failure as a
                    // checked exception, so it can be caught below.
                    boolean result = task1.getResult(ApiException.class);
                    if (isViewAttached()) {
                        getView().setGooglePayReady(result);
                    }
                } catch (ApiException exception) {
                    //do nothing
                }
            });
        }

        /**
         * This always goes through the use case, whatever the V2 flag, and passes the auth token
         * without checking the login state.
         */
        public void loadAcceptedPaymentMethod(String pUserUUID) {
            GetAcceptedPaymentMethodsUseCaseValue value =
                    new GetAcceptedPaymentMethodsUseCaseValue(TallatoSDK.SDKUtility.getAuthToken(),
                            pUserUUID);
            getAcceptedPaymentMethodsUseCase.singleExecute(value,
                    new SingleSubscriber<List<String>>() {
                        @Override public void onSuccess(List<String> value) {
                            if (isViewAttached()) {
                                // Each method name is lower-cased, so the view can compare names
                                // without regard to case. For example, "PayPal" and "PAYPAL" both
                                // become "paypal".
                                ArrayList<String> acceptedPaymentMethods = new ArrayList<>();
                                for (String method : value)
                                    acceptedPaymentMethods.add(method.toLowerCase());
                                getView().setAcceptedPaymentMethods(acceptedPaymentMethods);
                                // The floating action button is shown on success and on failure.
                                // It appears once the request ends, even when the accepted methods
                                // are unknown.
                                getView().showFloatingActionButton();
                            }
                        }

                        // A failure here shows no error message. The view only gets the button and
                        // no accepted-method list.
                        @Override public void onError(Throwable error) {
                            if (isViewAttached()) {
                                getView().showFloatingActionButton();
                            }
                        }
                    });
        }
    }
}
