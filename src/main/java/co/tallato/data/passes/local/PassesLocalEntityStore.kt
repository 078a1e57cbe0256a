package co.tallato.data.passes.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Local side of pass transfers; nothing is kept locally.
 */
interface PassesLocalEntityStore : LocalEntityStore
