package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Singleton SQLCipher helper for the "AccountAttributes" key/value table; the database is opened
 * with the device UDID as its passphrase, so the UDID source must stay stable across launches or
 * the file cannot be opened.
 */
public final class IdentifiersDatabaseManager extends SQLiteOpenHelper {

    // TAG for Debugging
    private static final String TAG = IdentifiersDatabaseManager.class.getSimpleName();

    // database details
    private static final String DATABASE_NAME = ".a";
    /**
     * The schema version comes from TallatoSDK at class load, so every value it returns must be
     * one that onCreate/onUpgrade can handle.
     */
    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();

    // Table AccountAttributes & Columns names
    private static final String SYSTEM_ATTRIBUTES_TABLE = "AccountAttributes";
    private static final String SYSTEM_ATTRIBUTES_KEY = "key";
    private static final String SYSTEM_ATTRIBUTES_VALUE = "value";

    // Singleton instance of this database manager
    private static IdentifiersDatabaseManager instance = null;
    /**
     * Passphrase for every open of this database; set once in getInstance before any read or
     * write.
     */
    private static String udid;


    /**
     * Static query for creating the AccountAttributes table
     *
     */
    private static final String CREATE_SYSTEM_ATTRIBUTES_TABLE = "create table if not exists " +
            SYSTEM_ATTRIBUTES_TABLE +
            " (id INTEGER PRIMARY KEY," +
            SYSTEM_ATTRIBUTES_KEY + " TEXT NOT NULL," +
            SYSTEM_ATTRIBUTES_VALUE + " TEXT NOT NULL," +
            "UNIQUE (" + SYSTEM_ATTRIBUTES_KEY + ")" + " ON CONFLICT REPLACE);";

    /**
     * Getter for Singleton IdentifiersDatabaseManager instance
     * @param context Context
     * @return Singleton instance of IdentifiersDatabaseManager
     */
    public static synchronized IdentifiersDatabaseManager getInstance(Context context) {

        boolean success = true;

        // All setup runs only on the first call; later calls return the cached instance and always
        // report success, even if the first call's insert failed.
        if (instance == null) {
            SQLiteDatabase.loadLibs(context);

            // create the singleton instance and load sqlcipher native libs into memory
            instance = new IdentifiersDatabaseManager(context);

            // The UDID must be chosen before getAttribute below, because that call opens the
            // database with it.
            if(TallatoUDID.getInstance(context).isDefaultUDIDSource())
            {
                udid = TallatoUDID.getInstance(context).getUDID();
            }
            else
            {
                // Bounds the sync wait to at most three tries of one second each, about 3 s of
                // blocking on this thread.
                int binding_override_count = 0;
                // get and sync UDID with server, only try a few times in case it wasn't ready
                while (!OpenUDID_manager.isInitialized() && binding_override_count < 3) {
                    OpenUDID_manager.sync(context);
                    SystemClock.sleep(1000);
                    binding_override_count++;
                }

                udid = OpenUDID_manager.getOpenUDID();

                // When OpenUDID never initialised, fall back to TallatoUDID and mark it as the
                // default source so later launches skip the OpenUDID path and derive the same
                // passphrase.
                if(udid == null) {
                    udid = TallatoUDID.getInstance(context).getUDID();
                    TallatoUDID.getInstance(context).setDefaultUDIDSource(context, true);
                }

            }


            String aii = instance.getAttribute("aii");

            // "aii" is generated once per database; an existing value is never replaced here.
            if(aii==null||aii.equals("")){

                success = insertOrUpdateUserAttributeEntry("aii", UUID.randomUUID().toString());

            }
        }

        // Null is returned only on the call that created the instance and failed to store "aii";
        // the instance itself stays cached.
        return success ? instance : null;
    }

    /**
     * Constructor takes Context & accesses super class's constructor which returns the database
     *
     * @param context Context
     */
    private IdentifiersDatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Method to create the table on database creation
     *
     * @param db sqlcipher SQLiteDatabase instance
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SYSTEM_ATTRIBUTES_TABLE);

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

    }

    /**
     * insert/updates user attribute entry to the DB
     *
     * @return true if inserted successfully.
     */
    private static boolean insertOrUpdateUserAttributeEntry(String key, String value) {

        boolean success = false;

        // Uses the static instance and udid, so this must run after getInstance has set both.
        SQLiteDatabase database = instance.getWritableDatabase(udid);

        String saltString = "";

        Random rand = new Random();

        // Appends four random printable ASCII characters (codes 32 to 127) to the stored value;
        // getAttribute strips exactly four, so both counts must change together.
        for (int i = 0; i < 4; i++) {
            int n = rand.nextInt(96) + 32;
            saltString += (char) n;
        }

        ContentValues values = new ContentValues();

        values.put(SYSTEM_ATTRIBUTES_KEY, key);
        values.put(SYSTEM_ATTRIBUTES_VALUE, value + saltString);

        // The UNIQUE ... ON CONFLICT REPLACE constraint makes this insert overwrite any row with
        // the same key instead of failing.
        success = database.insert(SYSTEM_ATTRIBUTES_TABLE, null, values) != -1;

        return success;
    }

    /**
     * Gets the attribute stored under the given key, with its 4-character suffix removed
     *
     * @return String of the key value stored
     */
    public String getAttribute(String key) {



        SQLiteDatabase database =  instance.getReadableDatabase(udid);

        Cursor attribute = database.query(SYSTEM_ATTRIBUTES_TABLE,
                new String[]{SYSTEM_ATTRIBUTES_VALUE}, SYSTEM_ATTRIBUTES_KEY + "=?", new String[]{key},
                null, null, null);

        String value;

        if (attribute.moveToFirst()) {
            value = attribute.getString(attribute.getColumnIndex(SYSTEM_ATTRIBUTES_VALUE));
            // Drops the 4-character salt added on insert; a stored value shorter than four
            // characters would throw here.
            value = value.substring(0, value.length() - 4);

        } else {

            value = null;
        }

        attribute.close();

        return value;

    }



    /**
     * Runs arbitrary SQL and returns two cursors: index 0 holds the result only when it has rows,
     * otherwise null; index 1 holds a one-row status cursor with "Success" or the exception
     * message.
     */
    public ArrayList<Cursor> getData(String Query){


        SQLiteDatabase sqlDB = getWritableDatabase(udid);
        String[] columns = new String[] { "mesage" };
        ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
        MatrixCursor statusCursor= new MatrixCursor(columns);
        alc.add(null);
        alc.add(null);


        try{
            Cursor c = sqlDB.rawQuery( Query, null);

            statusCursor.addRow(new Object[] { "Success" });

            alc.set(1,statusCursor);
            // Result cursor is positioned on its first row before being returned.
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





}
