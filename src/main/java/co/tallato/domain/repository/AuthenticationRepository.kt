/*
 * Declares account operations: registration, profile and password changes, verification email,
 * token login, moving wallet funds and account deletion. The older calls return rx Observables,
 * and the newer ones return coroutine Deferreds that callers must await.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.model.common.User

import kotlinx.coroutines.Deferred

import rx.Observable

interface AuthenticationRepository : Repository {

    fun submitVoucherCode(params: Map<String, String?>): Observable<BMResponse>

    fun updateUser(params: Map<String, String?>): Observable<User>

    fun registerNewUser(params: Map<String, Any?>): Observable<BMResponse>

    fun resentVerificationEmail(): Observable<BMResponse>

    fun resetPassword(params: Map<String, String>): Observable<BMResponse>

    fun changePassword(params: Map<String, String>): Observable<BMResponse>

    /**
     * Takes the login fields as a map and emits the token as a plain String.
     */
    fun getOauthToken(login: Map<String, String?>): Observable<String>

    /**
     * The target card is named only by its uuid, and the BMResponse arrives once the Deferred is
     * awaited.
     */
    fun transferWalletFundsToCcAsync(cardUuid: String): Deferred<BMResponse>

    fun deleteAccountAsync(): Deferred<BMResponse>


}
