/*
 * Fetches store filters for a search body and exposes the outcome as LiveData. The caller gets the
 * LiveData at once, already marked Loading. A coroutine then awaits the repository and later posts
 * either Success with the response data or Failure with an error list. The Rx path through
 * buildObservable emits nothing, so results arrive only through getLiveData.
 */
package co.tallato.domain.interactor.newStoreFilters

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.StoreFiltersRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class StoreFilterUseCase @Inject constructor(repository: StoreFiltersRepository,
                                             @Named("Thread")
                                             threadScheduler: Scheduler?,
                                             @Named("PostExecution")
                                             postExecutionScheduler: Scheduler?,
                                             application: Application?) : UseCase<StoreFilterUseCaseValue, Data, StoreFiltersRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    override fun getLiveData(requestValue: StoreFilterUseCaseValue): LiveData<Result<Data>> {
        val data: MediatorLiveData<Result<Data>> = MediatorLiveData()
        // Loading is posted before the coroutine starts, so observers see it before any result,
        // and postValue also works from the coroutine's background thread.
        data.postValue(Result.Loading(null))
        // GlobalScope ties the request to no lifecycle, so it keeps running after the caller stops
        // observing.
        GlobalScope.launch {
            try {
                val response = repository.getStoreFilters(requestValue.postSearch).await()
                // When hasErrors flags the response, observers get the list from getErrorList;
                // otherwise they get only response.data.
                if (hasErrors(response)) {
                    val list: List<BMError> = getErrorList(response)
                    data.postValue(Result.Failure(list))

                } else {
                    data.postValue(Result.Success(response.data))
                }
            }
            catch (e: Exception)
            {
                // Any exception from the await or the checks becomes a Failure holding a single
                // BMError, so the LiveData does not stay on Loading.
                Timber.e(e.message)
                data.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }

        return data
    }
    override fun buildObservable(requestValues: StoreFilterUseCaseValue?): Observable<Data>? = Observable.empty()

}
