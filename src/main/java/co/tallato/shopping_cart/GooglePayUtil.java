/*
 * Helps with Google Pay checkout through the Play services Wallet API. makePaymentClient must run
 * first: it creates the PaymentsClient held in the single field. getGooglePayReadyTask and
 * getPaymentClient read that field, and the readiness task throws NullPointerException if it is
 * still null. getPaymentDataRequest builds the request for a final-priced card payment. It maps
 * the cart's card network names to Wallet constants through getAllowedCardNetworks.
 */
package co.tallato.shopping_cart;

import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.BuildConfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class is used as a util for google pay
 */
public class GooglePayUtil {

    private PaymentsClient paymentsClient;


    public void makePaymentClient(Context context) {
        // Only a build type of exactly "release" selects the production Wallet environment; any
        // other build type, such as debug, uses the test environment.
        int environment = BuildConfig.BUILD_TYPE.equals("release")
                ? WalletConstants.ENVIRONMENT_PRODUCTION
                : WalletConstants.ENVIRONMENT_TEST;
        paymentsClient = Wallet.getPaymentsClient(context,
                new Wallet.WalletOptions.Builder()
                        .setEnvironment(environment)
                        .build());
    }

    public PaymentsClient getPaymentClient() {
        return paymentsClient;
    }


    /**
     * Creates a {@link PaymentDataRequest} instance, which is used to ask Google Pay to provide a
     * valid payment method (card or tokenized card).
     */
    protected PaymentDataRequest getPaymentDataRequest(String price, String countryCurrencyCode, List<String> shoppingCartCardNetwork,
                                                       String googlePayGatewayProcessorId, String googlePayGatewayProcessor) {

        // The total price is marked final, so the given price string is shown as the amount to be
        // charged in countryCurrencyCode. Both plain and tokenized card methods are allowed.
        PaymentDataRequest.Builder paymentDataRequestBuilder = PaymentDataRequest.newBuilder()
                .setTransactionInfo(
                        TransactionInfo.newBuilder()
                                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                                .setTotalPrice(price)
                                .setCurrencyCode(countryCurrencyCode)
                                .build())
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .setCardRequirements(
                        CardRequirements.newBuilder()
                                .addAllowedCardNetworks(getAllowedCardNetworks(shoppingCartCardNetwork))
                                .build());

        // Tokenization goes through a payment gateway, identified by the gateway name plus the
        // merchant id for that gateway.
        paymentDataRequestBuilder.setPaymentMethodTokenizationParameters(
                PaymentMethodTokenizationParameters.newBuilder()
                        .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                        .addParameter("gateway", googlePayGatewayProcessor)
                        .addParameter("gatewayMerchantId", googlePayGatewayProcessorId)
                        .build());

        return paymentDataRequestBuilder.build();
    }

    /**
     * Converts free-text network names into Wallet card network constants, falling back to every
     * supported network when nothing usable is given.
     */
    private List<Integer> getAllowedCardNetworks(List<String> shoppingCartCardNetwork) {
        Set<Integer> allowedCardNetwork = new HashSet<>();
        // A null or empty list skips the loop and falls through to the full network list.
        if (shoppingCartCardNetwork != null && shoppingCartCardNetwork.size() > 0) {
            for (String network : shoppingCartCardNetwork) {
                // Names are lower-cased and stripped of all whitespace before matching. For
                // example, "American Express" becomes "americanexpress" and maps to
                // CARD_NETWORK_AMEX. Unrecognised names are ignored, and the Set collapses
                // duplicates such as "Visa" and "VISA".
                String cardNetwork = network.toLowerCase().replaceAll("\\s+","");
                switch (cardNetwork) {
                    case "visa":
                        allowedCardNetwork.add(WalletConstants.CARD_NETWORK_VISA);
                        break;
                    case "americanexpress":
                        allowedCardNetwork.add(WalletConstants.CARD_NETWORK_AMEX);
                        break;
                    case "mastercard":
                        allowedCardNetwork.add(WalletConstants.CARD_NETWORK_MASTERCARD);
                        break;
                    case "discover":
                        allowedCardNetwork.add(WalletConstants.CARD_NETWORK_DISCOVER);
                        break;
                    case "jcb":
                        allowedCardNetwork.add(WalletConstants.CARD_NETWORK_JCB);
                        break;
                }
            }


            // When every name was unrecognised, the request still allows all networks rather than
            // none. The list built from the HashSet has no defined order.
            if (allowedCardNetwork.size() == 0) {
                return getAllCardNetworks();
            } else {
                return new ArrayList<>(allowedCardNetwork);
            }
        } else {
            return getAllCardNetworks();
        }
    }

    @NonNull
    private List<Integer> getAllCardNetworks() {

        // The fixed list of the five networks the mapping above knows. Arrays.asList returns a
        // fixed-size list.
        return Arrays.asList(
                WalletConstants.CARD_NETWORK_VISA,
                WalletConstants.CARD_NETWORK_AMEX,
                WalletConstants.CARD_NETWORK_MASTERCARD,
                WalletConstants.CARD_NETWORK_JCB,
                WalletConstants.CARD_NETWORK_DISCOVER

        );

    }

    /**
     * Readiness is checked only for the plain and tokenized card methods, not for specific card
     * networks.
     */
    public Task<Boolean> getGooglePayReadyTask() {
        IsReadyToPayRequest request = IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .build();
        return getPaymentClient().isReadyToPay(request);
    }


}
