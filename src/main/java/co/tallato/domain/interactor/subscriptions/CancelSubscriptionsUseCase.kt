/*
 * Cancels a subscription through the repository and reports the outcome as LiveData. getLiveData
 * posts Loading, then a coroutine awaits the repository call and posts Success with the response
 * data, or Failure with its errors, and any exception becomes one placeholder error.
 * buildObservable emits nothing, so results come only through getLiveData.
 */
package co.tallato.domain.interactor.subscriptions

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.SubscriptionsRepository

import com.google.gson.JsonObject

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

/**
 * Represents a use case to cancel a subscriptions
 * @param [CancelSubscriptionsUseCaseValue] request value
 * @param [Result<Data>] return type
 */
class CancelSubscriptionsUseCase @Inject constructor(
    repository: SubscriptionsRepository,
    @Named("Thread") threadScheduler: Scheduler?,
    @Named("PostExecution") postExecutionScheduler: Scheduler?,
    application: Application?
) : UseCase<CancelSubscriptionsUseCaseValue, Result<Data?>, SubscriptionsRepository>(
    repository, threadScheduler, postExecutionScheduler, application
) {

    /**
     * Cancel live data for subscription.
     * @param uuid subscription UUID
     * @param jsonObject JSON Object
     * @return [LiveData] a mutable telling the
     * status of use case
     */
    fun getLiveData(uuid: String, jsonObject: JsonObject):
            LiveData<Result<Data?>> {
        val mediatorLiveData = MediatorLiveData<Result<Data?>>()
        // Loading is posted before the coroutine starts. postValue is used because the later posts
        // come from the coroutine's thread.
        mediatorLiveData.postValue(Result.Loading(
            data = null
        ))

        // GlobalScope binds the request to no lifecycle, so it keeps running after the caller is
        // gone.
        GlobalScope.launch {
            try {
                val response = repository
                    .cancelSubscriptions(uuid, jsonObject).await()
                when {
                    // A response that hasErrors flags becomes Failure with its error list.
                    // Otherwise its data, which may be null, goes into Success.
                    hasErrors(response) -> {
                        val errorList = getErrorList(response)
                        mediatorLiveData.postValue(Result.Failure(
                            bmError = errorList
                        ))
                    }
                    else -> mediatorLiveData.postValue(Result.Success(response.getData()))
                }
            } catch (exception: Exception) {
                Timber.e(exception.message)
                // Any exception, including one from await, is logged and mapped to a single
                // BMError with code 0 and an empty message.
                mediatorLiveData.postValue(Result.Failure(
                    bmError = arrayListOf(BMError(0, ""))
                ))
            }
        }
        return mediatorLiveData
    }


    override fun buildObservable(requestValues: CancelSubscriptionsUseCaseValue?):
            Observable<Result<Data?>> {
        return Observable.empty()
    }
}
