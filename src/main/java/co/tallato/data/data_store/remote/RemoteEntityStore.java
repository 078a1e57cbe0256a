package co.tallato.data.data_store.remote;

/**
 * Marker for the stores a repository reads from and writes to; local stores extend it too.
 */
public interface RemoteEntityStore {
}
