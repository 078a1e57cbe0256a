/*
 * Opens, and on first use creates, the SQLCipher database that holds user account attributes.
 * onCreate builds a single table with an integer id, a non-null text key and a non-null text
 * value. The key is unique with replace on conflict, so an insert for an existing key overwrites
 * that row.
 */
package co.tallato.data.user_account;

import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.data.user_account.UserAccountPersistenceContract.UserAccountEntry;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

@Singleton
class UserAccountDbHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 312;
    private static final String DATABASE_NAME = ".f";

    private static final String COMMA_SEP = ",";
    private static final String TEXT_TYPE = " TEXT";
    private static final String NOT_NULL = " NOT NULL";

    @NonNull
    private final Context context;

    @Inject
    UserAccountDbHelper(@NonNull Context context) {
        // The application context is used so the helper does not keep a reference to a short-lived
        // context such as an Activity.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context.getApplicationContext();
    }

    /**
     * IF NOT EXISTS lets the statement run without error when the table is already present.
     */
    private static final String CREATE_USER_ACCOUNT_ATTRIBUTES_TABLE =
            "CREATE TABLE IF NOT EXISTS " + UserAccountEntry.USER_ATTRIBUTES_TABLE + " (" +
                    "id INTEGER PRIMARY KEY," +
                    UserAccountEntry.USER_ATTRIBUTES_KEY + TEXT_TYPE + NOT_NULL + COMMA_SEP +
                    UserAccountEntry.USER_ATTRIBUTES_VALUE + TEXT_TYPE + NOT_NULL + COMMA_SEP +
                    "UNIQUE (" + UserAccountEntry.USER_ATTRIBUTES_KEY + ") ON CONFLICT REPLACE" +
                    ");";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_USER_ACCOUNT_ATTRIBUTES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
