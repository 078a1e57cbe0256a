/*
 * Holds a PayPal account's email, token and default flag, mapped from JSON by Gson; isDefault is a
 * String.
 */
package co.tallato.sdk.Pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayPalAccount(

    @SerializedName("email") val email: String,
    @SerializedName("token") val token: String,
    @SerializedName("isDefault") val isDefault: String
): Parcelable
