/*
 * Seven payment kinds; name() returns each lowercase identifier exactly as written.
 */
package co.tallato.sdk.model.payment_methods;

public enum PaymentsOrderName {
    paypal,
    card,
    ideal,
    paynearme,
    dotpay,
    googlepay,
    wallet;
}
