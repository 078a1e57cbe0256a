/*
 * Remote store that turns each card-management request into a call on the injected REST API. It
 * composes the inherited errorHandlingTransformer onto every result, so all Observables here share
 * the parent's error handling. Five of the nine calls add the auth token read from TallatoSDK. The
 * other four send only their body object.
 */
package co.tallato.data.manage.remote;

import android.app.Application;
import android.support.annotation.NonNull;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;
import co.tallato.domain.model.autoload.PostAutoload;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.manage.LinkExistingCard;
import co.tallato.domain.model.manage.VirtualCard;
import co.tallato.sdk.TallatoSDK;

import javax.inject.Inject;

import rx.Observable;

public class ManageRemoteEntityStoreImpl extends OvertureRestApiStore implements ManageRemoteEntityStore {

    @Inject
    protected ManageRemoteEntityStoreImpl(@NonNull Application application, @NonNull OvertureRestApi api) {
        super(application, api);
    }

    @NonNull
    @Override
    public Observable<BMResponse> linkExistingCards(LinkExistingCard linkExistingCard) {
        // Only the body object is sent; no token is attached here.
        return overtureRestApi.linkExistingCards(linkExistingCard).compose(errorHandlingTransformer);
    }

    @NonNull
    @Override
    public Observable<BMResponse> getFareMediaCategories() {
        // The token is read when this method is called, not when the Observable is subscribed, so
        // a token that changes in between is not picked up.
        return overtureRestApi.getFareMediaCategories(TallatoSDK.SDKUtility.getAuthToken())
                .compose(errorHandlingTransformer);
    }

    @NonNull
    @Override
    public Observable<BMResponse> createVirtualCard(VirtualCard virtualCard) {
        return overtureRestApi.createVirtualCard(virtualCard).compose(errorHandlingTransformer);
    }

    @NonNull
    @Override
    public Observable<BMResponse> getTransactions(String faremediaId, Integer pageIndex) {
        return overtureRestApi.getTransactions(TallatoSDK.SDKUtility.getAuthToken(), faremediaId, pageIndex).compose(errorHandlingTransformer);
    }

    @NonNull
    @Override
    public Observable<BMResponse> saveAutoload(PostAutoload createAutoload) {
        return overtureRestApi.saveAutoload(createAutoload).compose(errorHandlingTransformer);
    }

    @NonNull
    @Override
    public Observable<BMResponse> updateAutoload(PostAutoload createAutoload) {
        return overtureRestApi.updateAutoload(createAutoload).compose(errorHandlingTransformer);
    }

    @NonNull
    @Override
    public Observable<BMResponse> getAutoload(String faremediaId) {
        return overtureRestApi
                .getAutoload(TallatoSDK.SDKUtility.getAuthToken(), faremediaId)
                .compose(errorHandlingTransformer);
    }

    @NonNull
    @Override
    public Observable<BMResponse> deleteAutoload(String faremediaId) {
        return overtureRestApi
                .deleteAutoload(TallatoSDK.SDKUtility.getAuthToken(), faremediaId)
                .compose(errorHandlingTransformer);
    }

    @NonNull
    @Override
    public Observable<BMResponse> getFareCappings(String fareMediumId) {
        // The argument order differs from the other token calls: the API takes the fare medium id
        // first, as a path value, and the token second, as a query.
        return overtureRestApi
                .getFareCappings(fareMediumId, TallatoSDK.SDKUtility.getAuthToken())
                .compose(errorHandlingTransformer);
    }
}
