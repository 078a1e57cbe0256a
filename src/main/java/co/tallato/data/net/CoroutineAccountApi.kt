/*
 * Retrofit endpoints that return Deferred responses for coroutine callers: one POSTs a
 * wallet-to-card fund transfer and the other DELETEs to deactivate the account.
 */
package co.tallato.data.net

import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

interface CoroutineAccountApi {

    @POST("/transfer_wallet_funds/")
    fun transferWalletFundsToCcAsync(@Body request: Map<String, String>): Deferred<BMResponse>

    @DELETE("/users/deactivate")
    fun deleteAccountAsync(): Deferred<BMResponse>
}
