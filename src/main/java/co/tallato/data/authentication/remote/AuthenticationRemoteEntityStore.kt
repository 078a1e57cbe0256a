/*
 * Declares the remote account operations: token login, registration, profile update, voucher
 * submission, password reset and change, verification email, account deletion and wallet-to-card
 * transfer. Seven return RxJava Observables, while deletion and transfer return coroutine Deferred
 * values.
 */
package co.tallato.data.authentication.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred
import rx.Observable

interface AuthenticationRemoteEntityStore: RemoteEntityStore {

    /**
     * The map is mutable so device fields can be added to it before the request, and the emitted
     * token may be null.
     */
    fun getOauthToken(login: MutableMap<String, String?>): Observable<String?>

    fun registerNewUser(params: MutableMap<String, Any?>): Observable<BMResponse>

    fun updateUser(params: MutableMap<String, String?>): Observable<BMResponse>

    fun submitVoucherCode(params: MutableMap<String, String>): Observable<BMResponse>

    fun resetPassword(params: Map<String, String>): Observable<BMResponse>

    fun changePassword(params: Map<String, String>?): Observable<BMResponse>

    fun resendVerificationEmail(): Observable<BMResponse>

    fun deleteAccountAsync(): Deferred<BMResponse>

    fun transferWalletFundsToCcAsync(
        cardUuid: String
    ): Deferred<BMResponse>
}
