package co.tallato.data.authentication.local;

import co.tallato.data.data_store.local.LocalEntityStore;

/**
 * Local side of authentication; the session itself is kept by the SDK.
 */
public interface AuthenticationLocalEntityStore extends LocalEntityStore {
}
