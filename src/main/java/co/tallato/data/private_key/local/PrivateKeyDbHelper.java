/*
 * Opens, and creates when needed, the SQLCipher database that caches private keys. The database
 * holds one table whose column names come from the persistence contract.
 */
package co.tallato.data.private_key.local;

import android.app.Application;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

@Singleton
class PrivateKeyDbHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 312;
    private static final String NOT_NULL = " NOT NULL";
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    static final String DATABASE_NAME = ".p";

    /**
     * Cached Private Key table
     * Contains information about cached private key
     */
    private static final String CREATE_PRIVATE_KEY_TABLE =
            "CREATE TABLE IF NOT EXISTS " + PrivateKeyPersistenceContract.PrivateKeyEntry.CACHED_PRIVATE_KEY_TABLE + " (" +
                    PrivateKeyPersistenceContract.PrivateKeyEntry.ID + TEXT_TYPE + " PRIMARY KEY" + NOT_NULL + COMMA_SEP +
                    PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_FROM + TEXT_TYPE + COMMA_SEP +
                    PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_TO + TEXT_TYPE + COMMA_SEP +
                    PrivateKeyPersistenceContract.PrivateKeyEntry.ENCRYPTED_PRIVATE_KEY + TEXT_TYPE + COMMA_SEP +
                    PrivateKeyPersistenceContract.PrivateKeyEntry.IV + TEXT_TYPE + COMMA_SEP +
                    "UNIQUE (" + PrivateKeyPersistenceContract.PrivateKeyEntry.ID + ") ON CONFLICT REPLACE" +
                    ");";

    @Inject
    PrivateKeyDbHelper(Application application) {
        // Passes the application context, no cursor factory, and the class's name and version
        // constants.
        super(application.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this statement harmless when the table is already present. The
        // UNIQUE clause on id with ON CONFLICT REPLACE makes a second insert with the same id
        // replace the earlier row instead of failing: saving key k1 twice leaves one row that
        // holds the later values.
        db.execSQL(CREATE_PRIVATE_KEY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
