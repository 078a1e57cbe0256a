/*
 * Caches a user photo in an encrypted table keyed by uuid, using the auth token from
 * UserAccountDatabaseManager as the passphrase, which getInstance reloads on every call. Reading
 * and saving a photo first check TallatoSDK.isLoggedIn and return null or false without opening
 * the file when it is false. The reviewer is not stored: writes put the text null in that column,
 * and reads build the photo with a null reviewer. deleteDb removes the database file, and getData
 * runs arbitrary SQL and reports the outcome in a second cursor.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class UserPhotoDatabaseManager extends SQLiteOpenHelper {

    private static final String TAG = "UserPhotoDatabaseManager";

    private static final String USER_PHOTO_TABLE = "CachedUserPhoto";
    private static final String PHOTO_UUID = "uuid";
    private static final String PHOTO_BASE64 = "data";
    private static final String PHOTO_TIME_CREATED = "time_created";
    private static final String PHOTO_STATUS = "status";
    private static final String PHOTO_REVIEWER = "reviewer";
    private static final String PHOTO_TIME_REVIEWED = "time_reviewed";

    /**
     * uuid carries both the primary key and a UNIQUE clause with ON CONFLICT REPLACE; rows with
     * different uuids can build up, while getUserPhotoFromDB reads only the first.
     */
    private static final String CREATE_CACHED_USER_INFO_TABLE = "create table if not exists "
            + USER_PHOTO_TABLE + " ("
            + PHOTO_UUID + " TEXT PRIMARY KEY NOT NULL,"
            + PHOTO_BASE64 + " TEXT,"
            + PHOTO_TIME_CREATED + " TEXT,"
            + PHOTO_STATUS + " TEXT,"
            + PHOTO_REVIEWER + " TEXT,"
            + PHOTO_TIME_REVIEWED + " TEXT,"
            + "UNIQUE (" + PHOTO_UUID + ")" + " ON CONFLICT REPLACE" + ");";

    private static UserPhotoDatabaseManager _mDatabaseManager;
    private static final String DATABASE_NAME = ".h";
    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
    /**
     * Overwritten on every getInstance call; deleteDb checks it for null before opening the file.
     */
    private static String oauth_token;

    public static synchronized UserPhotoDatabaseManager getInstance(final Context context){

        if(_mDatabaseManager == null){
            SQLiteDatabase.loadLibs(context);
            _mDatabaseManager = new UserPhotoDatabaseManager(context);
        }
        // Refreshed on every call, so later opens use the auth token that is current at that
        // point.
        UserAccountDatabaseManager userAccountDatabaseManager = UserAccountDatabaseManager.getInstance(context);
        oauth_token = userAccountDatabaseManager.getAuthToken();

        return _mDatabaseManager;
    }

    private UserPhotoDatabaseManager(final Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_CACHED_USER_INFO_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Deletes all rows of the cached user photo table
     */
    protected void deleteAllRowFromCachedUserPhotoTable(){
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
        // A null where clause removes all rows, and no login check is made here.
        db.delete(USER_PHOTO_TABLE, null, null);
    }

    protected UserPhoto getUserPhotoFromDB() {
        // When signed out, the database is not opened at all and null is returned.
        if (!TallatoSDK.isLoggedIn()) {
            return null;
        }
        UserPhoto userPhoto = null;
        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase(oauth_token);
        Cursor cursor = db.query(USER_PHOTO_TABLE, new String[]{
                PHOTO_UUID,
                PHOTO_BASE64,
                PHOTO_TIME_CREATED,
                PHOTO_STATUS,
                PHOTO_REVIEWER,
                PHOTO_TIME_REVIEWED
        }, null, new String[] {}, null, null, null);
        // Only the first row is read, in no fixed order, and an empty table leaves the result
        // null; the reviewer column is selected but not read.
        if(cursor.moveToFirst()){
            String uuid = cursor.getString(cursor.getColumnIndex(PHOTO_UUID));
            String data = cursor.getString(cursor.getColumnIndex(PHOTO_BASE64));
            String timeCreated = cursor.getString(cursor.getColumnIndex(PHOTO_TIME_CREATED));
            String status = cursor.getString(cursor.getColumnIndex(PHOTO_STATUS));
            String timeReviewed = cursor.getString(cursor.getColumnIndex(PHOTO_TIME_REVIEWED));
            userPhoto = new UserPhoto(uuid, data, timeCreated, status, null,
                    timeReviewed);
        }
        cursor.close();

        return userPhoto;
    }

    private boolean insertOrUpdateRowInCachedUserPhotoTable(UserPhoto userPhoto) {
        // When signed out, nothing is written and false comes back, the same value a failed insert
        // gives.
        if (!TallatoSDK.isLoggedIn()) {
            return false;
        }

        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
        ContentValues values = new ContentValues();
        values.put(PHOTO_UUID, userPhoto.getUuid());
        values.put(PHOTO_BASE64, userPhoto.getData());
        values.put(PHOTO_TIME_CREATED, userPhoto.getTimeCreated());
        values.put(PHOTO_STATUS, userPhoto.getStatus());
        // The reviewer object is not serialized; the column receives the four-letter text null,
        // which getUserPhotoFromDB ignores.
        values.put(PHOTO_REVIEWER, "null");
        values.put(PHOTO_TIME_REVIEWED, userPhoto.getTimeReviewed());
        long insertUser = db.insert(USER_PHOTO_TABLE, null, values);
        return insertUser != -1;
    }

    protected boolean save(UserPhoto userPhoto){
        return _mDatabaseManager.insertOrUpdateRowInCachedUserPhotoTable(userPhoto);
    }

    /**
     * Deletes the database
     */
    protected void deleteDb(){
        try {
            // With no token loaded, the method returns before opening or deleting anything.
            if(oauth_token == null)
                return;
            SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
            String path = db.getPath();
            File file = new File(path);
            // The connection is closed before the file is deleted; failures along the way are
            // printed and swallowed.
            db.close();
            file.delete();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Index 0 is the result cursor when it has at least one row and null otherwise; index 1 is a
     * one-row cursor in column mesage with Success or the exception message, where a null message
     * becomes the text null through string concatenation.
     */
    public ArrayList<Cursor> getData(String Query) throws SQLException {
        //get writable database
        SQLiteDatabase sqlDB = this.getWritableDatabase(oauth_token);
        String[] columns = new String[] { "mesage" };
        //an array list of cursor to save two cursors one has results from the query
        //other cursor stores error message if any errors are triggered
        ArrayList<Cursor> alc = new ArrayList<>(2);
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


                // Returned open and on its first row, for the caller to close.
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
