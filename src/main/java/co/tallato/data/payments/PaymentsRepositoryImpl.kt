/*
 * Routes payment, payment-method, PayPal, wallet-autoload and wallet-creation requests from the
 * domain PaymentsRepository straight to the remote payments store, with no caching or
 * transformation. As a @Singleton, one instance and its pair of stores serve every injection point
 * in its component. Most calls return RxJava 1 Observables, while the two Async methods return
 * coroutine Deferreds. No method here reads the local store or the NetworkManager.
 */
package co.tallato.data.payments

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.payments.local.PaymentsLocalEntityStore
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.payments.CreateWalletAutoload
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.post_body.PostPaymentMethod

import com.google.gson.JsonObject

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred

import rx.Observable

@Singleton
class PaymentsRepositoryImpl @Inject constructor(
        networkManager: NetworkManager,
        @Remote remoteStore: PaymentsRemoteEntityStore,
        @Local localStore: PaymentsLocalEntityStore
) : RepositoryImpl<PaymentsRemoteEntityStore, PaymentsLocalEntityStore>(
        networkManager,
        remoteStore,
        localStore
), PaymentsRepository {

    override fun getPayments(): Observable<Data> {
        return remoteStore.getPayments()
    }

    override fun getPaymentMethods(oauthToken: String, organizationUUID: String?): Observable<Data> {
        return remoteStore.getPaymentMethods(organizationUUID)
    }

    /**
     * Passes both oauthToken and the possibly null organizationUUID through unchanged. The
     * Deferred is handed back without awaiting.
     */
    override fun getPaymentMethodsAsync(oauthToken: String, organizationUUID: String?): Deferred<BMResponse> {
        return remoteStore.getPaymentMethodsAsync(oauthToken, organizationUUID)
    }

    /**
     * Both the token and the new payment method body go to the remote store in the same order.
     */
    override fun addPaymentMethod(oauthToken: String, postPaymentMethod: PostPaymentMethod): Observable<Data> {
        return remoteStore.addPaymentMethod(oauthToken, postPaymentMethod)
    }

    /**
     * Deletion yields an Observable of BMResponse rather than Data, matching the remote store's
     * delete call.
     */
    override fun deletePaymentMethod(oauthToken: String, paymentMethodUuid: String): Observable<BMResponse> {
        return remoteStore.deletePaymentMethod(oauthToken, paymentMethodUuid)
    }

    override fun addPayPalAccount(jsonObject: JsonObject): Observable<Data> {
        return remoteStore.addPayPalAccount(jsonObject)
    }

    /**
     * payPalToken comes first and authToken second, matching the remote store's parameter order.
     */
    override fun deletePayPalAccount(payPalToken: String, authToken: String): Observable<Data> {
        return remoteStore.deletePayPalAccount(payPalToken, authToken)
    }

    /**
     * The domain name getWalletLoadMoneyConfiguration maps onto the remote store's
     * getLoadMoneyToWalletConfig. The token goes through unchanged.
     */
    override fun getWalletLoadMoneyConfiguration(oAuthToken: String): Observable<Data> {
        return remoteStore.getLoadMoneyToWalletConfig(oAuthToken)
    }

    override fun getAutoloadForWallet(oAuthToken: String, walletUuid: String): Observable<Data> {
        return remoteStore.getAutoloadForWallet(oAuthToken, walletUuid)
    }

    /**
     * Setting and updating an autoload both take a whole CreateWalletAutoload but call separate
     * remote methods, so the caller's choice of method decides the remote operation.
     */
    override fun setAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Observable<Data> {
        return remoteStore.setAutoloadForWallet(createWalletAutoload)
    }

    override fun updateAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Observable<Data> {
        return remoteStore.updateAutoloadForWallet(createWalletAutoload)
    }

    /**
     * Deletion takes only the wallet UUID. Unlike getAutoloadForWallet, no OAuth token is
     * forwarded.
     */
    override fun deleteAutoloadForWallet(walletUuid: String): Observable<Data> {
        return remoteStore.deleteAutoloadForWallet(walletUuid)
    }

    /**
     * One of the two coroutine calls in this class. The remote Deferred<BMResponse> is returned
     * un-awaited.
     */
    override fun createWalletAsync(wallet: Wallet): Deferred<BMResponse> {
        return remoteStore.createWalletAsync(wallet)
    }
}
