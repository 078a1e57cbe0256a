/*
 * Caches private key records in a local SQLCipher database, encrypted with an auth token taken
 * from UserAccountDatabaseManager. One shared instance opens the database through
 * PrivateKeyDbHelper for each operation and closes it before returning. Reads return every row,
 * writes upsert by id, and two clear methods either empty the table or delete the database file. A
 * failed open deletes the file and recreates it empty.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

public class PrivateKeyDatabaseManager {

    private static PrivateKeyDatabaseManager INSTANCE;
    @NonNull private final PrivateKeyDbHelper dbHelper;
    /**
     * Handle opened by getPrivateKeys, savePrivateKeys or delete; each of those closes it before
     * returning.
     */
    @NonNull private SQLiteDatabase db;
    private Context context;
    private final String[] projection = {
            PrivateKeyEntry.COLUMN_NAME_ENTRY_ID,
            PrivateKeyEntry.COLUMN_NAME_VALID_FROM,
            PrivateKeyEntry.COLUMN_NAME_VALID_TO,
            PrivateKeyEntry.COLUMN_NAME_ENCRYPTED_PRIVATE_KEY,
            PrivateKeyEntry.COLUMN_NAME_IV,
            PrivateKeyEntry.COLUMN_NAME_SIGNATURE_KEY_VERSION};
    /**
     * Passphrase for the encrypted database, read once in the constructor; later changes to the
     * stored auth token do not reach this instance.
     */
    @NonNull
    private String token;

    private PrivateKeyDatabaseManager(@NonNull Context context) {
        SQLiteDatabase.loadLibs(context);
        token = UserAccountDatabaseManager.getInstance(context).getAuthToken();
        this.dbHelper = new PrivateKeyDbHelper(context);
    }

    /**
     * The first caller's context is kept for the life of the singleton; contexts passed on later
     * calls are ignored.
     */
    public static synchronized PrivateKeyDatabaseManager getInstance(@NonNull Context c) {
        if (INSTANCE == null) {
            INSTANCE = new PrivateKeyDatabaseManager(c);
            INSTANCE.context = c;
        }
        return INSTANCE;
    }

    /**
     * Returns one PrivateKey per row in cursor order; an empty table gives an empty list.
     */
    public List<PrivateKey> getPrivateKeys() {
        db = getSafeDb(false);
        String query = String.format("SELECT %s FROM %s", TextUtils.join(",", projection),
                TABLE_PRIVATE_KEY);
        Cursor c = db.rawQuery(query, null);
        List<PrivateKey> keys = new ArrayList<>();
        while (c.moveToNext()) {
            String id = c.getString(c.getColumnIndex(PrivateKeyEntry.COLUMN_NAME_ENTRY_ID));
            String validFrom = c.getString(c.getColumnIndex(PrivateKeyEntry.COLUMN_NAME_VALID_FROM));
            String validTo = c.getString(c.getColumnIndex(PrivateKeyEntry.COLUMN_NAME_VALID_TO));
            String encryptedPrivateKey = c.getString(c.getColumnIndex(PrivateKeyEntry.COLUMN_NAME_ENCRYPTED_PRIVATE_KEY));
            String iv = c.getString(c.getColumnIndex(PrivateKeyEntry.COLUMN_NAME_IV));
            String signatureKeyVersion = c.getString(c.getColumnIndex(PrivateKeyEntry.COLUMN_NAME_SIGNATURE_KEY_VERSION));
            keys.add(new PrivateKey(id, validFrom, validTo, encryptedPrivateKey, iv, signatureKeyVersion));
        }
        c.close();
        db.close();
        return keys;
    }

    /**
     * replace inserts a row or overwrites one with the same id primary key, so saving a key twice
     * leaves one row; rows whose ids are not in the list are kept.
     */
    void savePrivateKeys(@NonNull List<PrivateKey> privateKeyList) {
        db = getSafeDb(true);
        for (PrivateKey aPrivateKeyList : privateKeyList) {
            ContentValues cV = new ContentValues();
            cV.put(PrivateKeyEntry.COLUMN_NAME_ENTRY_ID, aPrivateKeyList.getId());
            cV.put(PrivateKeyEntry.COLUMN_NAME_VALID_FROM, aPrivateKeyList.getValidFrom());
            cV.put(PrivateKeyEntry.COLUMN_NAME_VALID_TO, aPrivateKeyList.getValidTo());
            cV.put(PrivateKeyEntry.COLUMN_NAME_ENCRYPTED_PRIVATE_KEY, aPrivateKeyList.getEncryptedPrivateKey());
            cV.put(PrivateKeyEntry.COLUMN_NAME_IV, aPrivateKeyList.getIv());
            cV.put(PrivateKeyEntry.COLUMN_NAME_SIGNATURE_KEY_VERSION, aPrivateKeyList.getSignatureKeyVersion());
            db.replace(PrivateKeyDatabaseManager.TABLE_PRIVATE_KEY, null, cV);
        }
        db.close();
    }

    /**
     * Removes every row but keeps the file and table, so later reads find an empty table.
     */
    void delete() {
        db = getSafeDb(true);
        db.execSQL("DELETE FROM " + TABLE_PRIVATE_KEY);
        db.close();
    }

    /**
     * Closes the handle, then deletes the database file itself; any exception is printed and
     * swallowed, so callers get no failure signal.
     */
    void deleteAll(){
        try {
            SQLiteDatabase db = getSafeDb(true);
            String path = db.getPath();
            File file = new File(path);
            db.close();
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens with the cached token as passphrase; writable picks getWritableDatabase, otherwise
     * getReadableDatabase.
     */
    private SQLiteDatabase getSafeDb(boolean writable) {
        SQLiteDatabase db;
        try {
            db = writable ? dbHelper.getWritableDatabase(token) : dbHelper
                    .getReadableDatabase(token);
        } catch (SQLiteException s) {
            // Opening failed: delete the database file and open a fresh one
            INSTANCE.context.getDatabasePath(PrivateKeyDbHelper.DATABASE_NAME).delete();
            // The reopen creates a new empty database through the helper's onCreate; a second
            // SQLiteException is not caught and reaches the caller.
            db = writable ? INSTANCE.dbHelper.getWritableDatabase(token) : INSTANCE.dbHelper
                    .getReadableDatabase(token);
        }
        return db;
    }

    static final String TABLE_PRIVATE_KEY = "CachedPrivateKey";

    /**
     * Column names shared by the schema in PrivateKeyDbHelper and the queries and ContentValues
     * here, so a rename changes both.
     */
    static abstract class PrivateKeyEntry {
        static final String COLUMN_NAME_ENTRY_ID = "id";
        static final String COLUMN_NAME_VALID_FROM = "valid_from";
        static final String COLUMN_NAME_VALID_TO = "valid_to";
        static final String COLUMN_NAME_ENCRYPTED_PRIVATE_KEY = "encrypted_private_key";
        static final String COLUMN_NAME_IV = "iv";
        static final String COLUMN_NAME_SIGNATURE_KEY_VERSION = "signature_key_version";
    }
}
