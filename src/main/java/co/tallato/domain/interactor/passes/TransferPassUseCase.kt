/*
 * Transfers a pass to a destination and reports the outcome through LiveData, not an Rx stream.
 * getLiveData posts Loading first. A coroutine then calls the repository on the IO dispatcher and
 * checks the JSON response for errors. It either posts a Failure built from the first error, or
 * refreshes the local pass cache and posts Success with the parsed passes. A shared handler turns
 * any exception in the coroutine into a Failure.
 */
package co.tallato.domain.interactor.passes

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.PassesRepository
import co.tallato.sdk.Api.JsonResponse
import co.tallato.sdk.PassCacheDatabaseManager
import co.tallato.sdk.Passes
import co.tallato.sdk.passcache.PassCacheManager

import com.google.gson.JsonObject

import java.io.IOException

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class TransferPassUseCase @Inject constructor(
        repository: PassesRepository,
        @Named("Thread") threadScheduler: Scheduler?,
        @Named("PostExecution") postExecutionScheduler: Scheduler?,
        application: Application?) : UseCase<TransferPassUseCaseValue, Passes, PassesRepository>(repository, threadScheduler, postExecutionScheduler, application) {
    /**
     * Accepted destination values; only CLOUD also deletes the pass from the local database.
     */
    companion object {
        const val DEVICE = "device"
        const val CLOUD = "cloud"
    }

    override fun getLiveData(requestValues: TransferPassUseCaseValue): LiveData<Result<Passes>> {
        val data: MediatorLiveData<Result<Passes>> = MediatorLiveData()
        data.postValue(Result.Loading(null))
        // IOException becomes error code 109 and any other exception becomes code 0, both with an
        // empty message.
        val handler = CoroutineExceptionHandler { _, exception ->
            if (exception is IOException) {
                data.postValue(Result.Failure(arrayListOf(BMError(109, ""))))
            } else {
                data.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
            Timber.e(exception)
        }

        GlobalScope.launch(handler) {
            var jsonObject: JsonObject? = null
            // join suspends until the IO work finishes, so jsonObject is set before it is read.
            launch(Dispatchers.IO) {
                jsonObject = repository.transferPassAsync(requestValues.passUuid, requestValues.destination).await()
            }.join()
            // A null jsonObject turns into the text "null" here.
            val jsonResponse = JsonResponse(jsonObject.toString())
            if (jsonResponse.errors.length() > 0) {
                // Only the first listed error is reported.
                val errorJson = jsonResponse.errors.getJSONObject(0)
                val errorMessage = errorJson.optString("message") ?: ""
                val errorCode = errorJson.optInt("code")
                data.postValue(Result.Failure(listOf(BMError(errorCode, errorMessage))))
            } else {
                var passes: Passes? = null
                launch(Dispatchers.IO) {
                    // A pass moved to the cloud no longer belongs in the local database
                    if (requestValues.destination == CLOUD) {
                        PassCacheDatabaseManager.getInstance(context).deletePass(requestValues.passUuid)
                    }
                    // Runs after any deletion and before the response is saved, all on one IO
                    // coroutine.
                    PassCacheManager.get().evictAll()
                    passes = PassCacheDatabaseManager.getInstance(context).parseJsonResponseAndSaveWithDBClear(jsonResponse)
                }.join()
                data.postValue(Result.Success(passes))
            }
        }

        return data
    }

    override fun buildObservable(requestValues: TransferPassUseCaseValue?): Observable<Passes> {
        // Returns an empty stream; results come only through getLiveData.
        return Observable.empty()
    }
}
