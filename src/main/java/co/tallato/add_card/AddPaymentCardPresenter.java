/*
 * Presenter that submits a new payment card from the add-card form. postCard copies the form
 * fields and the SDK auth token into a PostCard. Then, depending on a config flag, it sends the
 * card either through the V2 add-payment-method use case as an Rx single or through the BMNetwork
 * callback API. Each outcome leads to at most one view call, guarded by isViewAttached, so results
 * that arrive after the view detaches are dropped.
 */
package co.tallato.add_card;

import co.tallato.CustomerMobileApp;
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.PostCard;
import co.tallato.sdk.post_body.PostPaymentMethod;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class AddPaymentCardPresenter extends MvpBasePresenter<AddPaymentCardView> {

    @Inject
    BMNetwork bmNetwork;

    @Inject
    AddPaymentMethodV2UseCase addPaymentMethodV2UseCase;

    @Inject
    ConfHelper confHelper;

    @Inject
    AddPaymentCardPresenter(){
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    void postCard(String cardNumber, String expirationDateMonth, String expirationDateYear,
                  String cvv, String billingPostalCode,
                  String billingAddress, String nickname, String firstName,String lastName,
                  String billingCity,
                  String billingCountry,
                  String billingTerritory,
                  String billingEmail){

        PostCard postCard = new PostCard();

        // The token is read at call time, so whatever token the SDK holds at submission is used.
        postCard.setOauthToken(TallatoSDK.SDKUtility.getAuthToken());
        postCard.setNickname(nickname);
        postCard.setCardNumber(cardNumber);
        postCard.setExpirationMonth(expirationDateMonth);
        postCard.setExpirationYear(expirationDateYear);
        postCard.setCvv(cvv);
        postCard.setBillingPostalCode(billingPostalCode);
        postCard.setBillingAddress(billingAddress);
        postCard.setFirstName(firstName);
        postCard.setBillingCountry(billingCountry);
        postCard.setLastName(lastName);
        postCard.setBillingCity(billingCity);
        postCard.setBillingTerritory(billingTerritory);
        postCard.setBillingEmail(billingEmail);
        // Full name is first name, a space, then last name. For example, "Ana" and "Lee" give "Ana
        // Lee".
        postCard.setBillingFullName(firstName + " " + lastName);

        // The flag is read on every call, so a change takes effect on the next submission without
        // recreating the presenter.
        if (confHelper.isV2PaymentMethodsEnabled()) {

            // The card is wrapped in a PostPaymentMethod whose other constructor arguments are
            // fixed constants, so only the card part comes from the form.
            PostPaymentMethod postPaymentMethod = new PostPaymentMethod(false, false, false, postCard, new BraintreePaypalPaymentMethod(""));

            AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue useCaseValue =
                new AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue(TallatoSDK.SDKUtility.getAuthToken() ,
                    postPaymentMethod);

            // toSingle expects exactly one emitted item. An empty or multi-item stream arrives in
            // onError, not onSuccess.
            addPaymentMethodV2UseCase.getObservable(useCaseValue).toSingle().subscribe(new SingleSubscriber<PaymentMethods>() {
                @Override
                public void onSuccess(PaymentMethods paymentMethods) {
                    // The returned payment methods are not used; success only moves the view on to
                    // the payment methods screen.
                    if (AddPaymentCardPresenter.this.isViewAttached()) {
                        AddPaymentCardPresenter.this.getView().showPaymentMethodsActivity();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (AddPaymentCardPresenter.this.isViewAttached()) {
                        // Every V2 failure shows the generic error with the throwable's message,
                        // which Throwable allows to be null.
                        AddPaymentCardPresenter.this.getView().showDefaultError(error.getMessage());
                    }
                }
            });

        } else {

            // On this path BMNetwork reports through several callbacks, and only some of them
            // change the view.
            bmNetwork.postPaymentMethod(postCard, new BaseNetworkRequestCallback() {
                @Override
                public void onNetworkRequestSuccessWithResponse(Object response) {
                    if (isViewAttached()) {
                        getView().showPaymentMethodsActivity();
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithUnexpectedError( ) {
                    // An unexpected error on a successful request is shown as a connection-problem
                    // dialog.
                    if (isViewAttached()) {
                        getView().showNetworkConnectionErrorDialog();
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithError(BMError error) {
                    int errorCode = error.getCode();

                    // Each server error code maps to one view call: 10000 shows the update dialog,
                    // 50011 the lost-or-stolen device error, and 50020 session expiry with the
                    // server message. Any other code shows the generic error with that message.
                    switch (errorCode) {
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
                        case 50020:
                            if (isViewAttached()) {
                                getView().showSessionExpiredError(error.getMessage());
                            }
                            break;
                        default:
                            if (isViewAttached()) {
                                getView().showDefaultError(error.getMessage());
                            }
                            break;
                    }
                }

                // Completion alone causes no view change; navigation happens only in the
                // single-object success callback.
                @Override
                public void onNetworkRequestSuccessfullyCompleted() {

                }

                // A list-shaped success response is ignored and leaves the screen unchanged.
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
     * Cancellation is delegated entirely to the injected BMNetwork's unSubscribe.
     */
    public void unsubscribe() {
        bmNetwork.unSubscribe();
    }


}
