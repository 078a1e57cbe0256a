/*
 * Saves and restores AcceptPaymentFragment's selected payment methods, order id and
 * navigateAwayReason through the instance-state Bundle. save writes the superclass state first and
 * then these fields; restore reads these fields first and then hands off to the superclass. Each
 * field is stored through H under its own name, so the names in save and restore must stay
 * identical.
 */
package co.tallato.shopping_cart;

import android.os.Bundle;

import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.DotPay;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.sdk.post_body.PayNearMe;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AcceptPaymentFragment$$Icepick<T extends AcceptPaymentFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  /**
   * BUNDLERS stays empty in this class, so every field goes through the helper's plain typed
   * getters and putters. H applies one key prefix to all keys.
   */
  private static final Injector.Helper H = new Injector.Helper("co.tallato.shopping_cart.AcceptPaymentFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, every field keeps its current value and the superclass restore is
    // skipped too.
    if (state == null) {
      return;
    }
    target.navigateAwayReason = H.getInt(state, "navigateAwayReason");
    // Each Parcelable is cast back to its field type, so a value of another type stored under the
    // same key would throw ClassCastException.
    target.card = (Card) H.getParcelable(state, "card");
    target.payPal = (BraintreePaypalPaymentMethod) H.getParcelable(state, "payPal");
    target.ideal = (Ideal) H.getParcelable(state, "ideal");
    target.googlePay = (GooglePay) H.getParcelable(state, "googlePay");
    target.payNearMe = (PayNearMe) H.getParcelable(state, "payNearMe");
    target.orderUuid = H.getString(state, "orderUuid");
    target.dotPay = (DotPay) H.getParcelable(state, "dotPay");
    target.wallet = (Wallet) H.getParcelable(state, "wallet");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "navigateAwayReason", target.navigateAwayReason);
    H.putParcelable(state, "card", target.card);
    H.putParcelable(state, "payPal", target.payPal);
    H.putParcelable(state, "ideal", target.ideal);
    H.putParcelable(state, "googlePay", target.googlePay);
    H.putParcelable(state, "payNearMe", target.payNearMe);
    H.putString(state, "orderUuid", target.orderUuid);
    H.putParcelable(state, "dotPay", target.dotPay);
    H.putParcelable(state, "wallet", target.wallet);
  }
}
