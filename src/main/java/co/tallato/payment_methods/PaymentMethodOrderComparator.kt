package co.tallato.payment_methods

import co.tallato.CustomerMobileApp
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.AbstractPaymentMethod
import co.tallato.sdk.model.payment_methods.PaymentsOrderName

import java.util.Comparator

import javax.inject.Inject

class PaymentMethodOrderComparator(
        private val googlePayReady: Boolean
) : Comparator<PaymentMethod> {
    // Default payment methods come first, the rest follow the configured order
    override fun compare(o1: PaymentMethod?, o2: PaymentMethod?): Int {
        // Order indexes are worked out even when a default flag settles the result.
        val isDefaultFirstPaymentMethod = this.isDefaultPaymentMethod(o1)
        val isDefaultSecondPaymentMethod = this.isDefaultPaymentMethod(o2)
        val orderIndexForFirst = this.getOrderOf(o1)
        val orderIndexForSecond = this.getOrderOf(o2)
        return when {
            // A default item wins over a non-default one; two defaults fall back to the order index.
            isDefaultFirstPaymentMethod && !isDefaultSecondPaymentMethod -> -1
            isDefaultSecondPaymentMethod && !isDefaultFirstPaymentMethod -> 1
            else -> orderIndexForFirst.compareTo(orderIndexForSecond)
        }
    }

    /**
     * Field injection in init means the component must be built before any comparator is made.
     */
    @Inject
    lateinit var confHelper: ConfHelper

    init {
        CustomerMobileApp.component.inject(this)
    }

    private fun isDefaultPaymentMethod(paymentMethod: PaymentMethod?): Boolean {
        // Anything that is not an AbstractPaymentMethod counts as not default.
        return (paymentMethod as? AbstractPaymentMethod)?.default ?: false
    }

    // Unknown or unavailable payment methods are placed last
    private fun getOrderOf(paymentMethod: PaymentMethod?): Int {
        if (paymentMethod == null)
            // 1000 places null after any configured index below 1000.
            return 1000
        val simpleClassName = paymentMethod::class.java.simpleName
        paymentMethod?.let{
            // The runtime simple class name must match a PaymentsClassName constant exactly.
            // Any other name falls back to last place.
            when (PaymentsClassName.values().firstOrNull { it.name == simpleClassName } ?: return 1000){
                PaymentsClassName.Card -> return confHelper.getOrderOf(PaymentsOrderName.card)
                PaymentsClassName.BraintreePaypalPaymentMethod -> return confHelper.getOrderOf(PaymentsOrderName.paypal)
                // When Google Pay is not ready, control falls through to the 1000 below and it
                // sorts last.
                PaymentsClassName.GooglePay -> if (googlePayReady) return confHelper.getOrderOf(PaymentsOrderName.googlepay)
                PaymentsClassName.DotPay -> return confHelper.getOrderOf(PaymentsOrderName.dotpay)
                PaymentsClassName.Ideal -> return confHelper.getOrderOf(PaymentsOrderName.ideal)
                PaymentsClassName.PayNearMe -> return confHelper.getOrderOf(PaymentsOrderName.paynearme)
                PaymentsClassName.Wallet-> return confHelper.getOrderOf(PaymentsOrderName.wallet)
            }
        }
        return 1000
    }
}
