// Stand-in for Google Pay's PaymentMethodToken (billing service; the library is not served).
package com.google.android.gms.wallet;

public final class PaymentMethodToken {
  private final String token;

  PaymentMethodToken(String token) { this.token = token; }

  public String getToken() { return token; }
}
