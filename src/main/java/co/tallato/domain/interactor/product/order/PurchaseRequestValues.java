/*
 * Assembles the two request bodies an order needs from a cart and one chosen payment method: a
 * CreateOrder that places the order and a MakePayment that pays it. The constructor picks the
 * payment type by checking the method arguments in a fixed order. It fills a single payments list
 * that both bodies share and builds two parallel item lists, one for each body. A wallet reload
 * replaces the cart with a single reload item. Offer data, when present, sets the offer code and
 * the totals.
 */
package co.tallato.domain.interactor.product.order;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.order.OfferCode;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.DotPay;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.sdk.post_body.Item;
import co.tallato.sdk.post_body.MakePayment;
import co.tallato.sdk.post_body.PayNearMe;
import co.tallato.sdk.post_body.Payment;
import co.tallato.sdk.post_body.PaymentTypes;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRequestValues implements UseCase.RequestValues {
  public final CreateOrder createOrder;
  public final MakePayment makePayment;

  /**
   * Precondition: entityResultList must be non-null unless reloadingWalletUUID is set.
   */
  public PurchaseRequestValues(List<EntityResult> entityResultList,
                               Card card, Card card2, Ideal ideal, DotPay dotPay, PayNearMe payNearMe,
                               int total, String locationText, int isMobileTicket, double lat, double lon, BraintreePaypalPaymentMethod paypalChoice, GooglePay googlePay, Wallet wallet, OfferServe offerServe, String reloadingWalletUUID) {

    Payment payment = new Payment();
    Payment payment2 = new Payment();
    List<Payment> payments = new ArrayList<>();

    this.createOrder = new CreateOrder();

    // A second card means a split payment, and card must also be non-null. Each entry uses its own
    // card's amount rather than total, so cards of 700 and 300 give two payment entries of 700 and
    // 300.
    if (card2 != null) {
      payment.setAmount(card.getAmount());
      payment.setCardUuid(card.getUuid());
      payment.setCvv(card.getCvv());
      payments.add(payment);

      payment2.setAmount(card2.getAmount());
      payment2.setCardUuid(card2.getUuid());
      payment2.setCvv(card2.getCvv());
      payments.add(payment2);
      createOrder.setPaymentType(PaymentTypes.STORED_CARD.toString());
    } else if (card != null) {
      payment.setAmount(total);
      payment.setCardUuid(card.getUuid());
      payment.setCvv(card.getCvv());
      payments.add(payment);
      createOrder.setPaymentType(PaymentTypes.STORED_CARD.toString());
    } else if (paypalChoice != null) {
      payment.setAmount(total);
      payment.setPayPalNonce(paypalChoice.getPayPalNonce());
      payment.setPayPalToken(paypalChoice.getToken());
      payments.add(payment);
      createOrder.setPaymentType(PaymentTypes.PAYPAL.toString());
    } else if (ideal != null) {
      // iDEAL and DotPay add no payment entry, so payments stays empty and only the type is set.
      // If every method argument is null, the type is left unset as well.
      createOrder.setPaymentType(PaymentTypes.IDEAL.toString());
    } else if(dotPay != null){
      createOrder.setPaymentType(PaymentTypes.DOTPAY.toString());
    } else if (payNearMe != null) {
      payment.setAmount(total);
      payments.add(payment);
      createOrder.setPaymentType(PaymentTypes.PAY_NEAR_ME.toString());
    }
    else if (googlePay != null){
      payment.setAmount(total);
      payment.setGoogle3DSPaylaod(googlePay.getGoogle3DSPaylaod());
      payments.add(payment);
      createOrder.setPaymentType(PaymentTypes.GOOGLE_PAY.toString());
    }
    else if(wallet != null){
      payment.setAmount(total);
      payment.setWalletUuid(wallet.getUuid());
      payments.add(payment);
      createOrder.setPaymentType(PaymentTypes.STORED_VALUE.toString());
    }

    List<Item> items = new ArrayList<>();
    List<Item> itemsPayment = new ArrayList<>();

    // Each cart entry yields two Items with the same product, quantity, price and delivery method:
    // item for CreateOrder and itemPayment for MakePayment. Only item receives input fields, and
    // only itemPayment can receive the capture action.
    if (reloadingWalletUUID == null) {
      for (int i = 0; i < entityResultList.size(); i++) {
        Item item = new Item();
        Item itemPayment = new Item();
        String productUUID;

        // A legacy product's UUID takes precedence over the entity's own UUID.
        if (entityResultList.get(i).getLegacyProduct() != null) {
          productUUID = entityResultList.get(i).getLegacyProduct().getUuid();
        } else {
          productUUID = entityResultList.get(i).getUuid();
        }

        item.setProductUuid(productUUID);
        itemPayment.setProductUuid(productUUID);

        item.setQty(entityResultList.get(i).getQuantity());
        itemPayment.setQty(entityResultList.get(i).getQuantity());

        item.setPrice(entityResultList.get(i).getSalePrice());
        itemPayment.setPrice(entityResultList.get(i).getSalePrice());

        item.setDeliveryMethod("MOBILE TICKET");
        itemPayment.setDeliveryMethod("MOBILE TICKET");

        if(entityResultList.get(i).getAppliedFilters() != null) {
          item.setAppliedFilters(entityResultList.get(i).getAppliedFilters());
          itemPayment.setAppliedFilters(entityResultList.get(i).getAppliedFilters());
        }

        item.setCreateSubscription(entityResultList.get(i).isCreateSubscription());
        item.setInputFields(entityResultList.get(i).getInputFields());
        itemPayment.setCreateSubscription(entityResultList.get(i).isCreateSubscription());

        if(wallet!=null){//in case the payment type is stored value, action will be capture
          itemPayment.setAction("capture");
        }


        items.add(item);
        itemsPayment.add(itemPayment);
      }
    }else{
      // A wallet reload ignores the cart. The same Item object goes into both lists, so a change
      // to it affects both bodies.
      Item item = new Item();
      item.setReloadingWalletUuid(reloadingWalletUUID);
      items.add(item);
      itemsPayment.add(item);
    }

    createOrder.setTraceNumber(locationText);
    createOrder.setPayments(payments);
    createOrder.setProcess(true);
    createOrder.setFulfillDigitalPasses(true);
    // Saving to device is on only when isMobileTicket is 0; a value of 1 turns it off.
    createOrder.setSaveToDevice(isMobileTicket == 0);
    createOrder.setItems(items);
    // The token is captured at this point, so a token refreshed after construction does not reach
    // this body.
    createOrder.setOauthToken(TallatoSDK.SDKUtility.getAuthToken());

    createOrder.setLat(lat);
    createOrder.setLon(lon);
    createOrder.setDeliveryMethod("MOBILE");

    // Setup MakePayment object
    makePayment = new MakePayment();
    // payments is the same list instance given to CreateOrder, so both bodies carry identical
    // payment entries.
    makePayment.setPayments(payments);
    makePayment.setItems(itemsPayment);
    makePayment.setProcess(true);

    // This check tests card rather than card2. A two-card payment always has card set, so a split
    // payment also becomes STORED_CARD here.
    if (card != null) {
      makePayment.setPaymentType(PaymentTypes.STORED_CARD.toString());
    } else if (paypalChoice != null) {
      makePayment.setPaymentType(PaymentTypes.PAYPAL.toString());
    } else if (ideal != null) {
      makePayment.setPaymentType(PaymentTypes.IDEAL.toString());
    } else if(dotPay != null) {
      makePayment.setPaymentType(PaymentTypes.DOTPAY.toString());
    } else if (payNearMe != null) {
      makePayment.setPaymentType(PaymentTypes.PAY_NEAR_ME.name());
    } else if (googlePay != null){
      makePayment.setPaymentType(PaymentTypes.GOOGLE_PAY.toString());
    } else if(wallet != null){
      makePayment.setPaymentType(PaymentTypes.STORED_VALUE.toString());
    }

    // Only the first offer code is used. An empty list skips this block.
    if (offerServe != null && !offerServe.getOfferConfig().getOfferCodes().isEmpty()
        && offerServe.getOfferConfig().getOfferCodes().get(0) != null) {
      // The first entry is cast to OfferCode to read its text. total is written as a string to the
      // adjusted price and to both totals, so 1250 becomes "1250". Without an offer, these totals
      // stay unset.
      createOrder.setOfferCode(((OfferCode) offerServe.getOfferConfig().getOfferCodes().get(0)).getText());
      createOrder.setOfferServeUUID(offerServe.getUuid());
      createOrder.setAdjustedPrice(String.valueOf(total));
      createOrder.setTotal(String.valueOf(total));
      makePayment.setTotal(String.valueOf(total));
    }
  }
}
