/*
 * SQLCipher open helper for the notification cache database. It creates the single
 * CachedNotifications table on first open. Column names here must match the projection and
 * ContentValues keys used by NotificationLocalEntityStoreImpl, which reads and writes this table
 * by name.
 */
package co.tallato.data.notification.local;

import android.app.Application;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

@Singleton
public class NotificationDbHelper extends SQLiteOpenHelper {
    private static final String INTEGER = " INTEGER";
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    private static final String NOT_NULL = " NOT NULL";
    private static final int DATABASE_VERSION = 312;
    private static final String DATABASE_NAME = ".c";

    /**
     * id is a non-null text primary key, so each notification id has at most one row.
     * show_in_tiles and read hold 1 or 0. read is declared TEXT but the store writes integers and
     * reads them back with getInt, relying on SQLite's type conversion. IF NOT EXISTS keeps a
     * repeated create from failing.
     */
    private static final String CREATE_CACHED_NOTIFICATION_TABLE =
            "CREATE TABLE IF NOT EXISTS " + "CachedNotifications" + " (" +
                    "id" + TEXT_TYPE + " PRIMARY KEY" + NOT_NULL + COMMA_SEP +
                    "type" + TEXT_TYPE + COMMA_SEP +
                    "title" + TEXT_TYPE + COMMA_SEP +
                    "teaser" + TEXT_TYPE + COMMA_SEP +
                    "link" + TEXT_TYPE + COMMA_SEP +
                    "body" + TEXT_TYPE + COMMA_SEP +
                    "show_in_tiles" + INTEGER + COMMA_SEP +
                    "sender_uuid" + TEXT_TYPE + COMMA_SEP +
                    "recipient_uuid" + TEXT_TYPE + COMMA_SEP +
                    "time_created" + TEXT_TYPE + COMMA_SEP +
                    "time_modified" + TEXT_TYPE + COMMA_SEP +
                    "start_date" + TEXT_TYPE + COMMA_SEP +
                    "end_date" + TEXT_TYPE + COMMA_SEP +
                    "read" + TEXT_TYPE +
                    ");";

    @Inject
    NotificationDbHelper(Application application) {
        // Passes the application context, so the helper holds no shorter-lived context.
        super(application.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_CACHED_NOTIFICATION_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
