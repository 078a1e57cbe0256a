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
 * Represents a use case to update security question & answer.
 * @param [UpdateUserSecurityQuestionRequestValues] request values
 * @param [BMResponse] return type
 */
class UpdateSecurityQuestionUseCase @Inject constructor(
    repository: SecurityQuestionRepository,
    @Named("Thread") threadScheduler: Scheduler,
    @Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<UpdateUserSecurityQuestionRequestValues, BMResponse, SecurityQuestionRepository>(
    repository, threadScheduler, postExecutionScheduler, application
) {

    /**
     * Creates a use-case
     * @param [requestValues] request values needed for beginning use case
     * @return [Observable] of a process
     */
    override fun buildObservable(requestValues: UpdateUserSecurityQuestionRequestValues)
            : Observable<BMResponse> {
        // The request must not be null here, since the parameter type is non-nullable. The token
        // defaults to the SDK auth token captured when the request values were built, not at
        // subscription time.
        return repository.update(
            requestValues.oauthToken, requestValues.securityQuestion
        )
    }
}
