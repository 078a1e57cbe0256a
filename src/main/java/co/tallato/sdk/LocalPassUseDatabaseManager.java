package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.passcache.PassCacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.DatabaseUtils;
import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton SQLCipher helper holding pass uses queued for later upload to the server.
 */
final class LocalPassUseDatabaseManager extends SQLiteOpenHelper {

    // TAG for debugging
    private static final String TAG = LocalPassUseDatabaseManager.class.getSimpleName();

    // database details
    private static final String DATABASE_NAME = ".b";
    /**
     * Must match the highest step handled in onUpgrade; raising it needs a matching migration
     * block.
     */
    private static final int DATABASE_VERSION = 314;

    // Table QueuedPassUses & Columns names
    private static final String QUEUED_PASS_USES_TABLE = "QueuedPassUses";
    private static final String USED_PASS_UUID = "passuuid";
    private static final String USED_PASS_EVENT_UUID = "eventuuid";
    private static final String USED_PASS_TIME_USED = "timeused";
    private static final String USED_PASS_LAT = "lat";
    private static final String USED_PASS_LON = "lon";

    private static final String USED_PASS_NO = "pass_use_number";

    private static final String USED_PASS_OAUTH_TOKEN = "oauth_token";

    // Singleton instance of this database manager
    private static LocalPassUseDatabaseManager INSTANCE = null;
    /**
     * Passphrase for most opens of this database, read from the "aii" attribute; it stays null if
     * that lookup threw.
     */
    private static String aiiValue;
    private static String oauthToken;

    // Application context
    private Context context;

    /**
     * Static query for creating the QueuedPassUses table
     */
    private static final String CREATE_QUEUED_PASS_USES_TABLE = "create table if not exists " +
            QUEUED_PASS_USES_TABLE +
            " (id INTEGER PRIMARY KEY," +
            USED_PASS_UUID + " TEXT NOT NULL," +
            USED_PASS_EVENT_UUID + " TEXT," +
            USED_PASS_TIME_USED + " TEXT NOT NULL," +
            USED_PASS_LAT + " TEXT," +
            USED_PASS_LON + " TEXT," +
            USED_PASS_NO + " INTEGER," +
            USED_PASS_OAUTH_TOKEN + " TEXT);";

    /**
     * Getter for Singleton LocalPassUseDatabaseManager instance
     *
     * @param context Context
     * @return Singleton instance of LocalPassUseDatabaseManager
     */
    protected static synchronized LocalPassUseDatabaseManager getInstance(Context context) {

        // Setup runs once; later calls may pass null context, which is why other methods call
        // getInstance(null).
        if (INSTANCE == null) {

            SQLiteDatabase.loadLibs(context);

            // create the singleton instance and load sqlcipher native libs into memory
            INSTANCE = new LocalPassUseDatabaseManager(context.getApplicationContext());

            try {
                aiiValue = IdentifiersDatabaseManager.getInstance(context.getApplicationContext()).getAttribute("aii");
            } catch (Exception ex) {
                Log.e(TAG, "Exception", ex);
            }

            oauthToken = UserAccountDatabaseManager.getInstance(context).getAuthToken();

            // Kept as application context so the singleton does not hold an Activity.
            INSTANCE.context = context.getApplicationContext();

        }

        return INSTANCE;
    }

