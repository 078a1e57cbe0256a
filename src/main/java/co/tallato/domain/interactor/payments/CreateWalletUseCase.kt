/*
 * Creates a wallet through the payments repository and reports the outcome as LiveData rather than
 * through the Rx observable. getLiveData returns its LiveData at once, before the network call
 * ends. It posts Loading, then runs the suspending repository call in a background coroutine and
 * posts one Success or Failure.
 */
package co.tallato.domain.interactor.payments

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.PaymentsRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class CreateWalletUseCase @Inject constructor(
    repository: PaymentsRepository,
    @Named("Thread") threadScheduler: Scheduler?,
    @Named("PostExecution") postExecutionScheduler: Scheduler?,
    application: Application?
) : UseCase<CreateWalletUseCaseValue, Data?, PaymentsRepository?>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {
    override fun getLiveData(requestValues: CreateWalletUseCaseValue): LiveData<Result<Data?>?> {
        val liveData = MediatorLiveData<Result<Data?>?>()
        // This is posted before the coroutine starts, so the result posted later takes its place.
        liveData.postValue(Result.Loading(null))
        GlobalScope.launch {
            val value: Result<Data?>?
            try {
                val response: BMResponse =
                    repository!!.createWalletAsync(requestValues.wallet).await()
                // When the base class flags the response as having errors, it becomes a Failure
                // with that error list. Otherwise its data, which may be null, is wrapped in
                // Success.
                if (hasErrors(response)) {
                    value = Result.Failure(getErrorList(response))
                } else {
                    val data: Data? = response.data
                    value = Result.Success(data)
                }
                liveData.postValue(value)
            } catch (exception: Exception) {
                Timber.e(exception.message)
                // Any exception, whether from the call, from await or from a missing repository,
                // is logged and turned into a Failure with one placeholder error, so observers
                // still get a final result.
                liveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }
        return liveData
    }

    override fun buildObservable(requestValues: CreateWalletUseCaseValue?): Observable<Data?> {
        return Observable.empty()
    }
}
