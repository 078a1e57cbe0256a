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
 * Represents a use case to get all the available security question list and choices
 * @param [SecurityQuestionRequestValues] request values
 * @param [BMResponse] return type
 */
class GetAllSecurityQuestionUseCase @Inject constructor(
    repository: SecurityQuestionRepository,
    @Named("Thread") threadScheduler: Scheduler,
    @Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<SecurityQuestionRequestValues, BMResponse, SecurityQuestionRepository>(
    repository, threadScheduler, postExecutionScheduler, application
) {
    /**
     * Creates a use-case
     * @param [requestValues] request values needed for beginning use case
     * @return [Observable] of a process
     */
    override fun buildObservable(requestValues: SecurityQuestionRequestValues?): Observable<BMResponse> {
        // A null request or null client id yields an empty observable, which completes without
        // emitting any response, so subscribers see no value and no error.
        return requestValues?.clientId?.let { repository.getSecurityQuestions(clientId = it) }
            ?: run { Observable.empty() }
    }
}
