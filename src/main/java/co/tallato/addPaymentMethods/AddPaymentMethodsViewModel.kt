/*
 * ViewModel for adding PayPal. Reading payPalTokenLiveData fetches a Braintree client token into
 * payPalClientToken. sendPayPalNonceToServer then posts the nonce that the PayPal flow produced
 * and reports the outcome in sentNonceToServerResult. A conf flag decides which of two backend
 * calls carries the nonce. All three use cases are unsubscribed when the ViewModel is cleared.
 */
package co.tallato.addPaymentMethods

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCaseValue
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase
import co.tallato.domain.interactor.product.GetPayPalTokenRequestValue
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import co.tallato.sdk.post_body.PostPaymentMethod
import com.google.gson.JsonObject
import rx.SingleSubscriber
import timber.log.Timber
import javax.inject.Inject

/**
 * Gets the Braintree client token for PayPal and sends the PayPal nonce to the backend, as a
 * payment method (V2) or as a PayPal account.
 */
class AddPaymentMethodsViewModel @Inject constructor(
    private val confHelper: ConfHelper,
    private val payPalTokenUseCase: GetPayPalTokenUseCase,
    private val addPayPalAccountUseCase: AddPayPalAccountUseCase,
    private val addPaymentMethodV2UseCase: AddPaymentMethodV2UseCase
) : ViewModel() {

    /**
     * Starts as null and is set on each successful fetch. A failed fetch leaves it as it was.
     */
    val payPalClientToken = MutableLiveData<String?>()
    /**
     * True after the backend accepted a nonce and false after either call failed. It stays null
     * until the first send finishes.
     */
    val sentNonceToServerResult = MutableLiveData<Boolean?>()

    /** Reading it asks the backend for a client token, which then arrives in payPalClientToken. */
    val payPalTokenLiveData: LiveData<String?>
        get() {
            // Every read of this getter starts a new request, so reading it twice runs two fetches
            // into the same LiveData. A failure is only logged, and observers hear nothing.
            payPalTokenUseCase.singleExecute(GetPayPalTokenRequestValue(TallatoSDK.SDKUtility.getAuthToken()),
                object : SingleSubscriber<String>() {
                    override fun onSuccess(token: String?) {
                        payPalClientToken.value = token
                    }

                    override fun onError(error: Throwable?) {
                        Timber.e(error)
                    }
                })
            // The shared LiveData is returned at once, and the token reaches it later if the call
            // succeeds.
            return payPalClientToken
        }

    fun sendPayPalNonceToServer(nonce: String) {
        // With V2 payment methods enabled, the nonce travels inside a
        // BraintreePaypalPaymentMethod. Otherwise it goes as a JSON body that holds the auth token
        // under "oauth_token" and the nonce under "payment_method_nonce".
        if (confHelper.isV2PaymentMethodsEnabled) {
            val postPaymentMethod = PostPaymentMethod(false, false, false, null, BraintreePaypalPaymentMethod(nonce))
            addPaymentMethodV2UseCase.singleExecute(
                AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue(TallatoSDK.SDKUtility.getAuthToken(), postPaymentMethod),
                resultSubscriber())
        } else {
            val body = JsonObject()
            body.addProperty("oauth_token", TallatoSDK.SDKUtility.getAuthToken())
            body.addProperty("payment_method_nonce", nonce)
            addPayPalAccountUseCase.singleExecute(AddPayPalAccountUseCaseValue(body), resultSubscriber())
        }
    }

    /**
     * Both paths share this subscriber. It ignores the response value and records only success or
     * failure. The type parameter lets it fit either use case, whatever type that use case emits.
     */
    private fun <T> resultSubscriber() = object : SingleSubscriber<T>() {
        override fun onSuccess(value: T) {
            sentNonceToServerResult.value = true
        }

        override fun onError(error: Throwable?) {
            Timber.e(error)
            sentNonceToServerResult.value = false
        }
    }

    /**
     * Unsubscribes all three use cases when the ViewModel ends, whether or not each one was used.
     */
    override fun onCleared() {
        payPalTokenUseCase.unsubscribe()
        addPayPalAccountUseCase.unsubscribe()
        addPaymentMethodV2UseCase.unsubscribe()
    }
}
