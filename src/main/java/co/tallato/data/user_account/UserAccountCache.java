/*
 * Stores the OAuth token and a last-access timestamp as key/value rows in one table of a
 * SQLCipher-encrypted database, which each read or write method opens with the encryption key it
 * is given. A process-wide instance is reached through getInstance(). The token is written with
 * four random characters appended, and those characters are trimmed on read. When no access time
 * exists yet, it is created and saved on the first read.
 */
package co.tallato.data.user_account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import co.tallato.data.user_account.UserAccountPersistenceContract.UserAccountEntry;
import co.tallato.data.util.Utils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

public class UserAccountCache {
    /**
     * Strings stored in the key column; each one identifies one attribute row.
     */
    private static final String LAST_ACCESS_TIME = "last_access_time";
    private static final String OAUTH_TOKEN = "oauth_token";
    /**
     * Lazily created shared instance; the Context of the first caller is the one used to build it.
     */
    @Nullable
    private static UserAccountCache INSTANCE = null;
    @NonNull
    private final UserAccountDbHelper dbHelper;

    private UserAccountCache(@NonNull Context context) {
        // SQLCipher needs its native libraries loaded before any database is opened through the
        // helper.
        SQLiteDatabase.loadLibs(context);
        this.dbHelper = new UserAccountDbHelper(context);
    }

    public static UserAccountCache getInstance(@NonNull Context context) {
        if (INSTANCE == null) {
            INSTANCE = new UserAccountCache(context);
        }
        return INSTANCE;
    }

    /**
     * Inserts the salted token under the token key. Because the key column is unique with replace
     * on conflict, saving again overwrites the previous token. Returns false only when insert
     * reports -1.
     */
    public Boolean saveOAuthToken(@NonNull String encryptionKey, @NonNull String oAuthToken) {
        SQLiteDatabase db = dbHelper.getWritableDatabase(encryptionKey);
        oAuthToken = createSaltAndAppendItToOAuthToken(oAuthToken);
        ContentValues values = new ContentValues();
        values.put(UserAccountEntry.USER_ATTRIBUTES_KEY, OAUTH_TOKEN);
        values.put(UserAccountEntry.USER_ATTRIBUTES_VALUE, oAuthToken);

        long lastInsertRecordId = db.insert(UserAccountEntry.USER_ATTRIBUTES_TABLE, null, values);
        return (lastInsertRecordId != -1);
    }

    public String getOAuthToken(@NonNull String encryptionKey) {
        SQLiteDatabase db = dbHelper.getReadableDatabase(encryptionKey);
        String oAuthToken = null;
        String[] projection = {
                UserAccountEntry.USER_ATTRIBUTES_VALUE
        };
        String queryString = UserAccountEntry.USER_ATTRIBUTES_KEY + "=?";
        String[] queryArguments = {
                OAUTH_TOKEN
        };
        final String SORT_ORDER = null;

        Cursor c = db.query(
                UserAccountEntry.USER_ATTRIBUTES_TABLE,
                projection,
                queryString,
                queryArguments,
                null, null,
                SORT_ORDER
        );

        // Only the first matching row is read; the unique key allows at most one, and null is
        // returned when none exists.
        if (c.moveToFirst()) {
            oAuthToken = c.getString(c.getColumnIndex(UserAccountEntry.USER_ATTRIBUTES_VALUE));
            // Drops the four salt characters added on save, so a stored value abcdWXYZ yields
            // abcd. This assumes the row was written by saveOAuthToken.
            oAuthToken = oAuthToken.substring(0, oAuthToken.length() - 4);
        }
        c.close();
        return oAuthToken;
    }

    private Boolean saveLastAccessTime(@NonNull String encryptionKey, @NonNull Calendar currentTimeStamp) {
        SQLiteDatabase db = dbHelper.getWritableDatabase(encryptionKey);
        ContentValues values = new ContentValues();
        values.put(UserAccountEntry.USER_ATTRIBUTES_KEY, LAST_ACCESS_TIME);
        values.put(UserAccountEntry.USER_ATTRIBUTES_VALUE, Utils.convertToString(currentTimeStamp));

        long lastInsertRecordId = db.insert(UserAccountEntry.USER_ATTRIBUTES_TABLE, null, values);
        return (lastInsertRecordId != -1);
    }

    public Calendar getLastAccessTime(@NonNull String encryptionKey) {
        SQLiteDatabase db = dbHelper.getReadableDatabase(encryptionKey);
        Calendar lastAccessTime = null;
        String lastAccessTimeString = null;
        String[] projection = {
                UserAccountEntry.USER_ATTRIBUTES_VALUE
        };
        String queryString = UserAccountEntry.USER_ATTRIBUTES_KEY + "=?";
        String[] queryArguments = {
                LAST_ACCESS_TIME
        };
        final String SORT_ORDER = null;

        Cursor c = db.query(
                UserAccountEntry.USER_ATTRIBUTES_TABLE,
                projection,
                queryString,
                queryArguments,
                null, null,
                SORT_ORDER
        );

        if (c.moveToFirst()) {
            lastAccessTimeString = c.getString(c.getColumnIndex(UserAccountEntry.USER_ATTRIBUTES_VALUE));
        }

        // With no stored value, the current time becomes the last access time and is persisted, so
        // later reads return that saved time.
        if (TextUtils.isEmpty(lastAccessTimeString)) {
            lastAccessTime = Calendar.getInstance();
            saveLastAccessTime(encryptionKey, lastAccessTime);
        } else {
            try {
                lastAccessTime = Utils.convertToCalendar(lastAccessTimeString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        c.close();
        return lastAccessTime;
    }

    /**
     * Removes every row whose key is the token key, which the unique constraint limits to one.
     */
    public boolean deleteOAuthToken(@NonNull String encryptionKey) {
        SQLiteDatabase db = dbHelper.getWritableDatabase(encryptionKey);
        String queryString = UserAccountEntry.USER_ATTRIBUTES_KEY + "=?";
        String[] queryArguments = {
                OAUTH_TOKEN
        };

        long lastInsertRecordId = db.delete(UserAccountEntry.USER_ATTRIBUTES_TABLE, queryString, queryArguments);
        return (lastInsertRecordId != -1);
    }

    /**
     * Appends four characters, each 32 plus nextInt(96), so codes run from 32 through 127. For
     * example, a draw of 33 adds 'A' (code 65).
     */
    private String createSaltAndAppendItToOAuthToken(@NonNull String oAuthToken) {
        // Random characters are taken from ASCII codes starting at 32 (space)
        int saltRange = 96;
        // Length of salt string
        int saltLength = 4;
        String salt = "";
        Random random = new Random();
        for (int i = 0; i < saltLength; i++) {
            salt += (char) (32 + random.nextInt(saltRange));
        }
        return oAuthToken + salt;
    }
}
