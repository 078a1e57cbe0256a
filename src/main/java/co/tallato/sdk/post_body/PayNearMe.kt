package co.tallato.sdk.post_body

import co.tallato.sdk.model.payment_methods.AbstractPaymentMethod

import kotlinx.android.parcel.Parcelize

/**
 * PayNearMe: pay in cash at a store; offered when the backend lists it, chosen as a whole.
 */
@Parcelize
class PayNearMe : AbstractPaymentMethod()
