/*
 * Keeps per-user key/value attributes in an SQLCipher-encrypted SQLite database whose password
 * comes from IdentifiersDatabaseManager. getInstance builds the shared instance and sets the
 * static password on its first call, so it must run before any instance method. The key column is
 * UNIQUE with ON CONFLICT REPLACE, which turns every insert into an upsert and keeps one row per
 * key for the auth token, last access time and sync flag. getData runs a raw SQL string and
 * returns its result cursor with a status cursor.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import co.tallato.sdk.Api.ApiUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class UserAccountDatabaseManager extends SQLiteOpenHelper {
    private static final String TAG = UserAccountDatabaseManager.class.getSimpleName();

    /**
     * Shared instance and password are static, so every caller works on the same open helper and
     * key.
     */
    private static UserAccountDatabaseManager databaseManager = null;
    private static Context mContext;
    /**
     * Schema version is taken from the SDK, so onUpgrade runs when the SDK raises it.
     */
    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
    private static String databasePassword;


    private static final String DATABASE_NAME = ".f";
    private static final String USER_ATTRIBUTES_TABLE = "UserAttributes";

    private static final String USER_ATTRIBUTES_KEY = "key";
    private static final String USER_ATTRIBUTES_VALUE = "value";

    private static final String CREATE_USER_ACCOUNT_ATTRIBUTES_TABLE = "create table if not exists " + USER_ATTRIBUTES_TABLE + " "
            + "(id INTEGER PRIMARY KEY,"
            + USER_ATTRIBUTES_KEY + " TEXT NOT NULL,"
            + USER_ATTRIBUTES_VALUE + " TEXT NOT NULL,"
            + "UNIQUE (" + USER_ATTRIBUTES_KEY + ") ON CONFLICT REPLACE);";

    public static synchronized UserAccountDatabaseManager getInstance(Context context) {

        // The application context replaces mContext on every call, while the instance and password
        // are created only on the first call; loadLibs loads SQLCipher's native libraries before
        // any database is opened.
        mContext = context.getApplicationContext();
        if (databaseManager == null) {
            SQLiteDatabase.loadLibs(context);
            databaseManager = new UserAccountDatabaseManager(context);
            databasePassword = IdentifiersDatabaseManager.getInstance(context).getAttribute("aii");
        }
        return databaseManager;
    }

    private UserAccountDatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_USER_ACCOUNT_ATTRIBUTES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "onUpgrade method is starting to upgrade v" + oldVersion + " to v" + newVersion);
    }

    /**
     * Stores the token with four random characters appended; nextInt(96) gives 0 to 95, so each
     * char is code 32 to 127. Token "abc" is saved as seven characters, and getAuthToken drops the
     * last four. The conflict clause replaces any older token row.
     */
    protected boolean insertOrUpdateAuthToken(String token) {
        SQLiteDatabase db = databaseManager.getWritableDatabase(databasePassword);
        Random generator = new Random();
        String randomCharacters = "";

        // pad the stored token with four random printable characters
        for(int i = 0; i < 4; ++i) {
            randomCharacters = randomCharacters + (char) (generator.nextInt(96) + 32);
        }
        ContentValues values = new ContentValues();
        values.put(USER_ATTRIBUTES_KEY, "oauth_token");
        values.put(USER_ATTRIBUTES_VALUE, token + randomCharacters);

        return db.insert(USER_ATTRIBUTES_TABLE, null, values) != -1;
    }

    /**
     * Returns null when no token row exists; otherwise the stored value minus its last four
     * characters.
     */
    protected String getAuthToken() {
        String token = null;
        SQLiteDatabase db = databaseManager.getReadableDatabase(databasePassword);

        Cursor c = db.query(USER_ATTRIBUTES_TABLE,
                new String[]{USER_ATTRIBUTES_VALUE},
                USER_ATTRIBUTES_KEY + "=?",
                new String[]{"oauth_token"}, null, null, null);

        if (c.moveToFirst()) {
            String tempString = c.getString(c.getColumnIndex(USER_ATTRIBUTES_VALUE));
            token = tempString.substring(0, tempString.length()-4);
        }

        c.close();
        return token;
    }

    protected void deleteAuthToken() {
        SQLiteDatabase db = databaseManager.getWritableDatabase(databasePassword);
        db.delete(USER_ATTRIBUTES_TABLE, USER_ATTRIBUTES_KEY + "=?", new String[]{"oauth_token"});
    }

    /**
     * Stored as a string via getSFromCalendar and read back with getCalendarFromS;
     * getLastAccessTime returns null until a time has been stored.
     */
    public boolean insertOrUpdateLastAccessTime(Calendar calendar) {
        SQLiteDatabase db = databaseManager.getWritableDatabase(databasePassword);

        ContentValues values = new ContentValues();
        values.put(USER_ATTRIBUTES_KEY, "last_access_time");
        values.put(USER_ATTRIBUTES_VALUE, ApiUtility.getSFromCalendar(calendar));

        return db.insert(USER_ATTRIBUTES_TABLE, null, values) != -1;
    }

    protected Calendar getLastAccessTime() {
        Calendar lastAccessTime = null;
        SQLiteDatabase db = databaseManager.getReadableDatabase(databasePassword);

        Cursor c = db.query(USER_ATTRIBUTES_TABLE,
                new String[]{USER_ATTRIBUTES_VALUE},
                USER_ATTRIBUTES_KEY + "=?",
                new String[]{"last_access_time"}, null, null, null);

        if (c.moveToFirst()) {
            lastAccessTime = ApiUtility.getCalendarFromS(c.getString(c.getColumnIndex(USER_ATTRIBUTES_VALUE)));
        }
        c.close();
        return lastAccessTime;
    }

    /**
     * The boolean is stored as 1 or 0 and kept as text by the TEXT column; getApiSyncRequired
     * reads it back with getInt and treats only 1 as true, and a missing row as false.
     */
    protected boolean insertApiSyncRequired(boolean state) {
        SQLiteDatabase db = databaseManager.getWritableDatabase(databasePassword);

        ContentValues values = new ContentValues();
        values.put(USER_ATTRIBUTES_KEY, "api_sync_required");
        values.put(USER_ATTRIBUTES_VALUE, state);

        return db.insert(USER_ATTRIBUTES_TABLE, null, values) != -1;
    }

    protected boolean getApiSyncRequired() {
        boolean requiresSync = false;
        SQLiteDatabase db = databaseManager.getReadableDatabase(databasePassword);

        Cursor c = db.query(USER_ATTRIBUTES_TABLE,
                new String[]{USER_ATTRIBUTES_VALUE},
                USER_ATTRIBUTES_KEY + "=?",
                new String[]{"api_sync_required"}, null, null, null);

        if (c.moveToFirst()) {
            int syncRequired = c.getInt(c.getColumnIndex(USER_ATTRIBUTES_VALUE));
            if (syncRequired == 1) {
                requiresSync = true;
            }
        }
        c.close();
        return requiresSync;
    }

    /**
     * Index 0 holds the query cursor, moved to its first row, or stays null when the query yields
     * no rows; index 1 holds a one-column status cursor with "Success" or the exception message.
     * The writable database is used, so modifying statements run too, and the result cursor is
     * left open for the caller.
     */
    public ArrayList<Cursor> getData(String Query){
        //get writable database
        SQLiteDatabase sqlDB = getWritableDatabase(databasePassword);
        String[] columns = new String[] {"mesage" };
        //an array list of cursor to save two cursors one has results from the query
        //other cursor stores error message if any errors are triggered
        ArrayList<Cursor> alc = new ArrayList<>(2);
        MatrixCursor statusCursor= new MatrixCursor(columns);
        alc.add(null);
        alc.add(null);

        try{
            //execute the query results will be save in Cursor c
            Cursor c = sqlDB.rawQuery(Query, null);

            //add value to the status cursor
            statusCursor.addRow(new Object[] { "Success" });
            alc.set(1,statusCursor);
            if (null != c && c.getCount() > 0) {

                alc.set(0,c); //add the cursor containing the query results
                c.moveToFirst();

                return alc ;   //return the arraylist of cursors
            }
            return alc;
        } catch (SQLException sqlEx) {
            Log.d("printing exception", sqlEx.getMessage());
            //if any exceptions are triggered save the error message to cursor an return the arraylist of cursors
            statusCursor.addRow(new Object[] { ""+sqlEx.getMessage() });
            alc.set(1,statusCursor);
            return alc;
        } catch (Exception ex) {
            Log.d("printing exception", ex.getMessage());
            //if any exceptions are triggered save the error message to cursor an return the arraylist of cursors
            statusCursor.addRow(new Object[] { ""+ex.getMessage() });
            alc.set(1,statusCursor);
            return alc;
        }
    }
}
