// Stand-in for Google Pay's PaymentData (billing service; the library is not served). It travels in
// the result Intent as its token string.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
  static final String EXTRA_TOKEN = "com.google.android.gms.wallet.PaymentData.token";
  private final PaymentMethodToken paymentMethodToken;

  PaymentData(PaymentMethodToken paymentMethodToken) { this.paymentMethodToken = paymentMethodToken; }

  public static PaymentData getFromIntent(Intent data) {
    String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
    return token == null ? null : new PaymentData(new PaymentMethodToken(token));
  }

  public PaymentMethodToken getPaymentMethodToken() { return paymentMethodToken; }
}
