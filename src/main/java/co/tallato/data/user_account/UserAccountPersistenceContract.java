/*
 * Names the table and column strings shared by the helper's schema and the cache's queries; the
 * outer class has a private constructor and cannot be instantiated.
 */
package co.tallato.data.user_account;

import android.provider.BaseColumns;

public final class UserAccountPersistenceContract {
    
    private UserAccountPersistenceContract() {
    }

    public static abstract class UserAccountEntry implements BaseColumns {
        static final String USER_ATTRIBUTES_TABLE = "UserAttributes";
        static final String USER_ATTRIBUTES_KEY = "key";
        static final String USER_ATTRIBUTES_VALUE = "value";
    }
}
