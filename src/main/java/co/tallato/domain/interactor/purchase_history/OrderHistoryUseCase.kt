/*
 * Loads one page of purchase receipts and reports progress through LiveData instead of Rx.
 * getLiveData first posts a loading state, then awaits the repository's deferred call in a
 * coroutine and posts either success with the response data or a failure list. buildObservable
 * returns an empty Observable, so subscribers get completion with no items.
 */
package co.tallato.domain.interactor.purchase_history

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.OrderHistoryRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class OrderHistoryUseCase @Inject constructor(
        repository: OrderHistoryRepository,
        @Named("Thread") threadScheduler: Scheduler?,
        @Named("PostExecution") postExecutionScheduler: Scheduler?,
        application: Application?) : UseCase<OrderHistoryUseCaseValue, Data, OrderHistoryRepository>(
        repository, threadScheduler, postExecutionScheduler, application) {

    override fun buildObservable(requestValues: OrderHistoryUseCaseValue?): Observable<Data>? {
        return Observable.empty()
    }

    override fun getLiveData(requestValue: OrderHistoryUseCaseValue): LiveData<Result<Data>>? {
        val data = MediatorLiveData<Result<Data>>()
        // postValue works from any thread, and the loading state is queued before the coroutine
        // can post its result.
        data.postValue(Result.Loading(null))
        // GlobalScope binds the request to no lifecycle, so it keeps running even after every
        // observer is gone.
        GlobalScope.launch {
            try {
                val response = repository.getReceiptsAsync(
                        requestValue.perPage, requestValue.pageNo, requestValue.sortBy, requestValue.order).await()

                // hasErrors and getErrorList come from the UseCase base; a response that carries
                // errors becomes a Failure holding that error list.
                if (hasErrors(response)) {
                    data.postValue(Result.Failure(getErrorList(response)))
                } else {
                    data.postValue(Result.Success(response.data))
                }
            } catch (e: Exception) {
                Timber.e(e.message)
                // Any exception, including one thrown by await, becomes a one-element failure
                // list, and its detail reaches only the log.
                data.postValue(Result.Failure(arrayListOf(BMError(0,""))))
            }
        }
        return data
    }
}
