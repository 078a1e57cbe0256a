/*
 * Holds the network manager and the two typed stores that subclasses call directly, plus a
 * synchronized set of registered use cases. Subclasses pick the concrete store types through R and
 * L, and use cases add and remove themselves through register and unregister.
 */
package co.tallato.data;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.Repository;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Base repository over a remote and a local store; keeps the use cases currently subscribed to it.
 */
public abstract class RepositoryImpl<R extends RemoteEntityStore, L extends LocalEntityStore> implements Repository {

    @NonNull
    protected final NetworkManager networkManager;
    @NonNull
    protected final R remoteStore;
    @NonNull
    protected final L localStore;
    /**
     * The synchronized wrapper lets register and unregister run from different threads. Because it
     * is a set, registering the same use case twice keeps one entry, and a single unregister
     * removes it.
     */
    private final Set<UseCase> useCases = Collections.synchronizedSet(new HashSet<>());

    protected RepositoryImpl(@NonNull NetworkManager networkManager, @NonNull R remoteStore, @NonNull L localStore) {
        this.networkManager = networkManager;
        this.remoteStore = remoteStore;
        this.localStore = localStore;
    }

    @Override
    public void register(UseCase useCase) {
        useCases.add(useCase);
    }

    @Override
    public void unregister(UseCase useCase) {
        useCases.remove(useCase);
    }
}
