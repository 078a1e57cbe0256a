package co.tallato.domain.interactor.securityquestions

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.SecurityQuestionRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

/**
 * Represents a use case to get user security question
 * @param [UserSecurityQuestionRequestValues] request values
 * @param [BMResponse] return type
 */
class UserSecurityQuestionUseCase @Inject constructor(
    repository: SecurityQuestionRepository,
    @Named("Thread") threadScheduler: Scheduler,
    @Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<UserSecurityQuestionRequestValues, BMResponse, SecurityQuestionRepository>(
    repository, threadScheduler, postExecutionScheduler, application
) {

    /**
     * Creates a use-case
     * @param [requestValues] request values needed for beginning use case
     * @return [Observable] of a process
     */
    override fun buildObservable(requestValues: UserSecurityQuestionRequestValues)
            : Observable<BMResponse> {
        // The parameter is non-nullable, unlike the nullable signature of the client-id variant.
        // The token is whatever was captured when the request values object was created.
        return repository.getUserSecurityQuestion(requestValues.oauthToken)
    }
}
