/*
 * Builds the CreateOrder body that PurchaseOrderUseCase sends to the repository, with all the work
 * done in one of two constructors. The card, wallet and stored-value constructor chooses at most
 * one payment source, maps cart entities to items and attaches an optional offer code. The iDEAL
 * constructor sends no payment objects and marks the order with a payment type and a delivery
 * method instead. Both constructors set the trace number, the process and fulfilment flags, device
 * saving, the SDK auth token and the location.
 */
package co.tallato.domain.interactor.product;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.sdk.post_body.Item;
import co.tallato.sdk.post_body.Payment;
import co.tallato.sdk.post_body.StoredValue;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class PurchaseOrderRequestValues implements UseCase.RequestValues {

  /**
   * Package-private so that PurchaseOrderUseCase in the same package can read it; it is fully
   * populated before the constructor returns.
   */
  final CreateOrder createOrder;

  public PurchaseOrderRequestValues(List<EntityResult> entityResults, String faremediaId, boolean skipItems, Card cardForPurchase, Card secondCard, int totalPrice, String traceNumber, int saveToDouble, double lat, double lon, BraintreePaypalPaymentMethod payPalMethodForPurchase, GooglePay googlePay, OfferServe appliedOffer) {

    createOrder = new CreateOrder();

    final List<Payment> payments = new ArrayList<>();
    Payment payment = new Payment();
    Payment payment2 = new Payment();

    // Payment sources are checked in a fixed order: split card, single card, PayPal, then Google
    // Pay. If both a card and PayPal are passed, only the card is used, and if none is passed the
    // payments list stays empty.
    if (secondCard != null) {
      // In a split payment each card pays its own amount and totalPrice is ignored, so the two
      // card amounts are what must add up to the order total.
      payment.setAmount(cardForPurchase.getAmount());
      payment.setCardUuid(cardForPurchase.getUuid());
      payment.setCvv(cardForPurchase.getCvv());
      payments.add(payment);

      payment2.setAmount(secondCard.getAmount());
      payment2.setCardUuid(secondCard.getUuid());
      payment2.setCvv(secondCard.getCvv());
      payments.add(payment2);

    } else if (cardForPurchase != null) {
      // A single card pays the whole totalPrice.
      payment.setAmount(totalPrice);
      payment.setCardUuid(cardForPurchase.getUuid());
      payment.setCvv(cardForPurchase.getCvv());
      payments.add(payment);

    } else if (payPalMethodForPurchase != null) {
      payment.setAmount(totalPrice);
      payment.setPayPalNonce(payPalMethodForPurchase.getPayPalNonce());
      payment.setPayPalToken(payPalMethodForPurchase.getToken());
      payments.add(payment);
    } else if (googlePay != null) {
      payment.setAmount(totalPrice);
      payment.setGoogle3DSPaylaod(googlePay.getGoogle3DSPaylaod());
      payments.add(payment);
    }

    // With skipItems the order carries null items rather than an empty list; the stored-value
    // top-up case below can then be the entire order.
    if (!skipItems) {
      List<Item> itemList = new ArrayList<>();
      for (int k = 0; k < entityResults.size(); k++) {
        Item item = new Item();
          // The legacy product's UUID is preferred when present, and the entity's own UUID is used
          // otherwise.
          item.setProductUuid(
                  // possibility that legacy product would be null.
                  entityResults.get(k).getLegacyProduct() != null ?
                          entityResults.get(k).getLegacyProduct().getUuid() :
                          entityResults.get(k).getUuid());
        item.setQty(entityResults.get(k).getQuantity());
          item.setPrice(entityResults.get(k).getSalePrice());

          // Filters are only copied when non-null, which leaves the Item's default in place
          // otherwise.
          if(entityResults.get(k).getAppliedFilters() !=  null)
            item.setAppliedFilters(entityResults.get(k).getAppliedFilters());
          item.setCreateSubscription(entityResults.get(k).isCreateSubscription());
          // Input fields are sent only when the entity both flags them as required and actually
          // has them.
          if(entityResults.get(k).getInputFieldRequired() !=  null
                  && entityResults.get(k).getInputFields() != null) {
              item.setInputFields(entityResults.get(k).getInputFields());
          }
        itemList.add(item);
      }

      createOrder.setItems(itemList);
    } else {
      createOrder.setItems(null);
    }

    Timber.e("Faremediauuid: " +faremediaId);
    // A fare media top-up is charged at the same totalPrice used for the payments.
    if (faremediaId != null) {
      StoredValue storedValue = new StoredValue();
      storedValue.setAmount(totalPrice);
      storedValue.setFaremediaId(faremediaId);
      createOrder.setStoredValue(storedValue);
    }

    // Only the first offer code is used; an offer with no codes is skipped. Total and adjusted
    // price both become totalPrice.
    if(null != appliedOffer &&
            !appliedOffer.getOfferConfig().getOfferCodes().isEmpty() &&
            appliedOffer.getOfferConfig().getOfferCodes().get(0) != null){

        createOrder.setOfferCode(appliedOffer.getOfferConfig().getOfferCodes().get(0).getText());
        createOrder.setOfferServeUUID(appliedOffer.getUuid());
        createOrder.setTotal(String.valueOf(totalPrice));
        createOrder.setAdjustedPrice(String.valueOf(totalPrice));
    }
    createOrder.setTraceNumber(traceNumber);
    createOrder.setPayments(payments);
    createOrder.setProcess(true);
    createOrder.setFulfillDigitalPasses(true);
    // Device saving is on only when saveToDouble is 0; for example, 0 gives true and 1 or any
    // other value gives false.
    createOrder.setSaveToDevice(saveToDouble == 0);
    // The token is read from the SDK when this object is built, not when the order is sent.
    createOrder.setOauthToken(TallatoSDK.SDKUtility.getAuthToken());

    createOrder.setLat(lat);
    createOrder.setLon(lon);

  }

  /**
   * An iDEAL order has no Payment entries, stored value or offer; the payment type string replaces
   * them, and every item and the order itself get a mobile delivery method.
   */
  public PurchaseOrderRequestValues(List<EntityResult> entityResults, Ideal cardForPurchase, int totalPrice, String traceNumber, int saveToDouble, double lat, double lon) {

    createOrder = new CreateOrder();

    List<Item> itemList = new ArrayList<>();
    for (int k = 0; k < entityResults.size(); k++) {
      Item item = new Item();
        item.setProductUuid(
                // possibility that legacy product would be null.
                entityResults.get(k).getLegacyProduct() != null ?
                        entityResults.get(k).getLegacyProduct().getUuid() :
                        entityResults.get(k).getUuid());
      item.setQty(entityResults.get(k).getQuantity());
      item.setPrice(entityResults.get(k).getSalePrice());
      item.setDeliveryMethod("MOBILE TICKET");

      itemList.add(item);
    }


    createOrder.setTraceNumber(traceNumber);
    createOrder.setPaymentType("IDEAL");
    createOrder.setProcess(true);
    createOrder.setFulfillDigitalPasses(true);
    createOrder.setSaveToDevice(saveToDouble==0?true:false);
    createOrder.setItems(itemList);

    createOrder.setOauthToken(TallatoSDK.SDKUtility.getAuthToken());
    createOrder.setLat(lat);
    createOrder.setLon(lon);
    createOrder.setDeliveryMethod("MOBILE");

  }
}
