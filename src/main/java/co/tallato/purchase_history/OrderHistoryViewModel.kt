/*
 * Connects the fragment to the order history use case. getOrders packs its paging and sort
 * arguments into an OrderHistoryUseCaseValue and returns the use case's LiveData unchanged, which
 * may be null.
 */
package co.tallato.purchase_history

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result

import javax.inject.Inject

class OrderHistoryViewModel @Inject constructor(private val orderHistoryUseCase: OrderHistoryUseCase) : ViewModel() {


    fun getOrders(perPage: Int, pageNo: Int, sortBy: String, order: String): LiveData<Result<Data>>? {
        return orderHistoryUseCase.getLiveData(OrderHistoryUseCaseValue(perPage, pageNo, sortBy, order))
    }


}
