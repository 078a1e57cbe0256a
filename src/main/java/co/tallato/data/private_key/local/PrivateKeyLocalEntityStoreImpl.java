/*
 * Stores and reads private keys in a local SQLCipher database, turning rows into PrivateKey
 * objects and back. It calls open(), the database field and mapToList, none of which are declared
 * in this class. onOpenRequested assigns database from the helper, opened with the SDK auth token.
 * Reads are deferred until subscription, while saves write as soon as they are called and then
 * emit the list they were given.
 */
package co.tallato.data.private_key.local;

import android.app.Application;
import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import co.tallato.data.data_store.local.SQLCipherLocalStore;
import co.tallato.domain.model.private_key.PrivateKey;
import co.tallato.sdk.TallatoSDK;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.Cursor;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class PrivateKeyLocalEntityStoreImpl extends SQLCipherLocalStore implements PrivateKeyLocalEntityStore {

    @NonNull
    private final PrivateKeyDbHelper dbHelper;
    /**
     * Holds the row mapper as a Func1 so it can be handed to mapToList. It is bound to
     * mapCursorToPrivateKey in the constructor.
     */
    @NonNull
    private Func1<Cursor, PrivateKey> privateKeyMapperFunction;
    /**
     * The five columns read back, joined into the SELECT by getPrivateKeys. A column left out here
     * would not be found by the mapper's lookups.
     */
    private final String[] projection = {
            PrivateKeyPersistenceContract.PrivateKeyEntry.ID,
            PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_FROM,
            PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_TO,
            PrivateKeyPersistenceContract.PrivateKeyEntry.ENCRYPTED_PRIVATE_KEY,
            PrivateKeyPersistenceContract.PrivateKeyEntry.IV
    };

    @Inject
    PrivateKeyLocalEntityStoreImpl(@NonNull Application application, @NonNull PrivateKeyDbHelper dbHelper) {
        super(application.getApplicationContext());
        this.dbHelper = dbHelper;
        this.privateKeyMapperFunction = this::mapCursorToPrivateKey;
    }

    /**
     * Looks each column up by name rather than by position, so the mapper does not depend on the
     * order of projection.
     */
    private PrivateKey mapCursorToPrivateKey(Cursor cursor) {

        String id = cursor.getString(cursor.getColumnIndex(PrivateKeyPersistenceContract.PrivateKeyEntry.ID));
        String validFrom = cursor.getString(cursor.getColumnIndex(PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_FROM));
        String validTo = cursor.getString(cursor.getColumnIndex(PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_TO));
        String encryptedPrivateKey = cursor.getString(cursor.getColumnIndex(PrivateKeyPersistenceContract.PrivateKeyEntry.ENCRYPTED_PRIVATE_KEY));
        String iv = cursor.getString(cursor.getColumnIndex(PrivateKeyPersistenceContract.PrivateKeyEntry.IV));

        return new PrivateKey(id, validFrom, validTo, encryptedPrivateKey, iv);
    }

    @Override
    @NonNull
    public Observable<List<PrivateKey>> getPrivateKeys() {
        // The query text is built at call time. The database is opened and queried only when the
        // Observable is subscribed, inside fromCallable, so each subscription runs a fresh read.
        String query = String.format("SELECT %s FROM %s", TextUtils.join(",", projection), PrivateKeyPersistenceContract.PrivateKeyEntry.CACHED_PRIVATE_KEY_TABLE);
        return Observable.fromCallable(() -> {
            open();
            Cursor cursor = database.rawQuery(query, null);
            return mapToList(cursor, privateKeyMapperFunction);
        });
    }

    @NonNull
    @Override
    public Observable<List<PrivateKey>> savePrivateKeys(@NonNull List<PrivateKey> privateKeys) {
        // Unlike getPrivateKeys, this opens the database and inserts immediately at call time,
        // before any subscriber exists, and the returned Observable just emits the input list. An
        // empty list writes nothing and emits an empty list. Because the table replaces a row on a
        // duplicate id, saving a key again updates it rather than adding a row.
        open();
        for (PrivateKey privateKey : privateKeys) {
            ContentValues contentValues = new ContentValues();

            contentValues.put(PrivateKeyPersistenceContract.PrivateKeyEntry.ID, privateKey.getId());
            contentValues.put(PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_FROM, privateKey.getValidFrom());
            contentValues.put(PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_TO, privateKey.getValidTo());
            contentValues.put(PrivateKeyPersistenceContract.PrivateKeyEntry.ENCRYPTED_PRIVATE_KEY, privateKey.getEncryptedPrivateKey());
            contentValues.put(PrivateKeyPersistenceContract.PrivateKeyEntry.IV, privateKey.getIv());
            database.insert(PrivateKeyPersistenceContract.PrivateKeyEntry.CACHED_PRIVATE_KEY_TABLE, null, contentValues);
        }

        return Observable.just(privateKeys);
    }

    @Override
    protected void onOpenRequested() {
        // Opens the database writable with the SDK auth token as its SQLCipher passphrase, so the
        // same token must be supplied on every later open of this file.
        database = dbHelper.getWritableDatabase(TallatoSDK.SDKUtility.getAuthToken());
    }

    @Override
    protected void deleteAll() {
        try {
            // Opens the database first so its path can be read, and closes the handle before the
            // file is removed. Any exception is printed and swallowed, so callers see no failure.
            open();
            String dbPath = database.getPath();
            File dbFile = new File(dbPath);
            database.close();
            dbFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
