/*
 * Caches notifications in an encrypted SQLCipher database that holds one table keyed by
 * notification id, and shares a single process-wide helper. getInstance must run before any other
 * method, because it creates that helper and sets the static passphrase that every later open of
 * the database uses. Its user flag picks either the stored auth token or the client id as that
 * passphrase, and the most recent call decides it for all callers. Saving reads any existing row
 * first, so an update keeps the stored read flag. Reads rebuild Notification objects, turning the
 * stored date text back into calendars through ApiUtility.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import co.tallato.sdk.Api.ApiUtility;

import java.util.ArrayList;

import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Database for caching notification related data
 */
public final class NotificationsDatabaseManager extends SQLiteOpenHelper {

    private final static String TAG = NotificationsDatabaseManager.class.getSimpleName();

    // Database Version
    private final static int DATABASE_VERSION = TallatoSDK.getDbVersion();
    // Database Name, adding a . allows it to be hidden
    private final static String DATABASE_NAME = ".c";
    // Table name constant
    private static final String CACHED_NOTIFICATON_TABLE = "CachedNotifications";
    // Database fields
    private static final String NOTIFICATION_ID = "id";
    private static final String NOTIFICATION_BODY = "body";
    private static final String NOTIFICATION_TITLE = "title";
    private static final String NOTIFICATION_END_DATE = "end_date";
    private static final String NOTIFICATION_USER_UUID = "user_uuid";
    private static final String NOTIFICATION_TIME_CREATED = "time_created";
    private static final String NOTIFICATION_TEASTER = "teaser";
    private static final String NOTIFICATION_LINK = "link";
    private static final String NOTIFICATION_TIME_MODIFIED = "time_modified";
    private static final String NOTIFICATION_CLIENT_ID = "client_id";
    private static final String NOTIFICATION_TYPE = "type";
    private static final String NOTIFICATION_START_DATE = "start_date";
    private static final String NOTIFICATION_READ = "read";
    private static final String NOTIFICATION_SHOW_IN_TILES = "show_in_tiles";

    // String for creating cached notifications table
    private static final String CREATE_CACHED_NOTIFICATION_TABLE = "create table if not exists "
            + CACHED_NOTIFICATON_TABLE + " ("
        + NOTIFICATION_ID + " TEXT PRIMARY KEY NOT NULL,"
        + NOTIFICATION_BODY + " TEXT,"
        + NOTIFICATION_TITLE + " TEXT,"
        + NOTIFICATION_END_DATE + " TEXT,"
        + NOTIFICATION_USER_UUID + " TEXT,"
        + NOTIFICATION_TIME_CREATED + " TEXT,"
        + NOTIFICATION_TEASTER + " TEXT,"
        + NOTIFICATION_LINK + " TEXT,"
        + NOTIFICATION_TIME_MODIFIED + " TEXT,"
        + NOTIFICATION_CLIENT_ID  + " TEXT,"
        + NOTIFICATION_TYPE + " TEXT,"
        + NOTIFICATION_START_DATE + " TEXT,"
        + NOTIFICATION_READ + " TEXT,"
        + NOTIFICATION_SHOW_IN_TILES + " TEXT);";

    /**
     * The passphrase given to SQLCipher on every getReadableDatabase or getWritableDatabase call.
     * It is static, so all callers share it, and each getInstance call replaces it.
     */
    private static String oauth_token;
    private static NotificationsDatabaseManager _mDatabaseManager;

    /**
     * Creates the helper only once, and loads the SQLCipher native libraries before constructing
     * it, because SQLCipher needs them before any database opens. It resets the passphrase on
     * every call. Example: getInstance(ctx, true) followed by getInstance(ctx, false) leaves the
     * client id as the key for all later queries, including queries made through the reference
     * returned by the first call. Synchronization keeps two threads from creating two helpers.
     */
    public static synchronized NotificationsDatabaseManager getInstance(Context context, boolean user) {
        if (_mDatabaseManager == null) {
            SQLiteDatabase.loadLibs(context);
            _mDatabaseManager = new NotificationsDatabaseManager(context);
        }

        if (user) {
            oauth_token = UserAccountDatabaseManager.getInstance(context).getAuthToken();
        } else {
            oauth_token = TallatoSDK.SDKUtility.getClientId();
        }

        return _mDatabaseManager;
    }

    /**
     * Private, so instances are only created through getInstance.
     */
    private NotificationsDatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created.
        db.execSQL(CREATE_CACHED_NOTIFICATION_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs, so the table and its rows stay as they are when the version changes.
        Log.v(TAG, "onUpgrade method is starting to upgrade v" + oldVersion + " to v" + newVersion);
    }

