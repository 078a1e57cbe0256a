/*
 * Exposes subscription loading and cancellation to the UI as LiveData, with each method delegating
 * straight to its injected use case.
 */
package co.tallato.subscriptions

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCase
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCase
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import com.google.gson.JsonObject
import javax.inject.Inject

class SubscriptionsViewModel @Inject constructor(
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val cancelSubscriptionsUseCase: CancelSubscriptionsUseCase
) : ViewModel() {

    /**
     * A fresh SubscriptionsUseCaseValue is built on each call.
     */
    fun getSubscriptions(): LiveData<Result<Data>> =
        subscriptionsUseCase.getLiveData(SubscriptionsUseCaseValue())

    /**
     * Forwards the subscription id and JSON body unchanged, and the Data in the result may be
     * null.
     */
    fun cancelSubscriptions(subscriptionUuid: String, jsonObject: JsonObject): LiveData<Result<Data?>> {
        return cancelSubscriptionsUseCase.getLiveData(subscriptionUuid, jsonObject)
    }
}
