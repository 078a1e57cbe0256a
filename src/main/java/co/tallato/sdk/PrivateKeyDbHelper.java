/*
 * Defines the SQLCipher open helper for the private key cache: it names the database file, fixes
 * the schema version and creates the CachedPrivateKey table on first open.
 */
package co.tallato.sdk;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

class PrivateKeyDbHelper extends SQLiteOpenHelper {
    // If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 313;
    static final String DATABASE_NAME = ".p";
    private static final String TEXT_TYPE = " TEXT";
    private static final String NOT_NULL = " NOT NULL";
    private static final String COMMA_SEP = ",";
    /**
     * Every column is TEXT; the NOT NULL id primary key is what lets replace in
     * PrivateKeyDatabaseManager overwrite a row with the same id.
     */
    private static final String CREATE_PRIVATE_KEY_TABLE =
            "CREATE TABLE IF NOT EXISTS " + PrivateKeyDatabaseManager.TABLE_PRIVATE_KEY + " (" +
                    PrivateKeyDatabaseManager.PrivateKeyEntry.COLUMN_NAME_ENTRY_ID + " TEXT PRIMARY KEY" + NOT_NULL + COMMA_SEP +
                    PrivateKeyDatabaseManager.PrivateKeyEntry.COLUMN_NAME_VALID_FROM + TEXT_TYPE + COMMA_SEP +
                    PrivateKeyDatabaseManager.PrivateKeyEntry.COLUMN_NAME_VALID_TO + TEXT_TYPE + COMMA_SEP +
                    PrivateKeyDatabaseManager.PrivateKeyEntry.COLUMN_NAME_ENCRYPTED_PRIVATE_KEY + TEXT_TYPE + COMMA_SEP +
                    PrivateKeyDatabaseManager.PrivateKeyEntry.COLUMN_NAME_IV + TEXT_TYPE + COMMA_SEP +
                    PrivateKeyDatabaseManager.PrivateKeyEntry.COLUMN_NAME_SIGNATURE_KEY_VERSION + TEXT_TYPE +
                    ");";

    PrivateKeyDbHelper(Context c) {
        super(c, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_PRIVATE_KEY_TABLE);
    }

    /**
     * A version increase runs this without touching the existing table or its rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //do nothing
    }
}
