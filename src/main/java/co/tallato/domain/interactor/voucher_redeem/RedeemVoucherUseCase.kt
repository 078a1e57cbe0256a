/*
 * Redeems a voucher by passing the request's order type, code and save-to-device flag to the
 * repository, and reports progress as LiveData holding a Result. The LiveData is returned at once
 * in a loading state. A GlobalScope coroutine then awaits the repository and posts the success
 * data, the response's error list or a generic failure.
 */
package co.tallato.domain.interactor.voucher_redeem

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.VoucherRedeemRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable
import rx.Scheduler
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class RedeemVoucherUseCase @Inject constructor(
    repository: VoucherRedeemRepository,
    @Named("Thread") threadScheduler: Scheduler?,
    @Named("PostExecution") postExecutionScheduler: Scheduler?,
    application: Application?
) : UseCase<RedeemVoucherUseCaseValue, Data, VoucherRedeemRepository>(
    repository, threadScheduler, postExecutionScheduler, application
) {
    override fun getLiveData(requestValues: RedeemVoucherUseCaseValue): LiveData<Result<Data>> {
        val liveData: MediatorLiveData<Result<Data>> = MediatorLiveData()

        liveData.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                // with makes orderType, voucherCode and saveToDevice resolve against the request
                // value.
                with(requestValues) {
                    // !! turns a null from the repository into a NullPointerException, which the
                    // catch below reports as the generic failure.
                    val response = repository.sendVoucherCodeAsync(
                        orderType,
                        voucherCode,
                        saveToDevice
                    )!!.await()

                    if (hasErrors(response)) {
                        liveData.postValue(Result.Failure(getErrorList(response)))
                    } else {
                        liveData.postValue(Result.Success(response.data))
                    }
                }
            } catch (exception: Exception) {
                // Only the message is logged, so the stack trace is lost.
                Timber.e(exception.message)
                liveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }

        return liveData
    }

    /**
     * Completes with nothing emitted, so redemption results arrive only through getLiveData.
     */
    override fun buildObservable(requestValues: RedeemVoucherUseCaseValue?): Observable<Data?> {
        return Observable.empty()
    }
}
