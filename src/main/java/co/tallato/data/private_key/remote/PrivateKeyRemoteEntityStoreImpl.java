/*
 * Fetches private keys from the REST API with the SDK's auth token. The call goes through the
 * error-handling transformer inherited from OvertureRestApiStore, and the response is then
 * unwrapped down to its list of keys.
 */
package co.tallato.data.private_key.remote;

import android.app.Application;
import android.support.annotation.NonNull;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;
import co.tallato.domain.model.private_key.PrivateKey;
import co.tallato.sdk.TallatoSDK;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PrivateKeyRemoteEntityStoreImpl extends OvertureRestApiStore
        implements PrivateKeyRemoteEntityStore {

    @Inject
    protected PrivateKeyRemoteEntityStoreImpl(@NonNull Application context, @NonNull OvertureRestApi overtureRestApi) {
        super(context, overtureRestApi);
    }

    @NonNull
    @Override
    public Observable<List<PrivateKey>> getPrivateKeys() {
        // The token is read each time getPrivateKeys runs, not at construction, so every call uses
        // whatever token the SDK holds at that moment. The map step calls getData() and then
        // getPrivateKeys() on each emitted response.
        return overtureRestApi
                .getPrivateKey(TallatoSDK.SDKUtility.getAuthToken())
                .compose(errorHandlingTransformer)
                .map(bmResponse -> bmResponse.getData().getPrivateKeys());
    }
}
