// Stand-in for Google Pay's PaymentDataRequest (billing service; the library is not served).
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

public final class PaymentDataRequest {
  TransactionInfo transactionInfo;
  final List<Integer> allowedPaymentMethods = new ArrayList<>();
  CardRequirements cardRequirements;
  PaymentMethodTokenizationParameters tokenizationParameters;

  private PaymentDataRequest() {}

  public static Builder newBuilder() { return new Builder(); }

  public static final class Builder {
    private final PaymentDataRequest request = new PaymentDataRequest();

    public Builder setTransactionInfo(TransactionInfo info) { request.transactionInfo = info; return this; }

    public Builder addAllowedPaymentMethod(int method) { request.allowedPaymentMethods.add(method); return this; }

    public Builder setCardRequirements(CardRequirements requirements) { request.cardRequirements = requirements; return this; }

    public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
      request.tokenizationParameters = parameters;
      return this;
    }

    public PaymentDataRequest build() { return request; }
  }
}
