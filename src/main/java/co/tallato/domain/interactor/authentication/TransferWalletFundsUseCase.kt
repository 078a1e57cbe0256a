/*
 * Transfers wallet funds to the credit card named by uuid and reports the outcome as LiveData.
 * getLiveData posts Loading, then awaits the repository call inside a coroutine. It then posts
 * either the error list or the returned Data. buildObservable yields only an empty stream, so
 * getLiveData is the path that does the work.
 */
package co.tallato.domain.interactor.authentication

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.AuthenticationRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class TransferWalletFundsUseCase @Inject constructor(
        authenticationRepository: AuthenticationRepository,
        @Named("Thread") threadScheduler: Scheduler?,
        @Named("PostExecution") postExecutionScheduler: Scheduler?,
        application: Application?)
    : UseCase<TransferWalletFundsUseCaseValue, co.tallato.domain.model.common.Data, AuthenticationRepository>(authenticationRepository, threadScheduler, postExecutionScheduler, application) {
    override fun getLiveData(requestValues: TransferWalletFundsUseCaseValue?): LiveData<Result<Data>> {
        val data = MediatorLiveData<Result<co.tallato.domain.model.common.Data>>()
        data.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                // requestValues must be non-null. A null value throws inside the try, so the
                // caller receives a generic Failure rather than a crash.
                val response = repository.transferWalletFundsToCcAsync(requestValues!!.creditCardUuid).await()
                if (hasErrors(response)) {
                    data.postValue(Result.Failure(getErrorList(response)))
                } else {
                    // Unlike account deletion, the whole Data object is passed on, not just its
                    // success flag.
                    data.postValue(Result.Success(response.data))
                }
            } catch (ex: Exception) {
                Timber.e(ex.message)
                // Every exception collapses to one BMError with code 0, so the cause is visible
                // only in the Timber log.
                data.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }
        return data
    }

    override fun buildObservable(requestValues: TransferWalletFundsUseCaseValue?): Observable<co.tallato.domain.model.common.Data> {
        return Observable.empty()
    }
}
