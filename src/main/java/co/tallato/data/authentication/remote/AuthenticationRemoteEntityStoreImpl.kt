package co.tallato.data.authentication.remote

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import co.tallato.data.net.AccountRestApi
import co.tallato.data.net.CoroutineAccountApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.AccountRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.IdentifiersDatabaseManager
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import rx.Observable

@Singleton
class AuthenticationRemoteEntityStoreImpl @Inject constructor(
    accountRestApi: AccountRestApi,
    overtureRestApi: OvertureRestApi,
    private val application: Application,
    coroutineAccountApi: CoroutineAccountApi
) : AccountRestApiStore(application, accountRestApi, overtureRestApi, coroutineAccountApi),
    AuthenticationRemoteEntityStore {

    /**
     * Get the OAuth token for the user described by the login parameters.
     * Device information is added to the map before the request is sent.
     * @param login A map with the login parameters of the user.
     * @return [Observable] Object that produces the OAuth token
     */
    override fun getOauthToken(login: MutableMap<String, String?>): Observable<String?> {
        // This writes device fields into the caller's map, so keys it already had with these names
        // get overwritten.
        prepareQueryMap(login)
        return accountRestApi.getOAuthToken(login)
            .compose(errorHandlingTransformer)
            .map { bmResponse -> bmResponse.data.oauthToken }
    }

    /**
     * Create a new [User] on the server.
     * @param params - The parameters for generating a new user.
     * @return - Returns a tallato response
     *
     */
    override fun registerNewUser(params: MutableMap<String, Any?>): Observable<BMResponse> {
        //replace empty string entries with null
        params.entries.forEach {
            // Only empty String values become null; values that aren't Strings and blank strings
            // like " " are sent unchanged.
            if (it.value is String && (it.value as String).isEmpty()) {
                it.setValue(null)
            }
        }
        return accountRestApi.register(params).compose(errorHandlingTransformer)
    }

    private fun prepareQueryMap(queryMap: MutableMap<String, String?>): MutableMap<String, String?> {
        var deviceModel: String? = null
        try {
            // The model name is URL-encoded here, so any query encoding done later applies on top
            // of this.
            deviceModel = URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            // If encoding fails, deviceModel stays null and both device_model and device_nickname
            // are sent as null.
            e.printStackTrace()
        }

        queryMap["device_os_version"] = Build.VERSION.RELEASE
        queryMap["device_os"] = "android"
        queryMap["osi"] = TallatoSDK.SDKUtility.getDeviceOsi()
        queryMap["device_model"] = deviceModel
        // The nickname gets the same encoded model string as device_model.
        queryMap["device_nickname"] = deviceModel
        queryMap["aii"] =
            IdentifiersDatabaseManager.getInstance(application as Context).getAttribute("aii")
        queryMap["app_version"] = TallatoSDK.SDKUtility.getAppVersion()
        queryMap["client_id"] = TallatoSDK.SDKUtility.getClientId()
        // The device clock is sent as it stands, so if the phone's time is wrong, the server gets
        // the wrong time.
        queryMap["device_time"] =
            ApiUtility.getSFromCalendar(Calendar.getInstance())

        return queryMap
    }

    override fun resetPassword(params: Map<String, String>): Observable<BMResponse> =
        accountRestApi.resetPassword(params).compose(
            errorHandlingTransformer
        )


    override fun changePassword(params: Map<String, String>?): Observable<BMResponse> =
        accountRestApi.changePassword(params).compose(
            errorHandlingTransformer
        )


    override fun updateUser(params: MutableMap<String, String?>): Observable<BMResponse> {
        //replace empty entries with null
        params.entries.forEach {
            // TextUtils.isEmpty is true for both null and "", so empty strings get sent as null.
            if (TextUtils.isEmpty(it.value)) {
                it.setValue(null)
            }
        }
        return accountRestApi.updateUser(params).compose(
            errorHandlingTransformer
        )
    }

    /**
     * Submit a voucher code for the user
     * @param params - The parameters for submitting the voucher code.
     * @return - Returns a tallato response
     *
     */
    override fun submitVoucherCode(params: MutableMap<String, String>): Observable<BMResponse> {
        // If no auth token is stored, the value put here is whatever getAuthToken returns.
        params["oauth_token"] = TallatoSDK.SDKUtility.getAuthToken()

        return overtureRestApi.postVoucherCode(params).compose(errorHandlingTransformer)
    }

    override fun deleteAccountAsync(): Deferred<BMResponse> {
        // The Deferred is handed back without errorHandlingTransformer, so the caller has to
        // handle failures itself.
        return coroutineAccountApi.deleteAccountAsync()
    }

    override fun transferWalletFundsToCcAsync(cardUuid: String): Deferred<BMResponse> {
        return coroutineAccountApi.transferWalletFundsToCcAsync(hashMapOf("credit_card_uuid" to cardUuid))
    }

    /**
     * Unlike the other Observable calls, this one skips errorHandlingTransformer, so raw errors
     * reach the subscriber.
     */
    override fun resendVerificationEmail(): Observable<BMResponse> =
        accountRestApi.resendVerificationEmail()

}
