// Stand-in for Google Pay's IsReadyToPayRequest (billing service; the library is not served).
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

public final class IsReadyToPayRequest {
  final List<Integer> allowedPaymentMethods = new ArrayList<>();

  private IsReadyToPayRequest() {}

  public static Builder newBuilder() { return new Builder(); }

  public static final class Builder {
    private final IsReadyToPayRequest request = new IsReadyToPayRequest();

    public Builder addAllowedPaymentMethod(int method) { request.allowedPaymentMethods.add(method); return this; }

    public IsReadyToPayRequest build() { return request; }
  }
}
