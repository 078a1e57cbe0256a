/*
 * Drives the checkout payment screen: it loads the buyer's stored payment methods, fetches the
 * organization's accepted payment types and turns them into icons, applies promo codes, and places
 * orders. createOrder picks a flow from which payment argument is non-null. On the old endpoint it
 * goes through purchaseOrderUseCase. On the new one, iDEAL, DotPay and PayNearMe first create an
 * order and then ask makePayment for a redirect URL, while saved card, PayPal, Google Pay and
 * wallet go through cardPurchaseUseCase. Order and payment failures are routed to handleError, and
 * every result reaches the view only while it is attached. acceptedPaymentMethods is cached by
 * getAcceptedPaymentMethods and later read by getPaymentDataRequest.
 */
package co.tallato.shopping_cart;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import co.tallato.R;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue;
import co.tallato.domain.interactor.payments.GetWalletLoadMoneyConfigUseCase;
import co.tallato.domain.interactor.payments.GetWalletLoadMoneyConfigUseCaseValues;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCaseValue;
import co.tallato.domain.interactor.product.GetPayPalTokenRequestValue;
import co.tallato.domain.interactor.product.PurchaseOrderRequestValues;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeRequestValues;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeUseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentRequestValues;
import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.interactor.product.order.ideal.GetPaymentUrlUseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.domain.model.order.Order;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.DotPay;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Issuer;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.sdk.post_body.Item;
import co.tallato.sdk.post_body.PayNearMe;
import co.tallato.sdk.post_body.Payment;
import co.tallato.sdk.post_body.PaymentTypes;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.internal.http2.StreamResetException;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class AcceptPaymentPresenter extends MvpBasePresenter<AcceptPaymentView> {

  private final ConfHelper confHelper;
  private final BMNetwork bmNetwork;
  private final SharedPreferences sharedPreferences;
  private final GooglePayUtil googlePayUtil;
  private final PurchaseOrderUseCase purchaseOrderUseCase;
  private final CardPurchaseUseCase cardPurchaseUseCase;
  private final CreateOrderUseCase createOrderUseCase;
  private final GetPayPalTokenUseCase payPalTokenUseCase;
  private final GetPaymentUrlUseCase getPaymentUrlUseCase;
  private final GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase;
  private final ApplyPromoCodeUseCase applyPromoCodeUseCase;
  /**
   * Null until getAcceptedPaymentMethods succeeds; after that it is the list the use case
   * returned, minus WalletPay when a wallet is being reloaded, and it feeds the Google Pay
   * request.
   */
  private List<String> acceptedPaymentMethods;
  /**
   * Handle of the legacy BMNetwork request, assigned only in the non-V2 branch of
   * loadPaymentMethods so that unSubscribe can cancel it.
   */
  private GetPaymentMethods getPaymentMethods;
  private GetPaymentMethodsUseCase getPaymentMethodsUseCase;
  private GetWalletLoadMoneyConfigUseCase getWalletLoadMoneyConfigUseCase;
  private RxEventBus rxEventBus;


  /**
   * All collaborators come from injection; none are created here, and the two use-case fields that
   * are not final are still assigned only in this constructor.
   */
  @Inject
  AcceptPaymentPresenter(
      final ConfHelper confHelper,
      final BMNetwork bmNetwork,
      final SharedPreferences sharedPreferences,
      final GooglePayUtil googlePayUtil,
      final PurchaseOrderUseCase purchaseOrderUseCase,
      final GetPaymentUrlUseCase getPaymentUrlUseCase,
      final CardPurchaseUseCase cardPurchaseUseCase,
      final CreateOrderUseCase createOrderUseCase,
      final GetPayPalTokenUseCase payPalTokenUseCase,
      final GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase,
      final ApplyPromoCodeUseCase applyPromoCodeUseCase,
      final GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      final GetWalletLoadMoneyConfigUseCase getWalletLoadMoneyConfigUseCase,
      final RxEventBus rxEventBus) {
    this.confHelper = confHelper;
    this.bmNetwork = bmNetwork;
    this.sharedPreferences = sharedPreferences;
    this.googlePayUtil = googlePayUtil;
    this.purchaseOrderUseCase = purchaseOrderUseCase;
    this.payPalTokenUseCase = payPalTokenUseCase;
    this.getPaymentUrlUseCase = getPaymentUrlUseCase;
    this.cardPurchaseUseCase = cardPurchaseUseCase;
    this.createOrderUseCase = createOrderUseCase;
    this.getAcceptedPaymentMethodsUseCase = getAcceptedPaymentMethodsUseCase;
    this.applyPromoCodeUseCase = applyPromoCodeUseCase;
    this.getPaymentMethodsUseCase = getPaymentMethodsUseCase;
    this.getWalletLoadMoneyConfigUseCase = getWalletLoadMoneyConfigUseCase;
    this.rxEventBus = rxEventBus;
  }

  /**
   * To initialize the payment client for google pay
   *
   * @param context context
   */
  void createPaymentClientForGooglePay(Context context) {
    googlePayUtil.makePaymentClient(context);
  }

  /**
   *  Get configuration for wallet load money
   */
  void getWalletLoadMoneyConfig() {
    getWalletLoadMoneyConfigUseCase.singleExecute(
        new GetWalletLoadMoneyConfigUseCaseValues(TallatoSDK.SDKUtility.getAuthToken()),
        new SingleSubscriber<Data>() {
          @Override
          public void onSuccess(Data data) {
            Timber.d("WalletConfig" + data.getWalletLoadMoneyConfig());
            // The loaded configuration goes out on the event bus rather than to the view, so any
            // consumer must be subscribed to RxEventBus for Data events.
            rxEventBus.postEvent(data);
          }

          @Override
          public void onError(Throwable error) {
            // A null card means the CVV-related codes 122 and 24001 in handleError never open the
            // CVV dialog for this call.
            handleError(error, null);
          }
        }
    );
  }

  /**
   * Shows the loading state, cancels any pending legacy request, then loads through the V2 use
   * case or the legacy network call depending on isV2PaymentMethodsEnabled; both paths end by
   * handing the view a co.tallato.sdk.model.common.Data.
   */
  void loadPaymentMethods(String orderUUID) {
    if (isViewAttached()) {
      getView().showLoadingPaymentMethods();
    }
    // Only the legacy request held in getPaymentMethods is cancelled; the V2 use-case subscription
    // is not tracked by this presenter.
    unSubscribe();
    if (confHelper.isV2PaymentMethodsEnabled()) {
      getPaymentMethodsUseCase.singleExecute(
          new GetPaymentMethodsUseCaseValue(
              TallatoSDK.SDKUtility.getAuthToken(),
              orderUUID),
          new SingleSubscriber<PaymentMethods>() {
            @Override
            public void onSuccess(PaymentMethods paymentMethods) {
              // Fully qualified because co.tallato.domain.model.common.Data is imported under the
              // same simple name; the V2 result is copied field by field into the legacy shape the
              // view already accepts.
              co.tallato.sdk.model.common.Data data = new co.tallato.sdk.model.common.Data();
              //Mapping new payment methods to old payment methods
              data.setCards(paymentMethods.getCards());
              // The PayPal wrapper can be absent, in which case the Braintree PayPal list on data
              // is simply not set rather than dereferencing null.
              if (paymentMethods.getPayPalAccounts() != null) {
                data.setBraintreePaypalPaymentMethods(
                    paymentMethods.getPayPalAccounts().getBraintreePaypalPaymentMethods());
              }
              data.setIdeal(paymentMethods.getIdeal());
              data.setGooglePay(paymentMethods.getGooglePay());
              data.setDotPay(paymentMethods.getDotPay());
              data.setPayNearMe(paymentMethods.getPayNearMe());
              data.setStoredWallets(paymentMethods.getStoredWallets());

              if (isViewAttached()) {
                getView().setPaymentMethods(data);
              }
            }

            @Override
            public void onError(Throwable error) {
              if (error instanceof TallatoException) {
                TallatoException bex = (TallatoException) error;
                // 50011 shows the device lost or stolen error, 50020 shows session expired with
                // the exception message, and 10000 asks for an app update; any other code, and any
                // non-TallatoException error, falls back to the generic loading-error dialog.
                switch (bex.getStatusCode()) {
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
                  case 10000:
                    if (isViewAttached()) {
                      getView().showAppUpdateDialog();
                    }
                    break;
                  default:
                    if (isViewAttached()) {
                      getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                    }
                    break;
                }
              } else {
                if (isViewAttached()) {
                  getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                }
              }
            }
          }
      );
    } else {
      // Legacy path: only the single-object success callback delivers data, which is cast to the
      // SDK Data type; the list overload and the completion callback do nothing.
      getPaymentMethods = bmNetwork.getPaymentMethods(orderUUID, new BaseNetworkRequestCallback() {
        @Override
        public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> response) {

        }

        @Override
        public void onNetworkRequestSuccessWithResponse(Object response) {
          if (isViewAttached()) {
            getView().setPaymentMethods((co.tallato.sdk.model.common.Data) response);
          }
        }

        @Override
        public void onNetworkRequestSuccessWithError(BMError bmError) {
          // Same code-to-dialog mapping as the V2 branch, but read from BMError.getCode and
          // BMError.getMessage.
          switch (bmError.getCode()) {
            case 50011:
              if (isViewAttached()) {
                getView().showDeviceLostOrStolenError();
              }
              break;
            case 50020:
              if (isViewAttached()) {
                getView().showSessionExpiredError(bmError.getMessage());
              }
              break;
            case 10000:
              if (isViewAttached()) {
                getView().showAppUpdateDialog();
              }
              break;
            default:
              if (isViewAttached()) {
                getView().showLoadingPaymentMethodsErrorDialog(bmError.getMessage());
              }
              break;
          }
        }

        @Override
        public void onNetworkRequestSuccessfullyCompleted() {

        }

        @Override
        public void onNetworkRequestSuccessWithDeviceTimeError() {
          if (isViewAttached()) {
            getView().showDeviceTimeErrorDialog();
          }
        }

        @Override
        public void onNetworkRequestSuccessWithUnexpectedError() {
          // Unexpected errors use the no-argument form of the loading-error dialog, so no server
          // message is shown.
          if (isViewAttached()) {
            getView().showLoadingPaymentMethodsErrorDialog();
          }
        }
      });
    }
  }

  /**
   * Safe to call repeatedly or before any load, because it only acts when a legacy request handle
   * exists.
   */
  public void unSubscribe() {
    if (getPaymentMethods != null) {
      getPaymentMethods.unSubscribe();
    }
  }

  /**
   * Exactly one payment argument is expected to be set; the first non-null one in the priority
   * order of the active branch decides which use case runs, and savedCard is kept so a CVV prompt
   * can be reopened on failure.
   */
  void createOrder(final List<EntityResult> savedEntityResults,
      String groupUuid,
      String acquireUuid,
      boolean saveCC,
      final Card savedCard,
      Card netSellerCard,
      Ideal ideal,
      DotPay dotPay,
      PayNearMe payNearMe,
      GooglePay googlePay,
      Wallet wallet,
      final int offerCode,
      final String currencyCode,
      final double total,
      final double discount,
      final BraintreePaypalPaymentMethod braintreePaypalPaymentMethod,
      OfferServe offerServe) {

    //Check if SavePassToDevice is null and read default storage location
    //Check if SavePassToDevice is enabled or disabled
    //If enabled mapping int value of 0 or else 1
    int storageLocation = sharedPreferences.getInt("default_ticket_storage_location", 0);
    // A non-null config value overrides the stored preference: with the preference at 1 and
    // savePassToDevice true the order uses 0, and with null the preference (default 0) is kept.
    Boolean savePassToDevice = confHelper.savePassToDevice();
    if (savePassToDevice != null) {
      storageLocation = (savePassToDevice) ? 0 : 1;
    }

    // The placing-order state is shown before any branch, so each outcome must either report
    // success, an error, or hide it.
    if (isViewAttached()) {
      getView().showPlacingOrderView();
    }

    // Built for every new-endpoint flow and also handed to makePayment and the issuer popup, so
    // the payment type and payment list they read come from this object.
    final PurchaseRequestValues requestValues = new PurchaseRequestValues(savedEntityResults,
        savedCard,
        netSellerCard,
        ideal,
        dotPay,
        payNearMe,
        offerCode,
        currencyCode,
        storageLocation,
        total,
        discount,
        braintreePaypalPaymentMethod,
        googlePay,
        wallet, offerServe,
        acquireUuid);
    // Old endpoint supports only saved card, PayPal and Google Pay, checked in that order; the
    // fields of the other two methods are passed as null, and saveCC and groupUuid are used only
    // here.
    if (confHelper.isUsingOldOrdersEndPoint()) {
      PurchaseOrderRequestValues purchaseOrderRequestValues = null;
      if (savedCard != null) {
        purchaseOrderRequestValues = new PurchaseOrderRequestValues
            (savedEntityResults, groupUuid, saveCC, savedCard, netSellerCard,
                offerCode, currencyCode, storageLocation, total, discount, null, null, offerServe);
      } else if (braintreePaypalPaymentMethod != null) {
        purchaseOrderRequestValues = new PurchaseOrderRequestValues(savedEntityResults,
            groupUuid, saveCC, null,
            null, offerCode,
            currencyCode, storageLocation, total, discount, braintreePaypalPaymentMethod, null, offerServe);
      } else if (googlePay != null) {
        purchaseOrderRequestValues = new PurchaseOrderRequestValues(savedEntityResults,
            groupUuid, saveCC, null,
            null, offerCode,
            currencyCode, storageLocation, total, discount, null, googlePay, offerServe);
      }
      purchaseOrderUseCase.singleExecute(purchaseOrderRequestValues,
          new SingleSubscriber<Order>() {
            @Override
            public void onSuccess(Order orders) {
              if (isViewAttached()) {
                // Success is reported as STORED_CARD regardless of whether the card, PayPal or
                // Google Pay was used.
                getView().showOrderSuccessful(savedEntityResults, PaymentTypes.STORED_CARD);
              }
            }

            @Override
            public void onError(Throwable error) {
              Timber.e(error);
              // Passing savedCard lets error codes 122 and 24001 reopen the CVV dialog for this
              // same card.
              handleError(error, savedCard);
            }
          });
    } else {
      // Redirect-style methods are checked before card-like ones, so if ideal and savedCard were
      // both set, the iDEAL flow would run.
      if (ideal != null) {
        // The created order is reduced to its uuid and iDEAL issuer list; the popup gets
        // requestValues too, which are the same three things makePayment takes once an issuer id
        // is chosen.
        createOrderUseCase.buildObservable(requestValues)
            .map(data -> Pair.create(data.getOrderUuid(),
                data.getIdeal().getIssuers()))
            .toSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleSubscriber<Pair<String, List<Issuer>>>() {
              @Override
              public void onSuccess(Pair<String, List<Issuer>> data) {
                if (isViewAttached()) {
                  getView().showIssuerPopUp(data.first, data.second, requestValues);
                }
              }

              @Override
              public void onError(Throwable error) {
                Timber.e(error);
                handleError(error, null);
              }
            });
      } else if (dotPay != null) {
        createOrderUseCase.buildObservable(requestValues).toSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                data -> makePayment(data.getOrderUuid(), "", requestValues),
                error -> {
                  Timber.e(error);
                  handleError(error, null);
                }
            );
      } else if (payNearMe != null) {
        // Same two-step flow as DotPay: create the order, then request the payment URL for it with
        // an empty issuer id.
        createOrderUseCase.buildObservable(requestValues).toSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                data -> makePayment(data.getOrderUuid(), "", requestValues),
                error -> {
                  Timber.e(error);
                  handleError(error, null);
                }
            );
      } else if (savedCard != null || braintreePaypalPaymentMethod != null
          || googlePay != null || wallet != null) {
        // Saved card, PayPal, Google Pay and wallet purchases complete in one call; the Boolean
        // result is only logged and success always uses STORED_CARD.
        cardPurchaseUseCase.singleExecute(requestValues, new SingleSubscriber<Boolean>() {
          @Override
          public void onSuccess(Boolean saved) {
            Timber.d(saved.toString());
            if (isViewAttached()) {
              getView().showOrderSuccessful(savedEntityResults, PaymentTypes.STORED_CARD);
            }
          }

          @Override
          public void onError(Throwable error) {
            Timber.e(error);
            handleError(error, savedCard);
          }
        });
      }
    }
  }

  /**
   * Make make payment api call from here with payment type.
   * This method is to cover payments like Ideal, DotPay, PayNearMe
   * @param orderUuid uuid of the created order
   * @param issuerId selected Ideal issuer, empty for other payment types
   * @param requestValues purchase request values
   */
  void makePayment(String orderUuid, String issuerId, PurchaseRequestValues requestValues) {
    // For IDEAL the payments list on requestValues.makePayment is replaced by a single Payment
    // carrying the issuer, so the shared request object is changed in place; other types send
    // makePayment as built.
    Payment payment = new Payment();
    if (requestValues.makePayment.getPaymentType().equals(PaymentTypes.IDEAL.name())) {
      List<Payment> payments = new ArrayList<>();
      payment.setIdeal(new Ideal(issuerId));
      payments.add(payment);
      requestValues.makePayment.setPayments(payments);
    }

    MakePaymentRequestValues makePaymentRequestValues =
        new MakePaymentRequestValues(orderUuid, requestValues.makePayment);
    getPaymentUrlUseCase.singleExecute(makePaymentRequestValues,
        new SingleSubscriber<GetPaymentUrlUseCase.ReturnValue>() {
          @Override
          public void onSuccess(GetPaymentUrlUseCase.ReturnValue paymentMap) {
            if (isViewAttached()) {
              //Custom payment methods
              PaymentTypes paymentType = null;
              // Only PAY_NEAR_ME gets a concrete type; iDEAL, DotPay and any other type leave
              // paymentType null.
              if (requestValues.makePayment.getPaymentType().equals(PaymentTypes.PAY_NEAR_ME.name())) {
                paymentType = PaymentTypes.PAY_NEAR_ME;
              }
              // An empty or null URL means no redirect is needed, so the order is reported
              // successful with an empty item list.
              if (TextUtils.isEmpty(paymentMap.url)) {
                //If empty or null show success
                getView().showOrderSuccessful(new ArrayList<>(), paymentType);
              } else {
                //For other custom type
                if (paymentType == null) {
                  // The placing-order state is hidden before the web flow for null-typed payments
                  // but left visible for PAY_NEAR_ME.
                  getView().hidePlacingOrderView();
                }
                getView().launchWebViewPaymentsFlow(paymentType, paymentMap.url,
                    paymentMap.postData);
              }
            }
          }

          @Override
          public void onError(Throwable error) {
            Timber.e(error);
            handleError(error, null);
          }
        });
  }

  /**
   * Maps a failure to one view call: 10000 asks for an update, 122 shows the device-time error and
   * then, like 24001, the CVV dialog when a card is known, 107 shows the generic error, 50011 the
   * lost-device dialog and 50020 session expiry; nothing happens if the view is detached.
   */
  private void handleError(Throwable error, Card savedCard) {
    if (isViewAttached()) {
      if (error instanceof TallatoException) {
        TallatoException bex = (TallatoException) error;
        switch (bex.getStatusCode()) {
          case 10000:
            if (isViewAttached()) {
              getView().showAppUpdateDialog();
            }
            break;
          case 122:
            getView().showPlacingOrderWithDeviceTimeError();
            // falls through to ask for the CVV again
          case 24001:
            // With a null card, code 24001 produces no dialog at all, and code 122 shows only the
            // device-time error.
            if (savedCard != null) {
              getView().showCvvRequiredEditTextDialog(savedCard);
            }
            break;
          case 107:
            getView().showPlacingOrderWithError();
            break;
          case 50011:
            getView().showDeviceLostOrStolenErrorDialog();
            break;
          case 50020:
            getView().showSessionExpiredError(bex.getUserFacingMessage());
            break;
          default:
            // A server-supplied message wins, for example a TallatoException with code 400 and
            // message "Card declined" shows that text; without one, network-type exceptions get
            // the generic error and everything else an empty message.
            if (!TextUtils.isEmpty(bex.getUserFacingMessage())) {
              getView().showPlacingOrderWithError(null, bex.getUserFacingMessage());
            } else if ((error instanceof UnknownHostException) ||
                (error instanceof StreamResetException)
                || (error instanceof ConnectException)) {
              getView().showPlacingOrderWithError();
            } else {
              getView().showPlacingOrderWithError(null, "");
            }
            break;
        }
      } else {
        // Non-Tallato errors use the same split: UnknownHostException, StreamResetException or
        // ConnectException give the no-argument generic error, anything else an empty message.
        if ((error instanceof UnknownHostException) ||
            (error instanceof StreamResetException)
            || (error instanceof ConnectException)) {
          getView().showPlacingOrderWithError();
        } else {
          getView().showPlacingOrderWithError(null, "");
        }
      }
    }
  }

  /**
   * Get PayPal token for brain tree
   */
  public void getPayPalToken() {
    // Fetches a Braintree client token with the current auth token and hands it to the view to
    // initialize Braintree.
    final GetPayPalTokenRequestValue requestValues =
        new GetPayPalTokenRequestValue(TallatoSDK.SDKUtility.getAuthToken());
    payPalTokenUseCase.singleExecute(requestValues, new SingleSubscriber<String>() {
      @Override
      public void onSuccess(String response) {
        if (isViewAttached()) {
          getView().initializeBrainTree(response);
        }
      }

      @Override
      public void onError(Throwable error) {
      }
    });
  }

  /**
   * Get image resource id of supported payment types
   *
   * @param paymentTypes list of payment types
   */
  public void getImageResForSupportedPaymentTypes(List<String> paymentTypes) {
    // cardIcons and cardTypes are built in parallel but can differ in length, so the view cannot
    // pair them by index unless every type is recognised.
    List<Integer> cardIcons = new ArrayList<>();
    List<String> cardTypes = new ArrayList<>();
    // types without a known icon are kept in cardTypes but get no icon
    if (paymentTypes != null) {
      cardTypes.addAll(paymentTypes);
      String logo;
      for (String cardType : paymentTypes) {
        // Types are matched after lowercasing and removing all whitespace, so "American Express"
        // and "Diners Club" become "americanexpress" and "dinersclub".
        logo = cardType.toLowerCase().replaceAll("\\s+", "");
        switch (logo) {
          case "visa":
            cardIcons.add(R.drawable.visa_small);
            break;
          case "mastercard":
            cardIcons.add(R.drawable.mastercard_small);
            break;
          case "americanexpress":
            cardIcons.add(R.drawable.american_express_small);
            break;
          case "discover":
            cardIcons.add(R.drawable.discover_small);
            break;
          case "jcb":
            cardIcons.add(R.drawable.bt_ic_vaulted_jcb);
            break;
          case "dinersclub":
            cardIcons.add(R.drawable.dinersclub_light);
            break;
          case "unionpay":
            cardIcons.add(R.drawable.unionpay_light);
            break;
          case "solodebit":
            cardIcons.add(R.drawable.solo_dark);
            break;
          case "cirrusdebit":
            cardIcons.add(R.drawable.cirrus_light);
            break;
          case "paypal":
            cardIcons.add(R.drawable.bt_ic_paypal);
            break;
          case "googlepay":
            cardIcons.add(R.drawable.ic_google_pay_mark);
            break;
          case "ideal":
            cardIcons.add(R.drawable.ic_ideal);
            break;
          case "paynearme":
            cardIcons.add(R.drawable.pay_near_me_logo);
            break;
          case "dotpay":
            cardIcons.add(R.drawable.ic_dot_pay);
            break;
          case "walletpay":
            cardIcons.add((R.drawable.ic_wallet));
            break;
        }
      }
    }
    // Removal happens after icons are computed and matches only the exact string "ApplePay"; that
    // type lowercases to "applepay", which has no case above, so it never adds an icon.
    cardTypes.remove("ApplePay");
    if (isViewAttached()) {
      getView().showStripView(cardIcons, cardTypes);
    }

    // Any entry containing "paypal" in any case sets the flag to true; this loop never sets it
    // back to false.
    for (String cardType : cardTypes) {
      if (cardType.toLowerCase().contains("paypal")) {
        if (isViewAttached()) {
          getView().setAddPaymentMethodsScreenPresent(true);
        }
      }
    }
  }

  /**
   * Get accepted payment methods for an organization
   *
   * @param entityResults cart items
   */
  public void getAcceptedPaymentMethods(List<EntityResult> entityResults, Wallet reloadingWallet) {
    if (TallatoSDK.isLoggedIn()) {
      String organizationUuid;

      if (entityResults != null && entityResults.size() > 0) {
        organizationUuid = entityResults.get(0).getOrganization().getLegacyUuid();
      } else {
        organizationUuid = confHelper.getOrganization().getUuid();
      }

      final GetAcceptedPaymentMethodsUseCaseValue values = new
          GetAcceptedPaymentMethodsUseCaseValue(TallatoSDK.SDKUtility.getAuthToken(),
          organizationUuid);

      getAcceptedPaymentMethodsUseCase.singleExecute(values, new SingleSubscriber<List<String>>() {
        @Override
        public void onSuccess(List<String> acceptedPaymentMethods) {
          if (reloadingWallet != null) {
            // Removal changes the list returned by the use case, so the cached field, the view's
            // copy and the icon strip all lack WalletPay.
            acceptedPaymentMethods.remove("WalletPay");
          }
          // Cached for getPaymentDataRequest, which builds the Google Pay request from this list.
          AcceptPaymentPresenter.this.acceptedPaymentMethods = acceptedPaymentMethods;
          if (isViewAttached()) {
            // The view gets its own copy, while the presenter keeps the use case's list.
            getView().setAcceptedPaymentMethods(new ArrayList<>(acceptedPaymentMethods));
          }
          getImageResForSupportedPaymentTypes(acceptedPaymentMethods);
        }

        @Override
        public void onError(Throwable error) {
          getImageResForSupportedPaymentTypes(null);
        }
      });
    } else {
      getImageResForSupportedPaymentTypes(null);
    }
  }

  /**
   * To check if payment method is supported by device for google pay
   */
  protected void isGooglePayReady() {
    // The view is told only when the task yields a result; an ApiException leaves its Google Pay
    // state unchanged.
    final Task<Boolean> task = googlePayUtil.getGooglePayReadyTask();
    task.addOnCompleteListener(task1 -> {
      try {
        boolean result = task1.getResult(ApiException.class);
        if (isViewAttached()) {
          getView().setGooglePayReady(result);
        }
      } catch (ApiException exception) {
        // readiness is not reported on failure
      }
    });
  }

  /**
   * To get payment client
   *
   * @return PayMentClient
   */
  protected PaymentsClient getPaymentClient() {
    return googlePayUtil.getPaymentClient();
  }

  /**
   * Create payment data request for google pay
   *
   * @param totalString total price of cart
   * @return Payment data request
   */
  protected PaymentDataRequest getPaymentDataRequest(String totalString) {
    // Currency, merchant id and gateway come from configuration; the accepted list is the cached
    // field, which is still null if getAcceptedPaymentMethods has not succeeded.
    return googlePayUtil.getPaymentDataRequest(totalString,
        confHelper.getConfigurationPurchaseOptionsCurrencyCode(),
        acceptedPaymentMethods,
        confHelper.getGooglePayConfiguration().getMerchantId(),
        confHelper.getGooglePayConfiguration().getGateway());
  }

  /**
   * Sends every cart line with its uuid, sale price and quantity plus the cart total; the progress
   * view is shown first and hidden on both success and error.
   */
  protected void applyPromoCode(String offerCode, List<EntityResult> cartItems) {
    if (isViewAttached()) {
      getView().setPromoCodeProgressViewVisibility(View.VISIBLE);
    }
    ApplyPromoCode applyPromoCode = new ApplyPromoCode();
    List<Item> items = new ArrayList<>();

    for (EntityResult result : cartItems) {
      Item item = new Item();
      item.setProductUuid(result.getUuid());
      item.setPrice(result.getSalePrice());
      item.setQty(result.getQuantity());
      items.add(item);
    }

    applyPromoCode.setItems(items);
    applyPromoCode.setOauthToken(TallatoSDK.SDKUtility.getAuthToken());
    applyPromoCode.setOfferCodeText(offerCode);
    // getTotal returns an int, so the total is sent as a whole-number string such as "30".
    applyPromoCode.setTotal(String.valueOf(getTotal(cartItems)));

    applyPromoCodeUseCase.singleExecute(new ApplyPromoCodeRequestValues(applyPromoCode),
        new SingleSubscriber<OfferServe>() {
          @Override
          public void onSuccess(OfferServe offerServe) {
            Timber.d("PromoCode Success");
            if (isViewAttached()) {
              getView().setPromoCodeProgressViewVisibility(View.GONE);
              getView().showPromoCodeSuccess(offerServe);
            }
          }

          @Override
          public void onError(Throwable error) {
            Timber.e("PromoCode Error", error);
            if (isViewAttached()) {
              getView().setPromoCodeProgressViewVisibility(View.GONE);
              getView().showPromoCodeError(error.getMessage());
            }
          }
        });
  }

  /**
   * Sums sale price times quantity over all items; a null list gives 0.
   */
  private int getTotal(List<EntityResult> entityResults) {
    int total = 0;

    if (entityResults != null) {
      for (int i = 0; i < entityResults.size(); i++) {
        total += entityResults.get(i).getSalePrice() * entityResults.get(i).getQuantity();
      }
    }

    return total;
  }

  public int getDiscountPrice(OfferServe offerServe, List<EntityResult> entityResults) {
    // Per-unit discount is list price minus contract price, each truncated to an int first, so
    // 20.9 and 15.2 give 20 - 15 = 5.
    int discount = offerServe.getOfferConfig().getPriceAdjustment().getListPrice().intValue()
        - offerServe.getOfferConfig().getPriceAdjustment().getContractPrice().intValue();

    // For multi-product offers the per-unit discount is multiplied by the quantity of the first
    // cart item whose uuid matches the offer's product: 5 with quantity 3 gives 15; with no match
    // the per-unit value is returned.
    if (offerServe.getOfferConfig().getUsageType().equals("MULTIPLE_PRODUCT_USAGE")) {
      for (EntityResult result : entityResults) {
        if (result.getUuid().equals(
            offerServe.getOfferConfig().getPriceAdjustment().getProductUuid())) {
          discount = discount * result.getQuantity();
          break;
        }
      }
    }

    return discount;
  }
}
