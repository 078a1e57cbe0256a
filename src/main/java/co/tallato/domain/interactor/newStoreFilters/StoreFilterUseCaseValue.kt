/*
 * Carries the PostSearch body that StoreFilterUseCase passes to the repository.
 */
package co.tallato.domain.interactor.newStoreFilters

import co.tallato.domain.interactor.UseCase
import co.tallato.sdk.post_body.PostSearch

class StoreFilterUseCaseValue(var postSearch: PostSearch): UseCase.RequestValues
