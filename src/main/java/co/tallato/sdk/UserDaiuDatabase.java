/*
 * Stores two values, a token and a last-access time, as rows of one key-value table in a file
 * encrypted with SQLCipher. getInstance loads the native libraries, builds the single shared
 * helper and reads its passphrase from IdentifiersDatabaseManager once. Every other method opens
 * the file through that static helper with that passphrase, so getInstance must run first. Each
 * write is a plain insert that the table's unique key turns into a replacement, and each read
 * queries one key and returns null when it is absent. getData runs arbitrary SQL and reports
 * success or failure in a second cursor.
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

final class UserDaiuDatabase extends SQLiteOpenHelper {

    private static final String TAG = UserDaiuDatabase.class.getSimpleName();
    private static final String USER_DAIU_TABLE = "USER_DAIU";

    private static final String USER_DAIU_KEY = "key";
    private static final String USER_DAIU_VALUE = "value";

    /**
     * The UNIQUE key with ON CONFLICT REPLACE keeps one row per key: inserting daiu_token a second
     * time removes the old row and writes the new one, so the insert methods do not fail on a
     * duplicate key.
     */
    private static final String CREATE_USER_DAIU_TABLE = "create table if not exists "
            + USER_DAIU_TABLE + " ("
            + "id INTEGER PRIMARY KEY,"
            + USER_DAIU_KEY + " TEXT NOT NULL,"
            + USER_DAIU_VALUE + " TEXT NOT NULL,"
            + "UNIQUE (" + USER_DAIU_KEY + ")" + " ON CONFLICT REPLACE" + ");";

    private static UserDaiuDatabase _mDatabaseManager;
    private static final String DATABASE_NAME = ".z";

    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
    /**
     * Passphrase for the encrypted file, set only when the first getInstance call builds the
     * helper and not refreshed afterwards.
     */
    private static String accountId;

    public static UserDaiuDatabase getInstance(final Context context){
        if(_mDatabaseManager==null){
            // SQLCipher must load its native libraries before any encrypted database is created or
            // opened.
            SQLiteDatabase.loadLibs(context);
            _mDatabaseManager = new UserDaiuDatabase(context);
            IdentifiersDatabaseManager identifiersDatabaseManager = IdentifiersDatabaseManager.getInstance(context);
            accountId = identifiersDatabaseManager.getAttribute("aii");
        }
        return _mDatabaseManager;
    }
    private UserDaiuDatabase(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        Log.d(TAG,"onCreate UserDAIUDatabase");
        db.execSQL(CREATE_USER_DAIU_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    protected boolean insertOrUpdateDAIUToken(String daiuToken){
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(accountId);
        Random random = new Random();
        String randomString = "";
        // four random printable characters are appended and stripped again on read
        for (int i = 0; i < 4; i++) {
            // nextInt(96) yields 0 to 95, so each character code lies between 32 and 127
            // inclusive; a draw of 33 gives 65, the letter A.
            char c = (char)(random.nextInt(96) + 32);
            randomString += c;
        }
        ContentValues values = new ContentValues();
        values.put(USER_DAIU_KEY, "daiu_token");
        values.put(USER_DAIU_VALUE, daiuToken + randomString);
        long insertApp = db.insert(USER_DAIU_TABLE, null, values);
        return insertApp != -1;
    }

    public String getDAIUToken(){

        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase(accountId);
        Cursor attributesCursor = db.query(USER_DAIU_TABLE,
                new String[]{USER_DAIU_VALUE},
                USER_DAIU_KEY + "=?",
                new String[]{"daiu_token"},
                null, null, null);
        String dailyToken = null;

        // An absent row, for example after deleteAuthToken, leaves the result null.
        if(attributesCursor.moveToFirst()) {
            String token = attributesCursor.getString(attributesCursor
                    .getColumnIndex(USER_DAIU_VALUE));
            // Assumes the value came from insertOrUpdateDAIUToken: a token abc stored with its
            // tail has length 7, and substring(0, 3) returns abc.
            dailyToken = token.substring(0, token.length() - 4);
        }
        attributesCursor.close();

        return dailyToken;
    }

    protected void deleteAuthToken(){
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(accountId);
        // Removes only the token row; the last_access_time row is kept.
        db.delete(USER_DAIU_TABLE, USER_DAIU_KEY + "=?",
                new String[]{"daiu_token"});
    }

    protected boolean insertOrUpdateLastAccessTime(Calendar time){
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(accountId);
        ContentValues values = new ContentValues();
        values.put(USER_DAIU_KEY, "last_access_time");
        // The Calendar is stored as the string from ApiUtility.getSFromCalendar, and
        // getLastAccessTime parses it with getCalendarFromS, so those two must use the same
        // format.
        values.put(USER_DAIU_VALUE, ApiUtility.getSFromCalendar(time));
        long insertApp = db.insert(USER_DAIU_TABLE, null, values);
        return insertApp != -1;
    }

    protected Calendar getLastAccessTime(){
        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase(accountId);
        Cursor attributesCursor = db.query(USER_DAIU_TABLE,
                new String[]{USER_DAIU_VALUE},
                USER_DAIU_KEY + "=?",
                new String[]{"last_access_time"},
                null, null, null);

        Calendar lastAccessTime = null;
        // Stays null if no time was ever saved.
        if(attributesCursor.moveToFirst()) {
            String lastAccessTimeString = attributesCursor.getString(attributesCursor
                    .getColumnIndex(USER_DAIU_VALUE));
            lastAccessTime = ApiUtility.getCalendarFromS(lastAccessTimeString);
        }

        attributesCursor.close();

        return lastAccessTime;
    }

    /**
     * Runs any SQL text and returns two slots: index 0 is the result cursor when it has at least
     * one row and null otherwise, and index 1 is a one-row cursor in column mesage holding Success
     * or the exception message. Errors from the query are caught here; only a failure while
     * opening the database escapes.
     */
    public ArrayList<Cursor> getData(String Query){
        //get writable database
        SQLiteDatabase sqlDB = this.getWritableDatabase(accountId);
        String[] columns = new String[] { "mesage" };
        //an array list of cursor to save two cursors one has results from the query
        //other cursor stores error message if any errors are triggered
        ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
        MatrixCursor statusCursor= new MatrixCursor(columns);
        alc.add(null);
        alc.add(null);


        try{
            //execute the query results will be save in Cursor c
            Cursor c = sqlDB.rawQuery( Query , null);


            //add value to the status cursor
            statusCursor.addRow(new Object[] { "Success" });

            alc.set(1,statusCursor);
            if (null != c && c.getCount() > 0) {


                // The cursor goes back open and on its first row, so closing it falls to the
                // caller.
                alc.set(0,c);
                c.moveToFirst();

                return alc ;
            }
            return alc;
        } catch(SQLException sqlEx){
            Log.d("printing exception", sqlEx.getMessage());
            //if any exceptions are triggered save the error message to cursor an return the arraylist
            statusCursor.addRow(new Object[] { ""+sqlEx.getMessage() });
            alc.set(1,statusCursor);
            return alc;
        } catch(Exception ex){
            Log.d("printing exception", ex.getMessage());

            //if any exceptions are triggered save the error message to cursor an return the arraylist
            statusCursor.addRow(new Object[] { ""+ex.getMessage() });
            alc.set(1,statusCursor);
            return alc;
        }


    }
}
