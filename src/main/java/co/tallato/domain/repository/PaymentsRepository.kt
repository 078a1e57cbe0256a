/*
 * Declares payment method, PayPal and wallet autoload operations. Most calls return
 * Observable<Data>, and the two Async calls return Deferred<BMResponse>. Some calls take an
 * explicit OAuth token, while others, such as getPayments and deleteAutoloadForWallet, take none.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.payments.CreateWalletAutoload
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.post_body.PostPaymentMethod

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

import rx.Observable

interface PaymentsRepository : Repository {

    /**
     * organizationUUID may be null. getPaymentMethodsAsync takes the same arguments but returns a
     * Deferred BMResponse instead.
     */
    fun getPaymentMethods(oauthToken: String, organizationUUID: String?): Observable<Data>

    fun addPaymentMethod(oauthToken: String, postPaymentMethod: PostPaymentMethod): Observable<Data>

    fun deletePaymentMethod(oauthToken: String, paymentMethodUuid: String): Observable<BMResponse>

    fun getPayments(): Observable<Data>

    fun deletePayPalAccount(payPalToken: String, authToken: String): Observable<Data>

    fun addPayPalAccount(jsonObject: JsonObject): Observable<Data>

    fun getAutoloadForWallet(oAuthToken: String, walletUuid: String): Observable<Data>

    /**
     * Takes only the wallet uuid, whereas the matching get call also needs a token.
     */
    fun deleteAutoloadForWallet(walletUuid: String): Observable<Data>

    fun getWalletLoadMoneyConfiguration(oAuthToken: String): Observable<Data>

    /**
     * The set and update calls take the same CreateWalletAutoload body, whose walletUuid names the
     * wallet.
     */
    fun setAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Observable<Data>

    fun updateAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Observable<Data>

    fun getPaymentMethodsAsync(oauthToken: String, organizationUUID: String?): Deferred<BMResponse>

    fun createWalletAsync(wallet: Wallet):  Deferred<BMResponse>

}
