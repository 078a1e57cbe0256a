/*
 * Implements the GTFS remote store on top of OvertureRestApiStore, which receives the Application
 * and REST API that Dagger injects through the constructor.
 */
package co.tallato.data.schedules.remote;

import android.app.Application;
import android.database.Observable;
import android.support.annotation.NonNull;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;

import javax.inject.Inject;

public class GTFSRemoteEntityStoreImpl extends OvertureRestApiStore implements GTFSRemoteEntityStore {

    /**
     * Dagger builds this through GTFSRemoteEntityStoreImpl_Factory.
     */
    @Inject
    protected GTFSRemoteEntityStoreImpl(@NonNull Application application, @NonNull OvertureRestApi overtureRestApi) {
        super(application, overtureRestApi);
    }

    @NonNull
    @Override
    public Observable<Void> downloadGTFS(String url) {
        return null;
    }
}
