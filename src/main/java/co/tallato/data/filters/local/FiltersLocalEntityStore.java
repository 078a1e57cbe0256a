/*
 * Marker type for the local filter store; it adds nothing to LocalEntityStore.
 */
package co.tallato.data.filters.local;

import co.tallato.data.data_store.local.LocalEntityStore;

public interface FiltersLocalEntityStore extends LocalEntityStore {
}
