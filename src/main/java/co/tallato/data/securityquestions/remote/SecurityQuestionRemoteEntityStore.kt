/*
 * Declares the remote contract for listing questions by client id, reading a user's questions by
 * oauth token, and updating them, each returned as an Observable response.
 */
package co.tallato.data.securityquestions.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion
import rx.Observable

interface SecurityQuestionRemoteEntityStore : RemoteEntityStore {

    fun getSecurityQuestions(clientId:String):Observable<BMResponse>

    fun getUserSecurityQuestion(oauth:String):Observable<BMResponse>

    fun update(oauth: String, updateSecurityQuestion: UpdateSecurityQuestion):Observable<BMResponse>
}
