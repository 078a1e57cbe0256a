// Stand-in for Google Pay's PaymentMethodTokenizationParameters (billing service; the library is not served).
package com.google.android.gms.wallet;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PaymentMethodTokenizationParameters {
  int tokenizationType;
  final Map<String, String> parameters = new LinkedHashMap<>();

  private PaymentMethodTokenizationParameters() {}

  public static Builder newBuilder() { return new Builder(); }

  public static final class Builder {
    private final PaymentMethodTokenizationParameters params = new PaymentMethodTokenizationParameters();

    public Builder setPaymentMethodTokenizationType(int type) { params.tokenizationType = type; return this; }

    public Builder addParameter(String name, String value) { params.parameters.put(name, value); return this; }

    public PaymentMethodTokenizationParameters build() { return params; }
  }
}
