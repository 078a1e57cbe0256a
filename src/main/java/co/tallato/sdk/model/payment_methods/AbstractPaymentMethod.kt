package co.tallato.sdk.model.payment_methods

import co.tallato.sdk.Helpers.PaymentMethod

import com.google.gson.annotations.SerializedName

/**
 * Subclasses inherit a default flag bound to the "is_default" JSON key.
 */
abstract class AbstractPaymentMethod : PaymentMethod {
    @SerializedName("is_default")
    protected var isDefault: Boolean = false

    /**
     * Read-only view so callers cannot change the flag; only deserialization and a subclass
     * rebuilding itself from a parcel set it.
     */
    val default: Boolean
        get() = isDefault
}
