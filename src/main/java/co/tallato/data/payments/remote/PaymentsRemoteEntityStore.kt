/*
 * Declares the remote calls for payments: payment methods, PayPal accounts, wallet top-up config,
 * wallet autoload and wallet creation. Most calls return an rx Observable of Data.
 * getPaymentMethodsAsync and createWalletAsync instead return a coroutine Deferred of the full
 * BMResponse.
 */
package co.tallato.data.payments.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.payments.CreateWalletAutoload
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.post_body.PostPaymentMethod
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import rx.Observable

interface PaymentsRemoteEntityStore : RemoteEntityStore {
    fun getPayments(): Observable<Data>

    fun getPaymentMethods(organizationUUID: String?): Observable<Data>

    /**
     * Coroutine counterpart of getPaymentMethods that takes the token explicitly; the caller must
     * await the Deferred to get the response.
     */
    fun getPaymentMethodsAsync(oauthToken: String, organizationUUID: String?): Deferred<BMResponse>

    fun addPayPalAccount(jsonObject: JsonObject): Observable<Data>

    /**
     * Unlike its siblings, this emits the whole BMResponse rather than only its Data.
     */
    fun deletePaymentMethod(oauthToken: String, paymentMethodUuid: String): Observable<BMResponse>

    fun addPaymentMethod(
        oauthToken: String,
        postPaymentMethod: PostPaymentMethod
    ): Observable<Data>

    fun deletePayPalAccount(payPalToken: String, authToken: String): Observable<Data>

    fun getLoadMoneyToWalletConfig(authToken: String): Observable<Data>

    fun getAutoloadForWallet(oAuthToken: String, walletUuid: String): Observable<Data>

    fun setAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Observable<Data>

    fun updateAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Observable<Data>

    fun deleteAutoloadForWallet(walletUuid: String): Observable<Data>

    fun createWalletAsync(wallet: Wallet): Deferred<BMResponse>

}
