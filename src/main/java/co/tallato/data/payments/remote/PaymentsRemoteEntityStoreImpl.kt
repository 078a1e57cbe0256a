/*
 * Implements the payments remote store by delegating each call to the Rx API or the coroutine API,
 * both held by the OvertureRestApiStore base. Most Rx calls pass through the inherited
 * errorHandlingTransformer and are then mapped from BMResponse to its Data. addPaymentMethod and
 * deletePayPalAccount return the API stream untouched, and deletePaymentMethod keeps the full
 * response. The auth token comes from one of two places: some methods read it from
 * TallatoSDK.SDKUtility, while others take it as a parameter. The autoload set, update and delete
 * calls pass no token at all.
 */
package co.tallato.data.payments.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.payments.CreateWalletAutoload
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.post_body.PostPaymentMethod
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import rx.Observable

/**
 * The constructor parameters only feed the base class, which exposes overtureRestApi,
 * coroutineOvertureApi and errorHandlingTransformer to the methods below.
 */
class PaymentsRemoteEntityStoreImpl @Inject constructor(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), PaymentsRemoteEntityStore {

    override fun getPayments(): Observable<Data> {
        // The token is read from the SDK when getPayments is called, not when the Observable is
        // subscribed. A later token change therefore does not affect an already built stream.
        return overtureRestApi.getPaymentMethods(TallatoSDK.SDKUtility.getAuthToken())
            .compose(errorHandlingTransformer).map(BMResponse::getData)
    }

    override fun getPaymentMethods(organizationUUID: String?): Observable<Data> {
        // Uses the v2 endpoint; a null organizationUUID is passed through unchanged.
        return overtureRestApi.getPaymentMethodsv2(
            TallatoSDK.SDKUtility.getAuthToken(),
            organizationUUID
        )
            .compose(errorHandlingTransformer).map(BMResponse::getData)
    }

    /**
     * Returns the Deferred without awaiting it and without the error transformer, so failures
     * reach the caller only on await.
     */
    override fun getPaymentMethodsAsync(oauthToken: String, organizationUUID: String?): Deferred<BMResponse> =
        coroutineOvertureApi.getPaymentMethodsAsync(oauthToken, organizationUUID)

    override fun addPayPalAccount(jsonObject: JsonObject): Observable<Data> {
        return overtureRestApi.addPayPalAccount(jsonObject)
            .compose(errorHandlingTransformer).map(BMResponse::getData)
    }


    override fun deletePaymentMethod(
        oauthToken: String,
        paymentMethodUuid: String
    ): Observable<BMResponse> {
        // The API takes the payment method uuid first and the token second, the reverse of this
        // method's parameter order.
        return overtureRestApi.deletePaymentMethod(paymentMethodUuid, oauthToken)
            .compose(errorHandlingTransformer)
    }

    override fun addPaymentMethod(
        oauthToken: String,
        postPaymentMethod: PostPaymentMethod
    ): Observable<Data> {
        // No error transformer or Data mapping here; the API already yields Observable<Data>, and
        // errors reach subscribers as raised.
        return overtureRestApi.addPaymentMethod(oauthToken, postPaymentMethod)
    }

    override fun deletePayPalAccount(payPalToken: String, authToken: String): Observable<Data> {
        // Like addPaymentMethod, this forwards the API stream as-is, with the PayPal token before
        // the auth token.
        return overtureRestApi.deletePayPalAccount(payPalToken ,authToken)
    }

    override fun getLoadMoneyToWalletConfig(authToken: String): Observable<Data> {
        return overtureRestApi.getLoadMoneyToWalletConfig(authToken)
            .compose(errorHandlingTransformer).map(BMResponse::getData)
    }

    override fun getAutoloadForWallet(
        oAuthToken: String,
        walletUuid: String
    ): Observable<Data> {
        return overtureRestApi.getAutoloadForWallet(oAuthToken, walletUuid)
            .compose(errorHandlingTransformer).map(BMResponse::getData)
    }

    override fun setAutoloadForWallet(
        createWalletAutoload: CreateWalletAutoload
    ): Observable<Data> {
        return overtureRestApi.setAutoloadForWallet(createWalletAutoload)
            .compose(errorHandlingTransformer).map(BMResponse::getData)
    }

    override fun updateAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Observable<Data> {
        return overtureRestApi.updateAutoloadForWallet(createWalletAutoload)
            .compose(errorHandlingTransformer).map(BMResponse::getData)
    }

    override fun deleteAutoloadForWallet(walletUuid: String): Observable<Data> {
        // Only the wallet uuid is sent; no auth token is passed to this call.
        return overtureRestApi.deleteAutoloadForWallet(walletUuid)
            .compose(errorHandlingTransformer).map(BMResponse::getData)
    }

    /** CREATE WALLET **/
    override fun createWalletAsync(wallet: Wallet): Deferred<BMResponse> =
        coroutineOvertureApi
            .createWalletAsync(wallet, TallatoSDK.SDKUtility.getAuthToken())

}
