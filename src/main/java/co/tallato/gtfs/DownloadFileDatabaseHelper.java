package co.tallato.gtfs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Opens a downloaded GTFS SQLite file at a given path. onCreate and onUpgrade do nothing, so the
 * file is expected to already hold its schema at version 1.
 */
public class DownloadFileDatabaseHelper extends SQLiteOpenHelper {

    String dbName;
    private static String TAG = DownloadFileDatabaseHelper.class.getSimpleName();
    boolean dbExists;

    private static String DB_PATH = "";

    public DownloadFileDatabaseHelper(Context context, String dbPath) {
        super(context, dbPath, null, 1);
        // DB_PATH is static and shared by every instance, so checkDataBase uses this helper's own
        // database name instead.
        this.DB_PATH = dbPath;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i2) {

    }

    /**
     * Check whether or not database exists.
     *
     * @return <code>true</code> if exists, <code>false</code> otherwise
     */

    public boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = getDatabaseName();
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // Database does't exist
        }
        if (checkDB != null) {
            checkDB.close();
        }


        return checkDB != null;
    }

    /**
     * Get the list of expected GTFS table names, if the database holds all 17 of them
     *
     * @return An {@link ArrayList} with the table names, empty if any expected table is missing
     */
    public synchronized ArrayList<String> getAllDatabaseTables() {
        ArrayList<String> tables = new ArrayList<String>();
        // Registers this helper with the shared manager before opening, so the open/close pair
        // below goes through its counting.
        DownloadedDbsManager.initializeInstance(DownloadFileDatabaseHelper.this);
        SQLiteDatabase database = DownloadedDbsManager.getInstance().openDatabase();
        final String query = "SELECT tbl_name FROM main.sqlite_master";
        Cursor c = database.rawQuery(query, null);
        int index = c.getColumnIndex("tbl_name");
        while (c.moveToNext()) {
            tables.add(c.getString(index));
        }
        ArrayList<String> validTables = new ArrayList<String>();
        // sqlite_master also lists indexes and triggers, so every expected table name must be
        // present among its entries; otherwise an empty list is returned.
        if(tables.size() >= 17) {
            validTables.add("agency");
            validTables.add("agency_additional");
            validTables.add("feed_info");
            validTables.add("routes");
            validTables.add("stops");
            validTables.add("calendar");
            validTables.add("calendar_dates");
            validTables.add("shapes");
            validTables.add("trips");
            validTables.add("stop_times");
            validTables.add("stop_regions");
            validTables.add("regions");
            validTables.add("android_metadata");
            validTables.add("frequencies");
            validTables.add("transfers");
            validTables.add("fare_rules");
            validTables.add("fare_attributes");
        }
        if (!tables.containsAll(validTables)) {
            validTables.clear();
        }
        c.close();
        DownloadedDbsManager.getInstance().closeDatabase();
        return validTables;
    }



}
