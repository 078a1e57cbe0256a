/*
 * Enumerates payment method kinds, one constant per listed class name.
 */
package co.tallato.payment_methods;

public enum PaymentsClassName {
    Card,
    BraintreePaypalPaymentMethod,
    GooglePay,
    DotPay,
    Ideal,
    PayNearMe,
    Wallet
}
