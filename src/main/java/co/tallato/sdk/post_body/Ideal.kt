package co.tallato.sdk.post_body

import co.tallato.sdk.model.payment_methods.AbstractPaymentMethod
import co.tallato.sdk.model.payment_methods.Issuer

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * iDEAL: offered with the banks (issuers) to choose from, and sent in a payment with the chosen
 * issuer's id.
 */
@Parcelize
class Ideal @JvmOverloads constructor(@SerializedName("issuer_id")
                                      val issuerId: String? = null,
                                      @SerializedName("issuers")
                                      val issuers: List<Issuer>? = null) : AbstractPaymentMethod()
