/*
 * Contract for the card-management network calls, one method per request, each promising a
 * non-null Observable of the common response type. The repository forwards to it one to one. The
 * implementation decides which calls also attach the signed-in user's token.
 */
package co.tallato.data.manage.remote;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.domain.model.autoload.PostAutoload;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.manage.LinkExistingCard;
import co.tallato.domain.model.manage.VirtualCard;

import rx.Observable;

public interface ManageRemoteEntityStore extends RemoteEntityStore{
    @NonNull
    Observable<BMResponse> linkExistingCards(LinkExistingCard linkExistingCard);

    @NonNull
    Observable<BMResponse> getFareMediaCategories();

    @NonNull
    Observable<BMResponse> createVirtualCard(VirtualCard virtualCard);

    /**
     * faremediaId picks the card and pageIndex the page of its transaction history.
     */
    @NonNull
    Observable<BMResponse> getTransactions(String faremediaId, Integer pageIndex);

    @NonNull
    Observable<BMResponse> saveAutoload(PostAutoload createAutoload);

    @NonNull
    Observable<BMResponse> updateAutoload(PostAutoload createAutoload);

    @NonNull
    Observable<BMResponse> getAutoload(String faremediaId);

    @NonNull
    Observable<BMResponse> deleteAutoload(String faremediaId);

    @NonNull
    Observable<BMResponse> getFareCappings(String fareMediumId);
}
