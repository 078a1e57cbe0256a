/*
 * Declares the account calls on fare media: linking an existing card, listing categories and
 * creating a virtual card, paging through transactions, and saving, updating, reading or deleting
 * an autoload. It also reads fare cappings. Every call returns a non-null Observable of the
 * generic BMResponse.
 */
package co.tallato.domain.repository;

import android.support.annotation.NonNull;

import co.tallato.domain.model.autoload.PostAutoload;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.manage.LinkExistingCard;
import co.tallato.domain.model.manage.VirtualCard;

import rx.Observable;

public interface ManageRepository extends Repository {

    @NonNull
    Observable<BMResponse> linkExistingCards(LinkExistingCard linkExistingCard);

    @NonNull
    Observable<BMResponse> getFareMediaCategories();

    @NonNull
    Observable<BMResponse> createVirtualCard(VirtualCard virtualCard);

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
