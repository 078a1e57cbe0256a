/*
 * Holds two security question flags that Gson reads from JSON; each defaults to false.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class SecurityQuestion(
        @SerializedName("block_app_access")
        val blockAppAccess: Boolean = false,
        @SerializedName("is_enabled")
        val isEnabled: Boolean = false)
