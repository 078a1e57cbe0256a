/*
 * Implements the account repository by handing each call to the remote store, mostly unchanged, so
 * these methods add no caching or local state. Rx methods return the store's Observables, and the
 * two Async methods return its coroutine Deferred values. Only updateUser chains more work: after
 * the remote update succeeds, it refreshes the user through the SDK, runs that through the SDK's
 * error transformer, and maps the answer to the user.
 */
package co.tallato.data.authentication

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.AuthenticationRepository
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.User
import kotlinx.coroutines.Deferred
import rx.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Account calls go straight to the remote store; the session itself is kept by the SDK.
 */
@Singleton
class AuthenticationRepositoryImpl @Inject constructor(
        networkManager: NetworkManager,
        @Remote remoteStore: AuthenticationRemoteEntityStore,
        @Local localStore: AuthenticationLocalEntityStore
) : RepositoryImpl<AuthenticationRemoteEntityStore, AuthenticationLocalEntityStore>(networkManager, remoteStore, localStore),
        AuthenticationRepository {

    /**
     * The map is copied into a mutable one, and its values are cast to non-null strings to fit the
     * store's signature. Erasure leaves that cast unchecked at run time, so null values are passed
     * on as they are.
     */
    @Suppress("UNCHECKED_CAST")
    override fun submitVoucherCode(params: Map<String, String?>): Observable<BMResponse> =
            remoteStore.submitVoucherCode(params.toMutableMap() as MutableMap<String, String>)

    /**
     * The server answers an update without the user, so the user is read again (and saved by the
     * SDK) once the update went through.
     */
    override fun updateUser(params: Map<String, String?>): Observable<User> =
            remoteStore.updateUser(params.toMutableMap())
                    .flatMap { TallatoSDK.updateUserInfoDatabase().compose(TallatoSDK.errorHandlingTransformer) }
                    .map { it.data.user }

    override fun registerNewUser(params: Map<String, Any?>): Observable<BMResponse> =
            remoteStore.registerNewUser(params.toMutableMap())

    override fun resentVerificationEmail(): Observable<BMResponse> = remoteStore.resendVerificationEmail()

    override fun resetPassword(params: Map<String, String>): Observable<BMResponse> = remoteStore.resetPassword(params)

    override fun changePassword(params: Map<String, String>): Observable<BMResponse> = remoteStore.changePassword(params)

    /**
     * Uses the same copy into a mutable map as above. The store's result is cast to
     * Observable<String> without a run-time check, so the element type depends on what the store
     * actually emits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getOauthToken(login: Map<String, String?>): Observable<String> =
            remoteStore.getOauthToken(login.toMutableMap()) as Observable<String>

    override fun transferWalletFundsToCcAsync(cardUuid: String): Deferred<BMResponse> =
            remoteStore.transferWalletFundsToCcAsync(cardUuid)

    override fun deleteAccountAsync(): Deferred<BMResponse> = remoteStore.deleteAccountAsync()
}
