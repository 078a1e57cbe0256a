// Stand-in for Google Pay's PaymentsClient (billing service; the library is not served). It answers
// "not ready" and unpaid (the payment sheet is cancelled, no PaymentData) unless a test sets it paid.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
  private static volatile String paidToken;
  final int environment;

  PaymentsClient(int environment) { this.environment = environment; }

  /**
   * TEST HOOK ONLY: nothing in the app may call this. A non-null token makes every client ready
   * and makes loadPaymentData pay with a PaymentData carrying that token; null restores unpaid.
   */
  public static void setPaidForTest(String paymentMethodToken) { paidToken = paymentMethodToken; }

  public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
    // Ready only after the test hook; the library asks Google Play services.
    return Tasks.forResult(paidToken != null && !request.allowedPaymentMethods.isEmpty());
  }

  public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
    String token = paidToken;
    return token != null
        ? Tasks.forResult(new PaymentData(new PaymentMethodToken(token)))
        : Tasks.forException(new ApiException(Status.RESULT_CANCELED));
  }
}
