package co.tallato.data.manage.local;

import co.tallato.data.data_store.local.LocalEntityStore;

/**
 * Local side of fare card management; cards are managed on the server only.
 */
public abstract class ManageLocalEntityStore implements LocalEntityStore {
}
