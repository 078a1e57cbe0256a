/*
 * Exposes security-question reads and updates as Observables, forwarding each call unchanged to
 * the remote store supplied to the base repository. The local store is passed to the base class,
 * but none of the three methods here use it.
 */
package co.tallato.data.securityquestions

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.SecurityQuestionRepository
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion
import javax.inject.Inject
import rx.Observable

class SecurityQuestionRepositoryImpl @Inject constructor(
        networkManager: NetworkManager,
        @Remote remoteStore: SecurityQuestionRemoteEntityStore,
        @Local localStore: SecurityQuestionLocalEntityStore)
    : RepositoryImpl<SecurityQuestionRemoteEntityStore, SecurityQuestionLocalEntityStore>(networkManager, remoteStore, localStore),
        SecurityQuestionRepository {

    /**
     * Keyed by a client id rather than an oauth token, unlike the other two methods.
     */
    override fun getSecurityQuestions(clientId: String): Observable<BMResponse> =
            remoteStore.getSecurityQuestions(clientId)

    override fun getUserSecurityQuestion(oauth: String): Observable<BMResponse> =
            remoteStore.getUserSecurityQuestion(oauth)

    /**
     * Sends the oauth token with the UpdateSecurityQuestion body and returns the remote store's
     * Observable as it is.
     */
    override fun update(oauth: String, updateSecurityQuestion: UpdateSecurityQuestion): Observable<BMResponse> =
            remoteStore.update(oauth, updateSecurityQuestion)
}
