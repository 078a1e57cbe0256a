/*
 * Holds the wallet autoload settings passed to the payments repository's set and update autoload
 * calls; Gson maps each property to the snake_case key named in its SerializedName annotation.
 */
package co.tallato.domain.model.payments

import co.tallato.sdk.post_body.Payment

import com.google.gson.annotations.SerializedName

/**
 * All five properties are mutable and non-null, so a caller must supply the Payment list and the
 * walletUuid even when autoload is being switched off.
 */
data class CreateWalletAutoload(@SerializedName("autoload_value")
                                var autoloadValue: Int,
                                @SerializedName("autoload_threshold_value")
                                var autoloadThresholdValue: Int,
                                @SerializedName("is_enable_auto_load")
                                var isEnableAutoLoad: Boolean,
                                @SerializedName("payments")
                                var payments: List<Payment>,
                                @SerializedName("wallet_uuid")
                                var walletUuid: String)
