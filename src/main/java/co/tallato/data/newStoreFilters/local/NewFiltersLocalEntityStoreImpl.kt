/*
 * An empty local filters store, injectable with no dependencies and no members.
 */
package co.tallato.data.newStoreFilters.local

import javax.inject.Inject

class NewFiltersLocalEntityStoreImpl @Inject constructor() : NewFiltersLocalEntityStore
