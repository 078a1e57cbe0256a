/*
 * Names the table and columns of the cached private key database, so the helper's CREATE
 * statement, the store's query projection and its inserts all use the same identifiers.
 */
package co.tallato.data.private_key.local;

import android.provider.BaseColumns;

class PrivateKeyPersistenceContract {
    private PrivateKeyPersistenceContract() {
    }

    abstract static class PrivateKeyEntry implements BaseColumns {
        static final String CACHED_PRIVATE_KEY_TABLE = "CachedPrivateKey";
        static final String ID = "id";
        static final String VALID_FROM = "valid_from";
        static final String VALID_TO = "valid_to";
        static final String ENCRYPTED_PRIVATE_KEY = "encrypted_private_key";
        static final String IV = "iv";
    }
}
