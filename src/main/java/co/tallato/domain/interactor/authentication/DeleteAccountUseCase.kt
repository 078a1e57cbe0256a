/*
 * Deletes the account through the authentication repository and reports progress as LiveData.
 * getLiveData posts Loading and then launches a coroutine that awaits the repository's Deferred.
 * It then posts either the error list or the success flag. buildObservable yields only an empty
 * stream, so getLiveData is the path that does the work.
 */
package co.tallato.domain.interactor.authentication

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.AuthenticationRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class DeleteAccountUseCase @Inject constructor(
    repository : AuthenticationRepository,
    @Named("Thread")
    threadScheduler : Scheduler,
    @Named("PostExecution")
    postExecutionScheduler : Scheduler,
    application: Application
):UseCase<UseCase.RequestValues, Boolean, AuthenticationRepository>(repository,threadScheduler,postExecutionScheduler,application){

    override fun buildObservable(requestValues: RequestValues): Observable<Boolean> {
        return Observable.empty()
    }

    override fun getLiveData(requestValues: RequestValues?): LiveData<Result<Boolean>> {
        val data = MediatorLiveData<Result<Boolean>>()
        // postValue delivers values on the main thread, so an observer can miss Loading if the
        // result is posted before Loading is delivered.
        data.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                val response = repository.deleteAccountAsync().await()
                if (hasErrors(response)) {
                    data.postValue(Result.Failure(getErrorList(response)))
                } else {
                    data.postValue(Result.Success(response.data.success))
                }
            } catch (ex: Exception) {
                Timber.e(ex.message)
                // Any exception, including one rethrown by await, becomes a single BMError with
                // code 0, so observers still receive a final Failure.
                data.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }
        return data
    }
}
