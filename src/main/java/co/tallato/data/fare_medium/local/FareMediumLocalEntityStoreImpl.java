/*
 * Implements the encrypted local fare-medium cache over the three tables FareMediumDbHelper
 * creates, opening the database with the SDK auth token as its key. Reads wrap their queries in
 * Observable.fromCallable and turn cursors into models through the two mapper functions. Saving a
 * list of media reconciles the table against the new list on a single-thread scheduler, deleting
 * stale media together with their fares and stored value before inserting. Every database access
 * first calls the inherited open(), but some methods call it as soon as they are invoked and
 * others only on subscription, so the moment a write happens varies by method.
 */
package co.tallato.data.fare_medium.local;

import android.app.Application;
import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import co.tallato.data.data_store.local.SQLCipherLocalStore;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.domain.model.fare_medium.fares.Fare;
import co.tallato.sdk.TallatoSDK;

import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.Cursor;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class FareMediumLocalEntityStoreImpl extends SQLCipherLocalStore implements FareMediumLocalEntityStore {

    /**
     * Source of the encrypted database handle, and only onOpenRequested uses it.
     */
    private final FareMediumDbHelper dbHelper;

    /**
     * Saves run one at a time: each deletes the cached media and inserts its own before it reads
     * them back, so a save running beside it would read back an empty cache.
     */
    private static final Scheduler SAVES = Schedulers.from(Executors.newSingleThreadExecutor());

    @NonNull
    private static final Func1<Cursor, FareMedium> CURSOR_TO_FARE_MEDIUM = cursor -> {

        String uuid = cursor.getString(cursor.getColumnIndex("fare_medium_uuid"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
        String category = cursor.getString(cursor.getColumnIndex("category"));
        Integer type = cursor.getInt(cursor.getColumnIndex("type"));
        String faremediumid = cursor.getString(cursor.getColumnIndex("fare_medium_id"));
        String printedcardnumber = cursor.getString(cursor.getColumnIndex("printed_card_number"));
        String barcodepayload = cursor.getString(cursor.getColumnIndex("barcode_payload"));
        Boolean isActive = cursor.getInt(cursor.getColumnIndex("is_active_faremedium")) == 1;
        long downloadTime = cursor.getLong(cursor.getColumnIndex("download_time"));
        return new FareMedium(uuid, name, nickname, category, type, faremediumid, barcodepayload, isActive, downloadTime, null, printedcardnumber);
    };

    @NonNull
    private static final Func1<Cursor, Fare> CURSOR_TO_FARE = cursor -> {

        String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
        String fareMediumUuid = cursor.getString(cursor.getColumnIndex("fare_medium_uuid"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String shortDescription = cursor.getString(cursor.getColumnIndex("short_description"));
        String orgId = cursor.getString(cursor.getColumnIndex("org_id"));
        boolean isActive = cursor.getInt(cursor.getColumnIndex("is_active")) == 1;
        String expiration = cursor.getString(cursor.getColumnIndex("expiration"));

        return new Fare(uuid, fareMediumUuid, name, shortDescription, orgId, isActive, expiration);
    };

    @Inject
    FareMediumLocalEntityStoreImpl(@NonNull Application application, @NonNull FareMediumDbHelper dbHelper) {
        super(application);
        this.dbHelper = dbHelper;
    }

    @Override
    protected void onOpenRequested() {
        try {
            database = dbHelper.getWritableDatabase(TallatoSDK.SDKUtility.getAuthToken());
        } catch (Exception e) {
            Timber.d("Db corrupted, deleted %b and recreating",
                    context.deleteDatabase(FareMediumDbHelper.DATABASE_NAME));
            //recreating the database
            database = dbHelper.getWritableDatabase(TallatoSDK.SDKUtility.getAuthToken());
        }
    }

    @NonNull
    @Override
    public Observable<List<FareMedium>> getFareMediums() {
        // Deferred: the query runs on the subscribing thread at each subscription, as SELECT
        // fare_medium_uuid,name,...,download_time FROM CachedFareMedium built from the projection.
        return Observable.fromCallable(() -> {
            open();
            String selectQuery = String.format("SELECT %s FROM %s",
                    TextUtils.join(",", FareMediumDbHelper.FareMediumTable.FARE_MEDIUM_ALL_ROW_PROJECTION),
                    "CachedFareMedium");
            Cursor cursor = database.rawQuery(selectQuery, null);
            return mapToList(cursor, CURSOR_TO_FARE_MEDIUM);
        });
    }

    @NonNull
    private List<FareMedium> getFareMediumsSync() {
        // Subscribes and waits on the calling thread, so when saveFareMediums calls it, it runs on
        // the SAVES thread.
        return getFareMediums().toBlocking().first();
    }

    @NonNull
    @Override
    public Observable<List<FareMedium>> saveFareMediums(@NonNull List<FareMedium> fareMediums) {
        // Because subscribeOn(SAVES) applies upstream, the snapshot of the current rows is also
        // read on the SAVES thread at subscription, not when this method is called.
        return Observable.fromCallable(() -> new Pair<>(fareMediums, getFareMediumsSync()))
                .map(pair -> {

                    List<FareMedium> clonedFareMediums = pair.first;
                    List<FareMedium> liveFareMedia = pair.second;

                    // Delete the entities from db if they are not in pair.first
                    for (FareMedium fareMedium : liveFareMedia) {
                        // List.contains relies on FareMedium.equals, so that method decides which
                        // cached media count as still present. Example: with A and B cached and a
                        // new list of B and C, A is deleted along with its fares and stored value,
                        // and then inserts run for B and C.
                        if (!clonedFareMediums.contains(fareMedium)) {
                            String fareMediumUuid = fareMedium.getUuid();
                            Timber.d("Deleted Fare Medium id :%s : result : %b",
                                    fareMediumUuid, deleteFareMediumSync(fareMediumUuid));
                        }
                    }

                    // Add the entities to db
                    for (FareMedium fareMedium : clonedFareMediums) {
                        saveFareMediumSync(fareMedium);
                    }

                    // Re-reads the table, so the emitted list carries the download_time each row
                    // received at insert.
                    return getFareMediumsSync();

                }).subscribeOn(SAVES);
    }

    @Override
    @NonNull
    public Observable<Boolean> deleteFareMedia(@NonNull String fareMediumUuid) {
        // open() runs when this method is called, before subscription, and the zip emits true only
        // when both the media row delete and the contents delete report success.
        open();
        return Observable.zip(
                Observable.fromCallable(() -> database.delete("CachedFareMedium", "fare_medium_uuid LIKE ?", new String[]{fareMediumUuid}) != -1),
                deleteFareMediumContents(fareMediumUuid),
                (mediaDeleted, contentsDeleted) -> {
                    Timber.d("fareMedia delete - %s : %b", fareMediumUuid, mediaDeleted);
                    Timber.d("fareContents delete - %s : %b", fareMediumUuid, contentsDeleted);
                    return mediaDeleted && contentsDeleted;
                });
    }

    private boolean deleteFareMediumSync(@NonNull String fareMediumUuid) {
        // Blocks the caller until both deletes have run, and inside saveFareMediums that caller is
        // the SAVES thread.
        return deleteFareMedia(fareMediumUuid).toBlocking().first();
    }

    @Override
    public Observable<FareMediumContents> getFareMediumContents(@NonNull String fareMediumUuid) {
        // Both queries run in turn on subscription, and their results are combined into one
        // FareMediumContents with the stored value first.
        return Observable.zip(getFares(fareMediumUuid), getStoredValue(fareMediumUuid),
                (fares, storedValue) -> new FareMediumContents(storedValue, fares));
    }

    @NonNull
    @Override
    public Observable<FareMediumContents> saveFareMediumContents(@NonNull String fareMediumUuid, @NonNull FareMediumContents fareMediumContents) {
        // Fares are written as soon as this method is called, because saveFares does its work
        // before it returns, while the stored value is written only on subscription. The emitted
        // contents are rebuilt from the inputs, not read back from the tables.
        return Observable.zip(
                saveFares(fareMediumUuid, fareMediumContents.getFares()),
                saveStoredValue(fareMediumUuid, fareMediumContents.getStoredValue()),
                (fares, storedValue) -> new FareMediumContents(storedValue, fares));
    }

    @Override
    public Observable<Boolean> deleteFareMediumContents(@NonNull String fareMediumUuid) {
        open();
        // Clears every fare row and the stored value row filed under this medium, and emits true
        // only if both deletes report success.
        return Observable.zip(
                Observable.fromCallable(() -> database.delete("CachedFares", "fare_medium_uuid LIKE ?", new String[]{fareMediumUuid}) != -1),
                Observable.fromCallable(() -> database.delete("CachedStoredValue", "fare_medium_uuid LIKE ?", new String[]{fareMediumUuid}) != -1),
                (faresDeleted, storedValueDeleted) -> faresDeleted && storedValueDeleted
        );
    }

    @NonNull
    private Observable<List<Fare>> saveFares(@NonNull String fareMediumUuid, @NonNull List<Fare> fares) {
        open();
        // Replaces without deleting first, so a fare already stored under the same uuid is
        // overwritten and fares no longer listed are kept. An empty list writes nothing.
        for (Fare fare : fares) {
            ContentValues fareCV = new ContentValues();
            fareCV.put("uuid", fare.getUuid());
            // The medium uuid comes from the argument, not from the fare, so every fare is filed
            // under the medium it was saved for.
            fareCV.put("fare_medium_uuid", fareMediumUuid);
            fareCV.put("name", fare.getName());
            fareCV.put("short_description", fare.getShortDescription());
            fareCV.put("org_id", fare.getOrgId());
            // The boolean is stored as 1 or 0, which CURSOR_TO_FARE turns back into true or false.
            fareCV.put("is_active", fare.isActive());
            fareCV.put("expiration", fare.getExpiration());

            database.replace("CachedFares", null, fareCV);
        }
        return Observable.just(fares);
    }

    @NonNull
    private Observable<List<Fare>> getFares(@NonNull String fareMediumUuid) {
        return Observable.fromCallable(() -> {
            open();
            // Selects every column, and the mapper reads by name, so any added column is ignored.
            String selectQuery = "SELECT * FROM CachedFares WHERE fare_medium_uuid=?";
            Cursor cursor = database.rawQuery(selectQuery, new String[]{fareMediumUuid});
            return mapToList(cursor, CURSOR_TO_FARE);
        });
    }

    @NonNull
    private Observable<String> saveStoredValue(@NonNull String fareMediumUuid, @NonNull String storedValue) {
        // Replace: a medium that already has a stored value has its old row overwritten.
        return Observable.fromCallable(() -> {
            ContentValues storedValueCV = new ContentValues();
            storedValueCV.put("fare_medium_uuid", fareMediumUuid);
            storedValueCV.put("stored_value", storedValue);
            // open() sits inside the callable, so the database is opened only when the write
            // actually runs.
            open();
            database.replace("CachedStoredValue", null, storedValueCV);
            return storedValue;
        });
    }

    @NonNull
    private Observable<String> getStoredValue(@NonNull String fareMediumUuid) {

        // Built when the method is called, giving SELECT fare_medium_uuid,stored_value FROM
        // CachedStoredValue WHERE fare_medium_uuid LIKE ?.
        String storedValueSelect = String.format("SELECT %s FROM %s WHERE %s LIKE ?",
                TextUtils.join(",", FareMediumDbHelper.StoredValueTable.STORED_VALUE_PROJECTION),
                "CachedStoredValue",
                "fare_medium_uuid");

        return Observable.fromCallable(() -> {
            open();
            Cursor cursor = database.rawQuery(storedValueSelect, new String[]{fareMediumUuid});
            // mapToOne turns the cursor into a single value, here the text of the stored_value
            // column.
            return mapToOne(cursor, cursor1 -> cursor.getString(cursor.getColumnIndex("stored_value")));
        });
    }

    @Override
    protected void deleteAll() {
        try {
            open();
            database.delete("CachedFareMedium", null, null);
            database.delete("CachedFares", null, null);
            database.delete("CachedStoredValue", null, null);
            context.deleteDatabase(FareMediumDbHelper.DATABASE_NAME);
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveFareMediumSync(@NonNull FareMedium fareMedium) {
        // Uses a plain insert instead of replace, so if a row with the same uuid is still present,
        // SQLiteDatabase.insert reports the conflict by returning -1 and the old row stays.
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("fare_medium_uuid", fareMedium.getUuid());
        contentValues.put("name", fareMedium.getName());
        contentValues.put("nickname", fareMedium.getNickname());
        contentValues.put("category", fareMedium.getCategory());
        contentValues.put("type", fareMedium.getType());
        contentValues.put("fare_medium_id", fareMedium.getFareMediumId());
        contentValues.put("printed_card_number", fareMedium.getPrintedCardNumber());
        contentValues.put("barcode_payload", fareMedium.getBarcodePayload());
        contentValues.put("is_active_faremedium", fareMedium.getActiveFareMedium());
        // Stamped with the device clock in milliseconds at save time, not taken from the medium
        // passed in.
        contentValues.put("download_time", System.currentTimeMillis());
        database.insert("CachedFareMedium", null, contentValues);
    }
}
