package co.tallato.data.schedules.remote;

import android.database.Observable;
import android.support.annotation.NonNull;

import co.tallato.data.data_store.remote.RemoteEntityStore;

/**
 * Remote entry point for
 * downloading GTFS ZIP file.
 */

public interface GTFSRemoteEntitiyStore extends RemoteEntityStore {

    /**
     * Downloads the GTFS ZIP file from the given URL.
     * @param url URL containing the GTFS ZIP file.
     */
    @NonNull
    Observable<Void> downloadGTFS(String url);
}
