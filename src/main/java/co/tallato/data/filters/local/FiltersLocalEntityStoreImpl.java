/*
 * Local filter store with no state or behaviour, injectable through its empty constructor.
 */
package co.tallato.data.filters.local;

import javax.inject.Inject;

public class FiltersLocalEntityStoreImpl implements FiltersLocalEntityStore {

    @Inject
    public FiltersLocalEntityStoreImpl() {
    }
}
