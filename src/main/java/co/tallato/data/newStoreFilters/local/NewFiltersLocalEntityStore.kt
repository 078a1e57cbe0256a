package co.tallato.data.newStoreFilters.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Local side of the new store filters; filters keep no local state.
 */
interface NewFiltersLocalEntityStore : LocalEntityStore
