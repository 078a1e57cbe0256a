/*
 * Declares fetching the available security questions by client id, and reading or updating the
 * user's own question with an OAuth token, all as Observable<BMResponse>.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

import rx.Observable

interface SecurityQuestionRepository: Repository {

    fun getSecurityQuestions(clientId: String): Observable<BMResponse>

    /**
     * Sends the UpdateSecurityQuestion body with the given token.
     */
    fun update(oauth: String ,updateSecurityQuestion: UpdateSecurityQuestion): Observable<BMResponse>

    fun getUserSecurityQuestion(oauth: String): Observable<BMResponse>

}
