/*
 * Paging and sorting parameters, passed unchanged and in this order to the repository receipt
 * query.
 */
package co.tallato.domain.interactor.purchase_history

import co.tallato.domain.interactor.UseCase

class OrderHistoryUseCaseValue(
        var perPage: Int,
        var pageNo: Int,
        var sortBy: String,
        var order: String
        ) : UseCase.RequestValues
