/*
 * Holds a redemption's order type, voucher code and save-to-device flag, which Gson serializes
 * under snake_case keys.
 */
package co.tallato.domain.interactor.voucher_redeem

import co.tallato.domain.interactor.UseCase
import com.google.gson.annotations.SerializedName

data class RedeemVoucherUseCaseValue(

    @SerializedName("order_type")
    val orderType: String,

    @SerializedName("voucher_code")
    val voucherCode: String,

    @SerializedName("save_to_device")
    val saveToDevice: Boolean
) : UseCase.RequestValues
