/*
 * Holds the two API clients its subclasses call. Both constructors take the Rx client, but the
 * two-argument constructor sets the coroutine client to null.
 */
package co.tallato.data.net.store;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

/**
 * Base for the remote stores that call the Overture API, with Rx or with coroutines.
 */
public abstract class OvertureRestApiStore extends RestApiStore {

    protected final OvertureRestApi overtureRestApi;
    /**
     * This is null for stores built with the two-argument constructor, so only stores given a
     * coroutine client can use it.
     */
    protected final CoroutineOvertureApi coroutineOvertureApi;

    protected OvertureRestApiStore(Application application, OvertureRestApi overtureRestApi) {
        this(application, overtureRestApi, null);
    }

    protected OvertureRestApiStore(Application application, OvertureRestApi overtureRestApi,
                                   CoroutineOvertureApi coroutineOvertureApi) {
        super(application);
        this.overtureRestApi = overtureRestApi;
        this.coroutineOvertureApi = coroutineOvertureApi;
    }
}
