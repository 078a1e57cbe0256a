package co.tallato.data.authentication.local;

import javax.inject.Inject;

/**
 * Keeps nothing: the SDK stores the token and the user.
 */
public class AuthenticationLocalEntityStoreImpl implements AuthenticationLocalEntityStore {

    /**
     * An empty injectable constructor lets Dagger build this store with no dependencies.
     */
    @Inject
    public AuthenticationLocalEntityStoreImpl() {
    }
}
