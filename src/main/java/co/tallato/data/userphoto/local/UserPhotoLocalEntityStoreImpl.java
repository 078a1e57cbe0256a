/*
 * Keeps the user photo in an encrypted SQLCipher table and exposes reads and writes as Observables
 * that do nothing until subscribed. Every query calls open() first, and onOpenRequested supplies
 * the database. One shared mapper then turns the cursor into a UserPhoto through mapToOne.
 * saveUserPhoto chains a table wipe, an insert-or-update and an unfiltered read-back, so it leaves
 * one photo stored and returns that photo.
 */
package co.tallato.data.userphoto.local;

import android.app.Application;
import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import co.tallato.data.data_store.local.SQLCipherLocalStore;
import co.tallato.domain.model.userphoto.UserPhoto;
import co.tallato.sdk.TallatoSDK;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.Cursor;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

@Singleton
public class UserPhotoLocalEntityStoreImpl extends SQLCipherLocalStore implements UserPhotoLocalEntityStore {

    /**
     * Columns read by both queries. The mapper looks each one up by name, so their order here does
     * not matter.
     */
    private final String[] projection = {
            UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_UUID,
            UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_BASE64,
            UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_TIME_CREATED,
            UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_STATUS,
            UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_TIME_REVIEWED
    };

    @Inject
    UserPhotoLocalEntityStoreImpl(@NonNull Application application, @NonNull UserPhotoDbHelper usersDbHelper){
        super(application.getApplicationContext());
        dbHelper = usersDbHelper;

        // Built once and shared by both queries. getColumnIndex resolves each column by name, so
        // every name it asks for must appear in the projection.
        userPhotoMapperFunction = cursor -> {
            String userUuid = cursor.getString(cursor.getColumnIndex(UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_UUID));
            String userPhotoData = cursor.getString(cursor.getColumnIndex(UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_BASE64));
            String timeCreated = cursor.getString(cursor.getColumnIndex(UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_TIME_CREATED));
            String status = cursor.getString(cursor.getColumnIndex(UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_STATUS));
            String timeReviewed = cursor.getString(cursor.getColumnIndex(UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_TIME_REVIEWED));
            return new UserPhoto(userUuid, userPhotoData, timeCreated, status, timeReviewed);
        };
    }

    @NonNull
    private final UserPhotoDbHelper dbHelper;
    @NonNull
    private Func1<Cursor, UserPhoto> userPhotoMapperFunction;

    /**
     * Stores a single instance of user photo: clears the table, then saves and reads it back.
     */
    @NonNull
    @Override
    public Observable<UserPhoto> saveUserPhoto(@NonNull final UserPhoto userPhoto){
        // Nothing runs until subscription. After that, the wipe and the map after it run on the
        // subscribing thread.
        return Observable.fromCallable(() -> {
            open();
            long deleted = database.delete(UserPhotoPersistenceContract.UserPhotoEntry.CACHED_USER_PHOTO_TABLE, null, null);
            return deleted != -1;
        })
                .map(deleted -> {
                    // The table was just emptied, so the unfiltered read returns the row just
                    // written and not an older photo.
                    saveUserPhotoSyc(userPhoto);
                    return getUserPhotoSync();
                });
    }

    private boolean saveUserPhotoSyc(@NonNull UserPhoto userPhoto) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put(UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_UUID,userPhoto.getUuid());
        contentValues.put(UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_BASE64,userPhoto.getData());
        contentValues.put(UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_TIME_CREATED,userPhoto.getTimeCreated());
        contentValues.put(UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_STATUS,userPhoto.getStatus());
        contentValues.put(UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_TIME_REVIEWED,userPhoto.getTimeReviewed());

        // Chooses update or insert by looking up the uuid first. After saveUserPhoto's wipe the
        // lookup finds nothing, so the insert branch runs.
        UserPhoto currentPhoto = getUserPhotoSync(userPhoto.getUuid());
        String currentPhotoUuid = currentPhoto != null ? currentPhoto.getUuid():null;

        long isSaved;
        if(currentPhotoUuid != null && currentPhotoUuid.equals(userPhoto.getUuid())){
            String selectionArgs [] = {userPhoto.getUuid()};
            String selection = UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_UUID + " LIKE ?";
            isSaved = database.update(UserPhotoPersistenceContract.UserPhotoEntry.CACHED_USER_PHOTO_TABLE, contentValues, selection, selectionArgs);
        }else{
            isSaved = database.insert(UserPhotoPersistenceContract.UserPhotoEntry.CACHED_USER_PHOTO_TABLE, null, contentValues);
        }

        Timber.d("Saved %d", isSaved);
        // insert returns the new row id or -1, and update returns a row count, and both land in
        // isSaved. Only -1 is treated as a failure.
        return isSaved != -1;
    }

    @Nullable
    private UserPhoto getUserPhotoSync(@NonNull String userPhotoUuid){
        // Blocks the caller until the query finishes. fromCallable emits exactly one value, so
        // first() never meets an empty stream.
        return getUserPhoto(userPhotoUuid).toBlocking().first();
    }

    private Observable<UserPhoto> getUserPhoto(@NonNull String uuid) {
        // The uuid is passed as a bound argument rather than formatted into the SQL.
        String querySql = String.format("SELECT %s FROM %s WHERE %s LIKE ?", TextUtils.join(",", projection),UserPhotoPersistenceContract.UserPhotoEntry.CACHED_USER_PHOTO_TABLE,UserPhotoPersistenceContract.UserPhotoEntry.PHOTO_UUID);
        return Observable.fromCallable(() -> {
            open();
            return mapToOne(database.rawQuery(querySql, new String [] {uuid}), userPhotoMapperFunction);
        });
    }

    @Nullable
    private UserPhoto getUserPhotoSync(){
        return getUserPhoto().toBlocking().first();
    }

    @NonNull
    @Override
    public Observable<UserPhoto> getUserPhoto() {
        // Has no filter, so it relies on the table holding a single photo, which saveUserPhoto
        // arranges.
        String querySql = String.format("SELECT %s FROM %s", TextUtils.join(",", projection),UserPhotoPersistenceContract.UserPhotoEntry.CACHED_USER_PHOTO_TABLE);

        return Observable.fromCallable(() -> {
            open();
            return mapToOne(database.rawQuery(querySql, null), userPhotoMapperFunction);
        });
    }


    @Override
    protected void onOpenRequested() {
        // SQLCipher uses the string given to getWritableDatabase as the passphrase, so the file
        // opens only with the auth token it was created under.
        database = dbHelper.getWritableDatabase(TallatoSDK.SDKUtility.getAuthToken());
    }

    @Override
    protected void deleteAll() {
        // Prints the stack trace and swallows any exception, so callers never see a failure from
        // the wipe.
        try{
            open();
            database.delete(UserPhotoPersistenceContract.UserPhotoEntry.CACHED_USER_PHOTO_TABLE, null, null);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
