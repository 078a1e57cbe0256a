/*
 * Names eight payment kinds as plain constants with no fields or behaviour.
 */
package co.tallato.sdk.post_body;

public enum PaymentTypes {
    ADHOC_CARD,
    IDEAL,
    STORED_CARD,
    PAYPAL,
    GOOGLE_PAY,
    PAY_NEAR_ME,
    DOTPAY,
    STORED_VALUE
}
