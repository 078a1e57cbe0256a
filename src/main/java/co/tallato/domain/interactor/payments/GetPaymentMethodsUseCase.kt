/*
 * Fetches an organization's payment methods for an OAuth token in two ways: as an Rx stream that
 * keeps only the paymentMethods part of the repository response, or as LiveData fed from a
 * coroutine. The LiveData path posts Loading first, then exactly one Success or Failure. Both
 * paths need a non-null request value.
 */
package co.tallato.domain.interactor.payments

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.sdk.model.payment_methods.PaymentMethods

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class GetPaymentMethodsUseCase @Inject constructor(
    repository: PaymentsRepository?, @param:Named("Thread") threadScheduler: Scheduler?,
    @param:Named("PostExecution") postExecutionScheduler: Scheduler?,
    application: Application?
) : UseCase<GetPaymentMethodsUseCaseValue, PaymentMethods, PaymentsRepository>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {

    /**
     * The map drops the rest of the response and passes on only its paymentMethods.
     */
    override fun buildObservable(requestValues: GetPaymentMethodsUseCaseValue?): Observable<PaymentMethods>? {
        return repository.getPaymentMethods(
            requestValues!!.oauthToken,
            requestValues.organizationUUID
        )
            .map { walletPurchaseConfigurationData ->
                walletPurchaseConfigurationData.paymentMethods
            }
    }

    override fun getLiveData(requestValues: GetPaymentMethodsUseCaseValue?) : LiveData<Result<PaymentMethods>> {

        val liveData = MediatorLiveData<Result<PaymentMethods>>()
        // postValue is needed because later values are posted from a background coroutine; values
        // posted before the main thread runs may be merged, so an observer can miss Loading.
        liveData.postValue(Result.Loading(null))
        // GlobalScope ties the request to no lifecycle, so it keeps running after observers go
        // away.
        GlobalScope.launch {
            try {
                // Like buildObservable, this path sends the request's token and organization, but
                // through the repository's async call.
                val bmResponse = repository.getPaymentMethodsAsync(
                    requestValues!!.oauthToken,
                    requestValues.organizationUUID
                ).await()
                if(hasErrors(bmResponse)){
                    liveData.postValue(Result.Failure(getErrorList(bmResponse)))
                }else{
                    // Converts bmResponse.data to JSON and back as a PaymentMethods, turning the
                    // untyped payload into the model.
                    val response  = Gson().fromJson(Gson().toJson(bmResponse.data), PaymentMethods::class.java)
                    liveData.postValue(Result.Success(response))
                }
            } catch (e: Exception) {
                // Any exception, including a null request, ends here and becomes one error with
                // code 0 and an empty message; the cause is only logged.
                Timber.e(e.message)
                val bmError = BMError(0, "")
                liveData.postValue(Result.Failure(arrayListOf(bmError)))
            }
        }
        // Returned at once, before the request finishes.
        return liveData
    }
}