    /**
     * Constructor takes Context & accesses super class's constructor which returns the database
     *
     * @param context Context
     */
    private LocalPassUseDatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Method to create the table on database creation
     *
     * @param db sqlcipher SQLiteDatabase instance
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_QUEUED_PASS_USES_TABLE);
    }

    /**
     * Method to upgrade the table columns if required
     *
     * @param db         sqlcipher SQLiteDatabase instance
     * @param oldVersion older schema version
     * @param newVersion new schema version
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps are cumulative: a database at 312 gets both columns, one at 313 only the token
        // column.
        if (newVersion > oldVersion) {
            try {
                if (oldVersion <= 312 && newVersion >= 313) {
                    db.execSQL("ALTER TABLE " +
                            QUEUED_PASS_USES_TABLE +
                            " ADD COLUMN " +
                            USED_PASS_NO + " INTEGER");
                }
                if (oldVersion <= 313 && newVersion >= 314) {
                    db.execSQL("ALTER TABLE " +
                            QUEUED_PASS_USES_TABLE +
                            " ADD COLUMN " +
                            USED_PASS_OAUTH_TOKEN + " TEXT");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                deleteDb();
                onCreate(db);
            }
        }
    }

    /**
     * Evicts the pass cache and deletes the database file.
     */
    protected void deleteDb() {
        try {
            PassCacheManager passCacheManager = PassCacheManager.get();
            passCacheManager.evictAll();
            SQLiteDatabase sqlDB = getSafeDb(true);
            String filePath = sqlDB.getPath();
            File dbFile = new File(filePath);
            sqlDB.close();
            dbFile.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the database; if opening fails, deletes the ".d" database file and tries once more.
     *
     * @param writable is true when writeable is required.
     * @return SQLiteDatabase object
     */
    private SQLiteDatabase getSafeDb(boolean writable) {
        // Retries once after deleting the ".d" file when the first open throws SQLiteException; a
        // second failure propagates.
        SQLiteDatabase sqlDB;
        try {
            if (writable) {
                // Like the other methods, this opens with aiiValue as passphrase.
                sqlDB = this.getInstance(context).getWritableDatabase(aiiValue);
            } else {
                sqlDB = this.getInstance(context).getReadableDatabase(aiiValue);
            }
        } catch (SQLiteException ex) {
            File dbFile = this.context.getDatabasePath(".d");
            dbFile.delete();
            if (writable) {
                sqlDB = this.getInstance(context).getWritableDatabase(aiiValue);
            } else {
                sqlDB = this.getInstance(context).getReadableDatabase(aiiValue);
            }
        }
        return sqlDB;
    }

    /**
     * Sends the queued pass events to server
     *
     * @param context  Context
     * @param listener JsonRestListener *
     * @throws JSONException JSONException
     */
    protected void sendQueuedPassUsesToServer(Context context, JsonRestRequestListener listener) throws JSONException {

        // get the pass uses from the db
        PassUse[] passUses = LocalPassUseDatabaseManager.getInstance(context).getAllQueuedPassUsesFromDB();

        // sync up the queued pass events with the server
        if (passUses != null) {

            // define the url
            String url = TallatoSDK.SDKUtility.getBaseApiUrl() + "pass_use_batches";
            JSONObject object = new JSONObject();

            // The batch takes the token from the first queued row only; all rows are assumed to
            // share it.
            if (passUses.length >= 1) {
                object.put("oauth_token", passUses[0].getAuthToken());
            }

            JSONArray objectPassUses = new JSONArray();

            // build up the json object
            for (PassUse queuedPassUse : passUses) {

                JSONObject nestedObjectPassUse = new JSONObject();
                // create JsonObject
                nestedObjectPassUse.put("pass_uuid", queuedPassUse.getPassUuid());
                nestedObjectPassUse.put("event_uuid", queuedPassUse.getEventUuid());
                nestedObjectPassUse.put("time_used", queuedPassUse.getTimeUsed());
                nestedObjectPassUse.put("lat", queuedPassUse.getLat());
                nestedObjectPassUse.put("lon", queuedPassUse.getLon());
                nestedObjectPassUse.put("pass_use_number", queuedPassUse.getPass_use_number());

                objectPassUses.put(nestedObjectPassUse);
            }

            object.put("pass_uses", objectPassUses);

            // Logs only the pass uses, since the full body carries the OAuth token.
            Log.d(TAG + ".JsonRestRequest", "POST" + " " + url);
            // log only the pass uses, the body also carries the oauth token
            Log.d(TAG + ".JsonRestRequest", "BODY " + (objectPassUses));

            // Sent with a null first argument; the listener receives the outcome.
            new JsonRestRequest(null, listener, TallatoSDK.SDKUtility.getAlertOnErrors()).post(url, object);
        } else {

            // no queued passes, early success exit
            listener.onSuccessfulResponse(null);
        }
    }

    /**
     * deletes the pass events up to the given row id, those a batch has sent, from the db
     */
    protected void deleteAllRowFromQueuedPassUsesTable(long lastSentId) {

        // Relies on the singleton already existing; a null context is only tolerated after
        // initialisation.
        LocalPassUseDatabaseManager database = getInstance(null);

        try {

            SQLiteDatabase writeableDatabase = database.getWritableDatabase(aiiValue);

            writeableDatabase.delete(QUEUED_PASS_USES_TABLE, "id <= ?", new String[]{String.valueOf(lastSentId)});

        } catch (Exception e) {
            Log.d(TAG, "Error " + e.getMessage());

        }
    }

    /**
     * Id of the newest queued pass use, 0 when none is queued
     */
    protected long getLastQueuedPassUseId() {
        Cursor cursor = LocalPassUseDatabaseManager.getInstance(null).getReadableDatabase(aiiValue)
                .rawQuery("select max(id) from " + QUEUED_PASS_USES_TABLE, null);
        long lastId = cursor.moveToFirst() ? cursor.getLong(0) : 0;
        cursor.close();
        return lastId;
    }

    /**
     * Queries the db for all PassUses
     *
     * @return PassUse
     */
    protected PassUse[] getAllQueuedPassUsesFromDB() {


        // Row count is read before the query; the array is sized from it, so the two must agree.
        SQLiteDatabase database = LocalPassUseDatabaseManager.getInstance(null).getReadableDatabase(aiiValue);

        long numberOfRows = DatabaseUtils.queryNumEntries(database, QUEUED_PASS_USES_TABLE);

        Cursor cursor = database.query(QUEUED_PASS_USES_TABLE,
                null, null, null,
                null, null, null);

        if (cursor.moveToFirst()) {

            // An empty table returns an empty array (never null), so sendQueuedPassUsesToServer
            // still posts an empty batch.
            PassUse[] passUses = new PassUse[(int) numberOfRows];

            for (int i = 0; i < numberOfRows; i++) {

                String Uuid = cursor.getString(cursor.getColumnIndex(USED_PASS_UUID));
                String event_uuid = cursor.getString(cursor.getColumnIndex(USED_PASS_EVENT_UUID));
                String time_used = cursor.getString(cursor.getColumnIndex(USED_PASS_TIME_USED));
                String lat = cursor.getString(cursor.getColumnIndex(USED_PASS_LAT));
                String lon = cursor.getString(cursor.getColumnIndex(USED_PASS_LON));
                // Rows from before the pass_use_number column existed read as 0 here.
                int pass_use_number = cursor.getInt(cursor.getColumnIndex(USED_PASS_NO));
                String oauthToken = cursor.getString(cursor.getColumnIndex(USED_PASS_OAUTH_TOKEN));
                PassUse passUse = new PassUse(Uuid, event_uuid, time_used, lat, lon, pass_use_number, oauthToken);


                passUses[i] = passUse;

                cursor.moveToNext();
            }
            cursor.close();

            return passUses;

        } else {
            cursor.close();

            return new PassUse[0];
        }
    }

    /**
     * In-memory copy of one queued row, used to build the upload body.
     */
    class PassUse {
        private String pass_uuid;
        private String event_uuid;
        private String time_used;
        private String lat;
        private String lon;
        private int pass_use_number;
        private String authToken;


        private PassUse(String pass_uuid, String event_uuid, String time_used, String lat, String lon, int pass_use_number, String authToken) {
            this.pass_uuid = pass_uuid;
            this.event_uuid = event_uuid;
            this.time_used = time_used;
            this.lat = lat;
            this.lon = lon;
            this.pass_use_number = pass_use_number;
            this.authToken = authToken;
        }


        private String getPassUuid() {
            return pass_uuid;
        }

        private String getEventUuid() {
            return event_uuid;
        }

        private String getTimeUsed() {
            return time_used;
        }

        private String getLat() {
            return lat;
        }

        private String getLon() {
            return lon;
        }

        private int getPass_use_number() {
            return pass_use_number;
        }

        private String getAuthToken() {
            return authToken;
        }

    }


    /**
     * Method to insert pass event into the queue local database.
     *
     * @param passUuid Pass Id
     * @param eventUuid   Event Id
     * @param timeUsed  Time used
     * @param lat    LAt
     * @param lon    long
     * @param passUseNumber pass use number
     * @return boolean
     */
    protected boolean insertRowIntoQueuedPassUsesTable(String passUuid, String eventUuid, String timeUsed,
                                                       String lat, String lon, int passUseNumber) {

        boolean success = false;

        SQLiteDatabase database = LocalPassUseDatabaseManager.getInstance(null).getWritableDatabase(aiiValue);

        ContentValues values = new ContentValues();

        values.put(USED_PASS_UUID, passUuid);
        values.put(USED_PASS_EVENT_UUID, eventUuid);
        values.put(USED_PASS_TIME_USED, timeUsed);
        values.put(USED_PASS_LAT, lat);
        values.put(USED_PASS_LON, lon);
        // Integer.valueOf never returns null, so this put always runs.
        if (Integer.valueOf(passUseNumber) != null) {
            values.put(USED_PASS_NO, Integer.valueOf(passUseNumber));
        }
        // Stores the current SDK auth token with each row so the batch can be sent with it later.
        values.put(USED_PASS_OAUTH_TOKEN, TallatoSDK.SDKUtility.getAuthToken());
        success = database.insert(QUEUED_PASS_USES_TABLE, null, values) != -1;

        return success;
    }

    /**
     *
     * @param Query SQL Query.
     * @return Cursor of result.
     */
    public ArrayList<Cursor> getData(String Query){
        //get writable database
        SQLiteDatabase sqlDB = getWritableDatabase(aiiValue);
        String[] columns = new String[] { "mesage" };
        //an array list of cursor to save two cursors one has results from the query
        //other cursor stores error message if any errors are triggered
        ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
        MatrixCursor statusCursor= new MatrixCursor(columns);
        alc.add(null);
        alc.add(null);


        try{
            Cursor c = sqlDB.rawQuery( Query, null);

            statusCursor.addRow(new Object[] { "Success" });

            alc.set(1,statusCursor);
            if (null != c && c.getCount() > 0) {


                alc.set(0,c);

                c.moveToFirst();

                return alc ;
            }
            return alc;
        } catch(SQLException sqlEx){
            Log.d("printing exception", sqlEx.getMessage());

            statusCursor.addRow(new Object[] { ""+sqlEx.getMessage() });
            alc.set(1,statusCursor);
            return alc;
        }catch(Exception ex){

            Log.d("printing exception", ex.getMessage());

            statusCursor.addRow(new Object[] { ""+ex.getMessage() });
            alc.set(1,statusCursor);
            return alc;

        }


    }



    /**
     * Unlike getAllQueuedPassUsesFromDB, this returns null for an empty table and omits
     * pass_use_number and the token.
     */
    protected List<co.tallato.sdk.post_body.PassUse> getAllQueuedPassUsesListFromDB() {


        SQLiteDatabase database = LocalPassUseDatabaseManager.getInstance(null).getReadableDatabase(aiiValue);

        long numberOfRows = DatabaseUtils.queryNumEntries(database, QUEUED_PASS_USES_TABLE);

        Cursor cursor = database.query(QUEUED_PASS_USES_TABLE,
                null, null, null,
                null, null, null);

        if (cursor.moveToFirst()) {

            List<co.tallato.sdk.post_body.PassUse> passUsesList = new ArrayList<co.tallato.sdk.post_body.PassUse>();

            for (int i = 0; i < numberOfRows; i++) {

                co.tallato.sdk.post_body.PassUse queuedPassUse = new co.tallato.sdk.post_body.PassUse();
                String Uuid = cursor.getString(cursor.getColumnIndex(USED_PASS_UUID));
                String event_uuid = cursor.getString(cursor.getColumnIndex(USED_PASS_EVENT_UUID));
                String time_used = cursor.getString(cursor.getColumnIndex(USED_PASS_TIME_USED));
                String lat = cursor.getString(cursor.getColumnIndex(USED_PASS_LAT));
                String lon = cursor.getString(cursor.getColumnIndex(USED_PASS_LON));

                queuedPassUse.setPassUuid(Uuid);
                queuedPassUse.setEventUuid(event_uuid);
                queuedPassUse.setTimeUsed(time_used);
                queuedPassUse.setLat(lat);
                queuedPassUse.setLon(lon);
                // Index i always equals the current list size, so this appends in cursor order.
                passUsesList.add(i, queuedPassUse);

                cursor.moveToNext();
            }
            cursor.close();

            return passUsesList;

        } else {
            cursor.close();


            return null;
        }
    }

}
