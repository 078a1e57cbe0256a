/*
 * Fetches the subscription list and reports the outcome as LiveData holding a Result. getLiveData
 * returns immediately in a loading state. A GlobalScope coroutine then awaits the repository and
 * posts the response data or its error list, and any exception becomes one generic failure.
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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable
import rx.Scheduler
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class SubscriptionsUseCase @Inject constructor(
    repository: SubscriptionsRepository,
    @Named("Thread") threadScheduler: Scheduler?,
    @Named("PostExecution") postExecutionScheduler: Scheduler?,
    application: Application?
) : UseCase<SubscriptionsUseCaseValue, Data, SubscriptionsRepository>(
    repository, threadScheduler, postExecutionScheduler, application
) {


    override fun getLiveData(requestValue: SubscriptionsUseCaseValue):
            LiveData<Result<Data>> {

        val liveData: MediatorLiveData<Result<Data>> = MediatorLiveData()

        // Posted before the coroutine starts so observers see Loading first; postValue is needed
        // because the coroutine runs off the main thread.
        liveData.postValue(Result.Loading(null))

        GlobalScope.launch {
            try {

                val subscriptionListResponse = repository.getSubscriptions().await()

                // A call that returns normally still becomes a Failure when the inherited
                // hasErrors check flags the response.
                if (hasErrors(subscriptionListResponse)) {
                    liveData.postValue(Result.Failure(getErrorList(subscriptionListResponse)))
                } else {
                    liveData.postValue(Result.Success(subscriptionListResponse.data))
                }

            } catch (exception: Exception) {
                Timber.e(exception.message)
                // Exception details reach only the log; observers get one BMError built from fixed
                // values.
                liveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }

        return liveData
    }

    /**
     * Observable.empty() completes without emitting, so results come only through getLiveData.
     */
    override fun buildObservable(requestValues: SubscriptionsUseCaseValue?):
            Observable<Data?>? {
        return Observable.empty()
    }
}
