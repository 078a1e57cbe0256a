/*
 * Opens and creates the encrypted SQLCipher database that caches the user photo. The constructor
 * fixes the file name and schema version. SQLiteOpenHelper calls onCreate when the file has no
 * schema yet, and onCreate runs the single CREATE TABLE statement built from the contract's column
 * names. No passphrase is held here; callers supply it when they ask for a writable database.
 */
package co.tallato.data.userphoto.local;

import android.app.Application;
import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

@Singleton
public class UserPhotoDbHelper extends SQLiteOpenHelper {
    private static final java.lang.String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    private static final String NOT_NULL = " NOT NULL";
    private static final java.lang.String DATABASE_NAME = ".h";

    /**
     * uuid is the non-null primary key. The UNIQUE ... ON CONFLICT REPLACE clause makes an insert
     * with an existing uuid replace that row instead of failing. Every other column is nullable
     * TEXT.
     */
    private static final String CREATE_USER_PHOTO_TABLE =
            "CREATE TABLE IF NOT EXISTS " + UserPhotoPersistenceContract.UserPhotoEntry.CACHED_USER_PHOTO_TABLE + " (" +
                    UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_UUID + TEXT_TYPE + " PRIMARY KEY" + NOT_NULL + COMMA_SEP +
                    UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_BASE64 + TEXT_TYPE+ COMMA_SEP +
                    UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_TIME_CREATED + TEXT_TYPE + COMMA_SEP +
                    UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_STATUS + TEXT_TYPE + COMMA_SEP +
                    UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_REVIEWER + TEXT_TYPE+ COMMA_SEP +
                    UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_TIME_REVIEWED + TEXT_TYPE +
                    COMMA_SEP + "UNIQUE (" + UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_UUID + ") ON CONFLICT REPLACE)" + ";";

    private static final int DATABASE_VERSION = 312;

    @Inject
    UserPhotoDbHelper(@NonNull Application application){
        // Passes the application context, so this singleton helper is tied to no shorter-lived
        // component.
        super(application.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_USER_PHOTO_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