    /**
     * Writes every field of the notification under its id, and converts each calendar to a string
     * with ApiUtility.getSFromCalendar. The earlier row is read first for two reasons. Whether it
     * exists decides between update and insert. Its read flag is also carried over, so saving a
     * fresh copy does not unmark a notification that was already read. New rows start unread.
     */
    private boolean insertOrUpdateNotificationRow(Notification notification) {
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);

        Notification old = getNotificationById(notification.getId());
        ContentValues contentValues = new ContentValues();
        contentValues.put(NOTIFICATION_ID, notification.getId());
        contentValues.put(NOTIFICATION_BODY, notification.getBody());
        contentValues.put(NOTIFICATION_TITLE, notification.getTitle());
        contentValues.put(NOTIFICATION_END_DATE, ApiUtility.getSFromCalendar(notification.getEnd_date()));
        contentValues.put(NOTIFICATION_USER_UUID, notification.getUser_uuid());
        contentValues.put(NOTIFICATION_TIME_CREATED, ApiUtility.getSFromCalendar(notification.getTime_created()));
        contentValues.put(NOTIFICATION_TEASTER, notification.getTeaser());
        contentValues.put(NOTIFICATION_LINK, notification.getLink());
        contentValues.put(NOTIFICATION_TIME_MODIFIED, ApiUtility.getSFromCalendar(notification.getTime_modified()));
        contentValues.put(NOTIFICATION_CLIENT_ID, notification.getClient_id());
        contentValues.put(NOTIFICATION_TYPE, notification.getType());
        contentValues.put(NOTIFICATION_START_DATE, ApiUtility.getSFromCalendar(notification.getStart_date()));
        contentValues.put(NOTIFICATION_READ, old != null ? old.getRead() : false);
        contentValues.put(NOTIFICATION_SHOW_IN_TILES, notification.getShowInTiles());


