/*
 * Maps each security-question request onto a REST API call and passes the resulting Observable
 * through the inherited errorHandlingTransformer before returning it.
 */
package co.tallato.data.securityquestions.remote

import android.app.Application
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion
import javax.inject.Inject
import rx.Observable

/**
 * Calls go through the inherited overtureRestApi property; the overtureApi value given to the
 * constructor is only forwarded to the base class here.
 */
class SecurityQuestionRemoteEntityStoreImpl @Inject constructor(
        val application: Application,
        val overtureApi: OvertureRestApi)
    : OvertureRestApiStore(application, overtureApi), SecurityQuestionRemoteEntityStore {

    override fun getSecurityQuestions(clientId: String): Observable<BMResponse> {
        // Uses the sign-up question endpoint with the client id.
        return overtureRestApi.getSignUpSecurityQuestion(clientId).compose(errorHandlingTransformer)!!
    }

    override fun getUserSecurityQuestion(oauth: String): Observable<BMResponse> {
        return overtureRestApi.getUserSecurityQuestions(oauth).compose(errorHandlingTransformer)!!
    }

    override fun update(oauth: String, updateSecurityQuestion: UpdateSecurityQuestion): Observable<BMResponse> {
        return overtureRestApi.updateSecurityQuestions(oauth, updateSecurityQuestion).compose(errorHandlingTransformer)!!
    }
}
