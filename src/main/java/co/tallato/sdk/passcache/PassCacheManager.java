package co.tallato.sdk.passcache;

import android.support.annotation.Nullable;

import co.tallato.sdk.Pass;
import co.tallato.sdk.Passes;

import java.util.ArrayList;

import rx.Observable;

/**
 * In-memory cache of the last cloud passes and device passes read, shared by the whole process.
 * The observables read the cache when subscribed and emit null when it is empty.
 */
public final class PassCacheManager {

    /**
     * Created when the class loads, so get() needs no locking and always returns this one
     * instance.
     */
    private static final PassCacheManager INSTANCE = new PassCacheManager();

    private Passes cloudPasses;
    private ArrayList<Pass> localPasses;

    private PassCacheManager() {
    }

    public static PassCacheManager get() {
        return INSTANCE;
    }

    @Nullable
    public synchronized Passes cloudPasses() {
        return cloudPasses;
    }

    public Observable<Passes> cloudPassesObservable() {
        // fromCallable reads the cache at each subscription, not when the observable is made, so a
        // later subscriber sees later caches.
        return Observable.fromCallable(this::cloudPasses);
    }

    public Observable<ArrayList<Pass>> localPassesObservable() {
        return Observable.fromCallable(this::localPasses);
    }

    public synchronized void cacheCloudPasses(Passes passes) {
        cloudPasses = passes;
    }

    /**
     * Keeps the caller's list itself; changes made to that list afterwards show in the cache.
     */
    public synchronized void cacheLocalPasses(ArrayList<Pass> passes) {
        localPasses = passes;
    }

    public synchronized void evictAll() {
        cloudPasses = null;
        localPasses = null;
    }

    private synchronized ArrayList<Pass> localPasses() {
        return localPasses;
    }
}
