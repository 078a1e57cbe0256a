package co.tallato.gtfs;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Shares one open connection to a downloaded database among its users, and closes it when the last
 * of them is done.
 */
public class DownloadedDbsManager {

    private static DownloadedDbsManager instance;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;
    /**
     * Counts openDatabase calls not yet matched by closeDatabase; the connection is open while
     * this is above zero.
     */
    private int openCounter;

    /**
     * The helper is taken only while no connection is open, so a database in use is not swapped.
     */
    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DownloadedDbsManager();
        }
        if (instance.openCounter == 0) {
            instance.helper = helper;
        }
    }

    /**
     * Throws until initializeInstance has been called at least once.
     */
    public static synchronized DownloadedDbsManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DownloadedDbsManager.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) first.");
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        openCounter++;
        if (openCounter == 1) {
            // Only the first opener creates the connection, and later openers share it.
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        openCounter--;
        // The connection closes only when the last user leaves, so each openDatabase needs exactly
        // one closeDatabase.
        if (openCounter == 0) {
            database.close();
        }
    }
}
