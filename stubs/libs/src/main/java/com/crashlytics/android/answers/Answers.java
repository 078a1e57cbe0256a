// Stand-in for the Answers kit (analytics; not served): it accepts the events and sends nothing.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
  public static Answers getInstance() { return Fabric.getKit(Answers.class); }

  public void logCustom(CustomEvent event) {}

  public void logLogin(LoginEvent event) {}

  public void logStartCheckout(StartCheckoutEvent event) {}

  public void logPurchase(PurchaseEvent event) {}

  public void logAddToCart(AddToCartEvent event) {}
}
