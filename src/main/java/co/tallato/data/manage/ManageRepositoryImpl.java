/*
 * Card-management repository for linked and virtual cards, fare media categories, transaction
 * pages, autoload rules and fare capping. Each of its nine methods hands its arguments unchanged
 * to the injected remote store and returns that store's Observable without subscribing to it, so
 * no request runs here and errors come back through the stream. The local store is only passed up
 * to the parent constructor; none of these methods reads it. The class is marked as a singleton,
 * so callers share one instance.
 */
package co.tallato.data.manage;

import android.support.annotation.NonNull;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.domain.model.autoload.PostAutoload;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.manage.LinkExistingCard;
import co.tallato.domain.model.manage.VirtualCard;
import co.tallato.domain.repository.ManageRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ManageRepositoryImpl extends RepositoryImpl<ManageRemoteEntityStore, ManageLocalEntityStore> implements ManageRepository {


    /**
     * Dagger supplies all three collaborators, and the qualifiers pick the remote and local store
     * bindings. They go to the parent constructor, and the remoteStore used below comes from the
     * parent.
     */
    @Inject
    public ManageRepositoryImpl(@NonNull NetworkManager networkManager, @Remote @NonNull ManageRemoteEntityStore remoteEntityStore, @Local @NonNull ManageLocalEntityStore localEntityStore) {
        super(networkManager, remoteEntityStore, localEntityStore);
    }

    @Override
    @NonNull
    public Observable<BMResponse> linkExistingCards(LinkExistingCard linkExistingCard) {
        return remoteStore.linkExistingCards(linkExistingCard);
    }

    @Override
    @NonNull
    public Observable<BMResponse> getFareMediaCategories() {
        return remoteStore.getFareMediaCategories();
    }

    @Override
    @NonNull
    public Observable<BMResponse> createVirtualCard(VirtualCard virtualCard) {
        return remoteStore.createVirtualCard(virtualCard);
    }

    @Override
    @NonNull
    public Observable<BMResponse> getTransactions(String faremediaId, Integer pageIndex) {
        // pageIndex is passed on as given, including null; the remote store decides what page is
        // requested.
        return remoteStore.getTransactions(faremediaId, pageIndex);
    }

    @Override
    @NonNull
    public Observable<BMResponse> saveAutoload(PostAutoload createAutoload) {
        return remoteStore.saveAutoload(createAutoload);
    }

    @Override
    @NonNull
    public Observable<BMResponse> updateAutoload(PostAutoload createAutoload) {
        return remoteStore.updateAutoload(createAutoload);
    }

    @Override
    @NonNull
    public Observable<BMResponse> getAutoload(String faremediaId) {
        return remoteStore.getAutoload(faremediaId);
    }

    @Override
    @NonNull
    public Observable<BMResponse> deleteAutoload(String faremediaId) {
        return remoteStore.deleteAutoload(faremediaId);
    }

    @Override
    @NonNull
    public Observable<BMResponse> getFareCappings(String fareMediumId) {
        return remoteStore.getFareCappings(fareMediumId);
    }
}
