/*
 * Opens the SQLCipher database that caches fare media, their fares and their stored values, and
 * creates all three tables on first open. Column definitions are built by joining the small type
 * fragments below. Each nested table class pairs a CREATE statement with a projection array, and
 * the local store uses those names to build queries and read cursors.
 */
package co.tallato.data.fare_medium.local;

import android.app.Application;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

@Singleton
class FareMediumDbHelper extends SQLiteOpenHelper {

    /**
     * The local store also uses this name to delete the database file when opening fails or when
     * all data is cleared.
     */
    public static final String DATABASE_NAME = ".i";
    /**
     * Passed to SQLiteOpenHelper: raising it on an existing database triggers onUpgrade instead of
     * onCreate.
     */
    private static final int DATABASE_VERSION = 313;
    /**
     * Each fragment starts with a space, so joining them yields, for example, fare_medium_uuid
     * TEXT PRIMARY KEY NOT NULL.
     */
    private static final String TEXT_TYPE = " TEXT";
    private static final String NOT_NULL = " NOT NULL";
    private static final String INTEGER = " INTEGER";
    private static final String COMMA_SEP = ",";

    @Inject
    FareMediumDbHelper(Application application) {
        super(application.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs when the database file is first created, and IF NOT EXISTS in each statement leaves
        // any existing table untouched.
        db.execSQL(FareMediumTable.CREATE_CACHED_FARE_MEDIUM_TABLE);
        db.execSQL(FareTable.CREATE_CACHED_FARES_TABLE);
        db.execSQL(StoredValueTable.CREATE_CACHED_STORED_VALUE_TABLE);
    }

    /**
     * Empty, so a version change leaves existing tables as they are, and new columns reach only
     * databases built by onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    static class FareMediumTable {
        /**
         * Listed in the table's column order and joined with commas into the SELECT used by
         * getFareMediums.
         */
        static final String[] FARE_MEDIUM_ALL_ROW_PROJECTION = new String[]{
                "fare_medium_uuid",
                "name",
                "nickname",
                "category",
                "type",
                "fare_medium_id",
                "printed_card_number",
                "barcode_payload",
                "is_active_faremedium",
                "download_time"
        };

        /**
         * download_time defaults to 0 for rows inserted without it.
         */
        static final String CREATE_CACHED_FARE_MEDIUM_TABLE =
                "CREATE TABLE IF NOT EXISTS CachedFareMedium (" +
                        "fare_medium_uuid" + TEXT_TYPE + " PRIMARY KEY" + NOT_NULL + COMMA_SEP +
                        "name" + TEXT_TYPE + COMMA_SEP +
                        "nickname" + TEXT_TYPE + COMMA_SEP +
                        "category" + TEXT_TYPE + COMMA_SEP +
                        "type" + INTEGER + COMMA_SEP +
                        "fare_medium_id" + TEXT_TYPE + COMMA_SEP +
                        "printed_card_number" + TEXT_TYPE + COMMA_SEP +
                        "barcode_payload" + TEXT_TYPE + COMMA_SEP +
                        "is_active_faremedium" + INTEGER + COMMA_SEP +
                        "download_time" + INTEGER + " DEFAULT 0" +

                        ");";

    }

    static class FareTable {

        /**
         * Rows are keyed by each fare's own uuid, and fare_medium_uuid is a plain column, so one
         * medium can have any number of fare rows.
         */
        private static final String CREATE_CACHED_FARES_TABLE =
                "CREATE TABLE IF NOT EXISTS CachedFares (" +
                        "uuid" + TEXT_TYPE + " PRIMARY KEY" + NOT_NULL + COMMA_SEP +
                        "fare_medium_uuid" + TEXT_TYPE + COMMA_SEP +
                        "name" + TEXT_TYPE + COMMA_SEP +
                        "short_description" + TEXT_TYPE + COMMA_SEP +
                        "org_id" + TEXT_TYPE + COMMA_SEP +
                        "is_active" + INTEGER + COMMA_SEP +
                        "expiration" + TEXT_TYPE +
                        ");";

        static final String[] FARE_ALL_ROW_PROJECTION = new String[]{
                "uuid",
                "fare_medium_uuid",
                "name",
                "short_description",
                "org_id",
                "is_active",
                "expiration"
        };
    }

    static class StoredValueTable {

        /**
         * fare_medium_uuid is the primary key here, so each medium has at most one stored value
         * row, and a replace overwrites it.
         */
        private static final String CREATE_CACHED_STORED_VALUE_TABLE =
                "CREATE TABLE IF NOT EXISTS CachedStoredValue (" +
                        "fare_medium_uuid" + TEXT_TYPE + " PRIMARY KEY" + NOT_NULL + COMMA_SEP +
                        "stored_value" + TEXT_TYPE +
                        ");";

        /**
         * The trailing comma is legal in a Java array initializer and adds no element.
         */
        static final String[] STORED_VALUE_PROJECTION = {
                "fare_medium_uuid",
                "stored_value",
        };
    }
}
