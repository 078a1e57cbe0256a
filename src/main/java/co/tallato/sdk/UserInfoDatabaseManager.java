/*
 * Caches the signed-in user's profile in an encrypted table keyed by uuid, opened with the auth
 * token from UserAccountDatabaseManager as passphrase. getInstance builds the shared helper once
 * but reloads that token on every call, so the methods use whatever token was current at the
 * latest fetch. saveUser clears the table before inserting, so afterwards the table holds only
 * that user, and getUserFromDB rebuilds a User from the first row. The first_name and last_name
 * columns are added by ALTER TABLE both in onCreate and, for old versions, in onUpgrade, so new
 * and upgraded files end with the same columns.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.user.DeviceAppInstallation;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import org.json.JSONException;

public final class UserInfoDatabaseManager extends SQLiteOpenHelper{


    private static final String TAG = UserInfoDatabaseManager.class.getSimpleName();
    private static final String CACHED_USER_INFO_TABLE = "CachedUserInfo";
    private static final String USER_UUID = "uuid";
    private static final String USER_USERNAME = "username";
    private static final String USER_EMAIL = "email";
    private static final String USER_FULL_NAME = "full_name";
    private static final String USER_LAST_LOGIN_TIME = "last_login_time";
    private static final String USER_MOBILE = "mobile";
    private static final String USER_TOTAL_LOGINS = "total_logins";
    private static final String USER_TIMEZONE = "timezone";
    private static final String USER_URL = "url";
    private static final String USER_CLASS_TYPE = "class_type";
    private static final String USER_STATUS = "status";
    private static final String USER_TYPE = "type";
    private static final String USER_TIME_CREATED = "time_created";
    private static final String USER_TIME_MODIFIED = "time_modified";
    private static final String USER_FIRST_NAME = "first_name";
    private static final String USER_LAST_NAME = "last_name";

    /**
     * The base schema lacks first_name and last_name; those come only from ADD_FIRST_NAME and
     * ADD_LAST_NAME. uuid is a plain primary key with no conflict clause, so inserting a uuid that
     * is already present fails instead of replacing the row.
     */
    private static final String CREATE_CACHED_USER_INFO_TABLE = "create table if not exists "
            + CACHED_USER_INFO_TABLE + " ("
            + USER_UUID + " TEXT PRIMARY KEY NOT NULL,"
            + USER_USERNAME + " TEXT,"
            + USER_EMAIL + " TEXT,"
            + USER_FULL_NAME + " TEXT,"
            + USER_LAST_LOGIN_TIME + " TEXT,"
            + USER_MOBILE + " TEXT,"
            + USER_TOTAL_LOGINS + " INTEGER,"
            + USER_TIMEZONE + " TEXT,"
            + USER_URL + " TEXT,"
            + USER_CLASS_TYPE + " TEXT,"
            + USER_STATUS + " TEXT,"
            + USER_TYPE + " TEXT,"
            + USER_TIME_CREATED + " TEXT,"
            + USER_TIME_MODIFIED + " TEXT"
            + ");";

    /**
     * Adding a column that already exists raises an error, which is why onUpgrade wraps these
     * statements in a try.
     */
    private static final String ADD_FIRST_NAME = "ALTER TABLE "
            + CACHED_USER_INFO_TABLE + " ADD "
            + USER_FIRST_NAME + " TEXT;";

    private static final String ADD_LAST_NAME = "ALTER TABLE "
            + CACHED_USER_INFO_TABLE + " ADD "
            + USER_LAST_NAME + " TEXT;";

    private static UserInfoDatabaseManager _mDatabaseManager;
    private static final String DATABASE_NAME = ".g";
    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
    /**
     * Overwritten on every getInstance call, so the methods open the file with the token read by
     * the most recent call.
     */
    private static String oauth_token;

    /**
     * Synchronized so that two threads cannot both build the helper; the native libraries are
     * loaded before the first construction.
     */
    public static synchronized UserInfoDatabaseManager getInstance(final Context context){

        if(_mDatabaseManager == null){
            SQLiteDatabase.loadLibs(context);
            _mDatabaseManager = new UserInfoDatabaseManager(context);
        }

        // Runs on every call, not only the first, so the passphrase tracks the current auth token.
        UserAccountDatabaseManager userAccountDatabaseManager = UserAccountDatabaseManager.getInstance(context);
        oauth_token = userAccountDatabaseManager.getAuthToken();

        return _mDatabaseManager;
    }

    private UserInfoDatabaseManager(final Context context){
        // The version comes from TallatoSDK, so onUpgrade runs whenever that shared value rises.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Fresh installs get the full column set by creating the base table and then applying the
        // same two ALTER statements that onUpgrade uses.
        db.execSQL(CREATE_CACHED_USER_INFO_TABLE);
        db.execSQL(ADD_FIRST_NAME);
        db.execSQL(ADD_LAST_NAME);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Log.d(TAG, "onUpgrade method is starting to upgrade v" + oldVersion + " to v" + newVersion);
        // Files from versions below 313 lack the two name columns and get them here; a failure,
        // such as a column already being present, is printed and the upgrade carries on.
        if(oldVersion < 313) {
            try {
                db.execSQL(ADD_FIRST_NAME);
                db.execSQL(ADD_LAST_NAME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null where clause deletes every row.
     */
    protected void deleteAllRowFromCachedUserInfoTable(){
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
        db.delete(CACHED_USER_INFO_TABLE, null, null);
    }

    /**
     * Returns null when the table is empty; otherwise only the first row is read, with no
     * ordering, so the table is expected to hold a single user.
     */
    public User getUserFromDB() {
        User user = null;
        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase(oauth_token);
        Cursor cursor = db.query(CACHED_USER_INFO_TABLE, new String[]{
                USER_UUID,
                USER_USERNAME,
                USER_EMAIL,
                USER_FULL_NAME,
                USER_LAST_LOGIN_TIME,
                USER_MOBILE,
                USER_TOTAL_LOGINS,
                USER_TIMEZONE,
                USER_URL,
                USER_CLASS_TYPE,
                USER_STATUS,
                USER_TYPE,
                USER_TIME_CREATED,
                USER_TIME_MODIFIED,
                USER_FIRST_NAME,
                USER_LAST_NAME
        }, null, new String[] {}, null, null, null);
        if(cursor.moveToFirst()){
            String uuid = cursor.getString(cursor.getColumnIndex(USER_UUID));
            String username = cursor.getString(cursor.getColumnIndex(USER_USERNAME));
            String email = cursor.getString(cursor.getColumnIndex(USER_EMAIL));
            String fullName = cursor.getString(cursor.getColumnIndex(USER_FULL_NAME));
            String lastLoginTime = cursor.getString(cursor.getColumnIndex(USER_LAST_LOGIN_TIME));
            String mobile = cursor.getString(cursor.getColumnIndex(USER_MOBILE));
            int totalLogins = cursor.getInt(cursor.getColumnIndex(USER_TOTAL_LOGINS));
            String timezone = cursor.getString(cursor.getColumnIndex(USER_TIMEZONE));
            String url = cursor.getString(cursor.getColumnIndex(USER_URL));
            String classType = cursor.getString(cursor.getColumnIndex(USER_CLASS_TYPE));
            String status = cursor.getString(cursor.getColumnIndex(USER_STATUS));
            String type = cursor.getString(cursor.getColumnIndex(USER_TYPE));
            String timeCreated = cursor.getString(cursor.getColumnIndex(USER_TIME_CREATED));
            String timeModified = cursor.getString(cursor.getColumnIndex(USER_TIME_MODIFIED));
            String firstName = cursor.getString(cursor.getColumnIndex(USER_FIRST_NAME));
            String lastName = cursor.getString(cursor.getColumnIndex(USER_LAST_NAME));

            // The last two constructor arguments are passed as null and false because the table
            // does not store them.
            user = new User(uuid, username, email, fullName, lastLoginTime,
                    mobile,  totalLogins, timezone, url, classType,
                    status, type, timeCreated, timeModified, firstName,
                    lastName, null, false);

        }
        cursor.close();

        return user;
    }

    /**
     * Returns false when the insert fails, which includes a uuid that is already cached, since the
     * primary key has no replace clause.
     */
    private boolean insertOrUpdateRowInCachedUserInfoTable(User user) {
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
        ContentValues values = new ContentValues();
        values.put(USER_UUID, user.getUuid());
        values.put(USER_USERNAME, user.getUsername());
        values.put(USER_EMAIL, user.getEmail());
        values.put(USER_FULL_NAME, user.getFullName());
        values.put(USER_LAST_LOGIN_TIME, user.getLastLoginTime());
        values.put(USER_MOBILE, user.getMobile());
        values.put(USER_TOTAL_LOGINS, user.getTotalLogins());
        values.put(USER_TIMEZONE, user.getTimezone());
        values.put(USER_URL, user.getUrl());
        values.put(USER_CLASS_TYPE, user.getClassType());
        values.put(USER_STATUS, user.getStatus());
        values.put(USER_TYPE, user.getType());
        values.put(USER_TIME_CREATED, user.getTimeCreated());
        values.put(USER_TIME_MODIFIED, user.getTimeModified());
        values.put(USER_FIRST_NAME, user.getFirstName());
        values.put(USER_LAST_NAME, user.getLastName());
        long insertUser = db.insert(CACHED_USER_INFO_TABLE, null, values);
        return insertUser != -1;
    }

    /**
     * Inserts without clearing first, so it succeeds only when this uuid is not yet in the table.
     */
    protected boolean save(User user){
        return _mDatabaseManager.insertOrUpdateRowInCachedUserInfoTable(user);
    }

    /**
     * Clearing first makes the new user the only row and stops an existing uuid from blocking the
     * insert; the boolean result of save is dropped.
     */
    protected void saveUser(User user){
        _mDatabaseManager.deleteAllRowFromCachedUserInfoTable();
        _mDatabaseManager.save(user);
    }

    /**
     * Parses the device_app_installation object out of the response data with Gson and passes its
     * uuid to TallatoSDK.saveAppInstallationId; if that key is missing, the JSONException is
     * printed and nothing is saved.
     */
    private void setDeviceAppInstallationUuid(JsonResponse response){
        Gson gson = new Gson();
        DeviceAppInstallation deviceAppInstallation = null ;
        try {
            deviceAppInstallation = gson.fromJson(response.getData()
                            .getJSONObject("device_app_installation").toString(),
                    DeviceAppInstallation.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(deviceAppInstallation != null){
            TallatoSDK.saveAppInstallationId(deviceAppInstallation.getUuid());
        }
    }

    /**
     * Deletes the database
     */
    protected void deleteDb(){
        // Opens the file only to learn its path, then closes the connection before deleting the
        // file; any failure along the way is printed and ignored.
        try {
            SQLiteDatabase db = _mDatabaseManager.getWritableDatabase(oauth_token);
            String path = db.getPath();
            File file = new File(path);
            db.close();
            file.delete();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Index 0 is the result cursor when it has rows and null otherwise; index 1 is a one-row
     * status cursor in column mesage holding Success or the exception text. Query errors are
     * caught, so the declared SQLException can only come from opening the database.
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


                // Left open and on its first row; the caller closes it.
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