        if(old != null) {
            // Update
            return db.update(CACHED_NOTIFICATON_TABLE, contentValues, NOTIFICATION_ID + "=?", new String[] {notification.getId()}) != -1;
        }
        else {
            // Insert
            return db.insert(CACHED_NOTIFICATON_TABLE, null, contentValues) != -1;

        }

    }

    /**
     * Changes only the read column of the row with this notification's id. If no row has that id,
     * nothing is written and no error is raised.
     */
    protected void updateReadStatus(Notification notification, boolean read) {
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);

        ContentValues contentValues = new ContentValues();
        contentValues.put(NOTIFICATION_READ, read);

        db.update(CACHED_NOTIFICATON_TABLE, contentValues, NOTIFICATION_ID + "=?", new String[] {notification.getId()});
    }

    /**
     * Calls through the shared singleton, so the save always uses the shared helper and the
     * current passphrase.
     */
    protected boolean save(Notification notification) {
        return _mDatabaseManager.insertOrUpdateNotificationRow(notification);
    }

    /**
     * Returns every cached notification sorted by start_date in descending order. The column is
     * TEXT, so the rows are ordered by comparing the stored date strings. An empty table gives an
     * empty list.
     */
    protected ArrayList<Notification> getCachedNotificationsFromDB() {
        Log.v(TAG, "Getting all notifications from DB");

        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase(oauth_token);
        Cursor cursor = db.query(CACHED_NOTIFICATON_TABLE, null, null, null, null, null, NOTIFICATION_START_DATE + " DESC");
        ArrayList<Notification> notifications = new ArrayList<Notification>();

        // moveToFirst returns false on an empty cursor, which skips the loop. Otherwise each row
        // becomes a Notification until the cursor moves past the last row.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                // The read and show_in_tiles values are read back as ints, and only 1 counts as
                // true.
                Notification notification = new Notification(
                        cursor.getString(cursor.getColumnIndex(NOTIFICATION_ID)),
                        cursor.getString(cursor.getColumnIndex(NOTIFICATION_BODY)),
                        cursor.getString(cursor.getColumnIndex(NOTIFICATION_TITLE)),
                        ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_END_DATE))),
                        cursor.getString(cursor.getColumnIndex(NOTIFICATION_USER_UUID)),
                        ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_TIME_CREATED))),
                        cursor.getString(cursor.getColumnIndex(NOTIFICATION_TEASTER)),
                        cursor.getString(cursor.getColumnIndex(NOTIFICATION_LINK)),
                        ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_TIME_MODIFIED))),
                        cursor.getString(cursor.getColumnIndex(NOTIFICATION_CLIENT_ID)),
                        cursor.getString(cursor.getColumnIndex(NOTIFICATION_TYPE)),
                        ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_START_DATE))),
                        cursor.getInt(cursor.getColumnIndex(NOTIFICATION_READ)) == 1,
                        cursor.getInt(cursor.getColumnIndex(NOTIFICATION_SHOW_IN_TILES)) == 1

                );

                notifications.add(notification);
                cursor.moveToNext();
            }
        }

        // The cursor is closed once every row has been copied into the list.
        cursor.close();
        return notifications;
    }

    /**
     * Returns the notification with the given id, or null when no row matches. The primary key
     * allows at most one match, so only the first row is read.
     */
    private Notification getNotificationById(String notificationID) {

        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase(oauth_token);
        Cursor cursor = db.query(CACHED_NOTIFICATON_TABLE, null, NOTIFICATION_ID + "=?", new String[] {notificationID}, null, null, null);

        Notification notification = null;
        if (cursor.moveToFirst()) {
            notification = new Notification(
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_ID)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_BODY)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TITLE)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_END_DATE))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_USER_UUID)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_TIME_CREATED))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TEASTER)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_LINK)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_TIME_MODIFIED))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_CLIENT_ID)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TYPE)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_START_DATE))),
                    cursor.getInt(cursor.getColumnIndex(NOTIFICATION_READ)) == 1,
                    cursor.getInt(cursor.getColumnIndex(NOTIFICATION_SHOW_IN_TILES)) == 1
            );
        }

        cursor.close();
        return notification;
    }

    /**
     * Runs the same start_date descending query as getCachedNotificationsFromDB but builds only
     * the first row. The result is the row whose start_date text sorts highest, or null when the
     * table is empty.
     */
    protected Notification getNewestNotification() {

        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase(oauth_token);
        Cursor cursor = db.query(CACHED_NOTIFICATON_TABLE, null, null, null, null, null, NOTIFICATION_START_DATE + " DESC");

        Notification notification = null;
        if (cursor.moveToFirst()  && !cursor.isAfterLast()) {
            notification = new Notification(
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_ID)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_BODY)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TITLE)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_END_DATE))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_USER_UUID)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_TIME_CREATED))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TEASTER)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_LINK)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_TIME_MODIFIED))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_CLIENT_ID)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TYPE)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_START_DATE))),
                    cursor.getInt(cursor.getColumnIndex(NOTIFICATION_READ)) == 1,
                    cursor.getInt(cursor.getColumnIndex(NOTIFICATION_SHOW_IN_TILES)) == 1
            );
        }

        cursor.close();
        return notification;
    }

    /**
     * Deletes the row whose id matches. A notification that is not cached leaves the table
     * unchanged.
     */
    protected void delete(Notification notification) {
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);

        db.delete(CACHED_NOTIFICATON_TABLE, NOTIFICATION_ID + "=?", new String[] {notification.getId()});
    }

    public void deleteDb() {
    }

    /**
     * Deletes every row but keeps the table, so later saves can insert without creating it again.
     * An SQLiteException from opening the database or from the delete is printed and otherwise
     * swallowed.
     */
    protected void clearNotifcationsDB() {
        try{

            SQLiteDatabase db= _mDatabaseManager.getWritableDatabase(oauth_token);
            db.delete(CACHED_NOTIFICATON_TABLE, null, null);

        }catch(SQLiteException se ){
            se.printStackTrace();

        }

    }

    /**
     * Runs any SQL string and returns two cursors. Index 0 holds the result rows, or stays null
     * when the query returns none. Index 1 is a one-column status cursor holding either "Success"
     * or the exception message.
     */
    public ArrayList<Cursor> getData(String Query){
        //get writable database
        SQLiteDatabase sqlDB = this.getWritableDatabase(oauth_token);
        String[] columns = new String[] { "mesage" };
        //an array list of cursor to save two cursors one has results from the query
        //other cursor stores error message if any errors are triggered
        ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
        MatrixCursor statusCursor= new MatrixCursor(columns);
        // Both slots start as null so that the set calls below can address index 0 and index 1.
        alc.add(null);
        alc.add(null);


        try{
            Cursor c = sqlDB.rawQuery( Query, null );
            //add value to the status cursor
            statusCursor.addRow(new Object[] { "Success" });


            alc.set(1,statusCursor);
            if (null != c && c.getCount() > 0) {


                alc.set(0,c);
                // The result cursor is moved to its first row and left open for the caller.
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
