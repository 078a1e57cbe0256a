/*
 * Hands a search body to the injected store filter use case and returns the LiveData it produces,
 * so the screen can observe the filter request as a Result wrapping Data.
 */
package co.tallato.newFilterScreen

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCase
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.sdk.post_body.PostSearch

import javax.inject.Inject

class NewStoreFiltersViewModel @Inject constructor(
        private val storeFilterUseCase: StoreFilterUseCase,
):ViewModel(){

     fun getStoreFilters(postSearch:PostSearch):LiveData<Result<Data>>{
         return storeFilterUseCase.getLiveData(StoreFilterUseCaseValue(postSearch))
     }

}
