/*
 * SQLCipher-backed cache of notifications in the CachedNotifications table, exposed as RxJava
 * Observables. Public methods wrap the database work in fromCallable, so queries run on
 * subscription and on the subscribing thread. The private Sync helpers block on those same
 * Observables, which lets saveNotifications combine reads, deletes and upserts in one pass. Rows
 * become Notification objects through mapCursorToNotification. Writes go through
 * saveNotificationSync, which keeps the read flag of a row that already exists. Database access
 * calls open() first, and onOpenRequested supplies the database opened with the client id as
 * passphrase.
 */
package co.tallato.data.notification.local;

import android.app.Application;
import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import co.tallato.data.data_store.local.SQLCipherLocalStore;
import co.tallato.data.sdk.SDK;
import co.tallato.data.util.Utils;
import co.tallato.domain.model.notification.Notification;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.Cursor;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

@Singleton
public class NotificationLocalEntityStoreImpl extends SQLCipherLocalStore implements NotificationLocalEntityStore {
    private final NotificationDbHelper dbHelper;
    @NonNull
    private Func1<Cursor, Notification> notificationMapperFunction;

    /**
     * Column list for SELECT queries; it matches the table in NotificationDbHelper, and the mapper
     * looks columns up by name, so reordering this array does not change the mapping.
     */
    private final String[] projection = {
            "id",
            "type",
            "title",
            "teaser",
            "link",
            "body",
            "show_in_tiles",
            "sender_uuid",
            "recipient_uuid",
            "time_created",
            "time_modified",
            "start_date",
            "end_date",
            "read"
    };

    @Inject
    NotificationLocalEntityStoreImpl(@NonNull Application application,
                                     @NonNull NotificationDbHelper dbHelper) {
        super(application.getApplicationContext());
        this.dbHelper = dbHelper;
        notificationMapperFunction = cursor -> mapCursorToNotification(cursor);
    }

    /**
     * Reads only the cursor's current row; mapToOne and mapToList position it. show_in_tiles and
     * read become true only when the stored value reads as exactly 1, so 0 gives false.
     */
    private Notification mapCursorToNotification(Cursor cursor) {
        String notificationId = cursor.getString(cursor.getColumnIndex("id"));
        String notificationType = cursor.getString(cursor.getColumnIndex("type"));
        String notificationTitle = cursor.getString(cursor.getColumnIndex("title"));
        String notificationTeaser = cursor.getString(cursor.getColumnIndex("teaser"));
        String notificationLink = cursor.getString(cursor.getColumnIndex("link"));
        String notificationBody = cursor.getString(cursor.getColumnIndex("body"));
        Boolean notificationShow_in_tiles = cursor.getInt(cursor.getColumnIndex("show_in_tiles")) == 1;
        String notificationSenderUuid = cursor.getString(cursor.getColumnIndex("sender_uuid"));
        String notificationRecipientUuid = cursor.getString(cursor.getColumnIndex("recipient_uuid"));
        String notificationTime_created = cursor.getString(cursor.getColumnIndex("time_created"));
        String notificationTime_modified = cursor.getString(cursor.getColumnIndex("time_modified"));
        String notificationStart_date = cursor.getString(cursor.getColumnIndex("start_date"));
        String notificationEnd_date = cursor.getString(cursor.getColumnIndex("end_date"));
        Boolean notificationRead = cursor.getInt(cursor.getColumnIndex("read")) == 1;

        return new Notification(notificationId, notificationType, notificationTitle, notificationTeaser,
                notificationLink, notificationBody, notificationShow_in_tiles, notificationSenderUuid,
                notificationRecipientUuid, notificationTime_created, notificationTime_modified, notificationStart_date, notificationEnd_date, notificationRead);
    }

    @Override
    public Observable<List<Notification>> saveNotifications(@NonNull final List<Notification> notificationsFromServer) {
        // The current cache is read inside the callable, so it reflects the table at subscription
        // time, not when this method was called.
        return Observable.fromCallable(new Callable<Pair<List<Notification>, List<Notification>>>() {
            @Override
            public Pair<List<Notification>, List<Notification>> call() throws Exception {
                return new Pair<>(notificationsFromServer, getNotificationsSync());
            }
        }).map(new Func1<Pair<List<Notification>, List<Notification>>, List<Notification>>() {
            @Override
            public List<Notification> call(Pair<List<Notification>, List<Notification>> listListPair) {
                List<Notification> fromServer = listListPair.first;
                List<Notification> local = listListPair.second;
                // A null server list skips syncing entirely and just returns the current cache.
                if (fromServer != null) {
                    // Drop cached notifications the server no longer returns
                    for (Notification notification : local) {
                        // Membership uses Notification.equals through contains. Example: cache {A,
                        // B} and server {B, C}, where the server's B equals the cached one: A is
                        // deleted, B is updated with its read flag kept, C is inserted unread, and
                        // the method emits [B, C].
                        if (!fromServer.contains(notification)) {
                            boolean b = deleteNotificationSync(notification.getId());
                            Timber.d("Deleted Notification id :%s : result : %b", notification.getId(), b);
                        }
                    }
                    // Upserts run after all deletes, so an entry written here is not removed again
                    // in the same pass.
                    for (Notification notification : fromServer) {
                        saveNotificationSync(notification);
                    }
                }
                // Re-reads the table so the emitted list is the stored state, including kept read
                // flags, rather than the server list.
                return getNotificationsSync();
            }
        });
    }

    @Override
    public Observable<Boolean> saveNotification(@NonNull final Notification notification) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return saveNotificationSync(notification);
            }
        });
    }

    /**
     * Upsert of one notification: update when a row with this id exists, insert otherwise. Runs
     * synchronously on the caller's thread and performs a blocking lookup through
     * getNotificationSync.
     */
    private boolean saveNotificationSync(@NonNull Notification notification) {
        open();
        boolean success = false;
        ContentValues values = new ContentValues();
        values.put("id", notification.getId());
        values.put("type", notification.getType());
        values.put("title", notification.getTitle());
        values.put("teaser", notification.getTeaser());
        values.put("link", notification.getLink());
        values.put("body", notification.getBody());
        values.put("show_in_tiles", notification.getShowInTiles());
        values.put("sender_uuid", notification.getSenderUuid());
        values.put("recipient_uuid", notification.getRecipientUuid());
        values.put("time_created", notification.getTimeCreated());
        values.put("time_modified", notification.getTimeModified());
        values.put("start_date", notification.getStartDate());
        values.put("end_date", notification.getEndDate());
        // A null result means no cached row with this id, which selects the insert branch below.
        Notification existingNotification = getNotificationSync(notification.getId());
        // Keep the read state of an already cached notification
        values.put("read", existingNotification != null ? existingNotification.getRead() : false);

        long newRowId;
        if (existingNotification != null) {
            // Which row to update, based on the ID
            String selection = "id LIKE ?";
            String[] selectionArgs = {notification.getId()};
            newRowId = database.update(
                    "CachedNotifications",
                    values,
                    selection,
                    selectionArgs);
        } else {
            // Insert the new row, returning the row ID of the new row
            newRowId = database.insert("CachedNotifications", null, values);
        }

        // insert reports failure as -1, which turns into false here.
        if (newRowId != -1) {
            success = true;
        }

        return success;
    }

    @Override
    public Observable<Notification> getNotification(@NonNull String id) {
        // The id is bound as a query argument rather than formatted into the SQL, so quotes inside
        // an id need no escaping.
        String query = String.format("SELECT %s FROM %s WHERE %s LIKE ?", TextUtils.join(",", projection), "CachedNotifications", "id");
        // The query runs only on subscription; mapToOne turns the cursor into a single
        // Notification, and getNotificationSync treats a null result as absent.
        return Observable.fromCallable((Callable<Notification>) () -> {
            open();
            Cursor cursor = database.rawQuery(query, new String[]{id});
            return mapToOne(cursor, notificationMapperFunction);
        });
    }

    @NonNull
    @Override
    public Observable<List<Notification>> getNotifications() {
        // No ORDER BY, so the emitted list follows the order SQLite returns rows in.
        String query = String.format("SELECT %s FROM %s", TextUtils.join(",", projection), "CachedNotifications");

        return Observable.fromCallable((Callable<List<Notification>>) () -> {
            open();
            Cursor cursor = database.rawQuery(query, null);

            return mapToList(cursor, notificationMapperFunction);
        });
    }

    @Override
    public Observable<Boolean> markNotificationRead(@NonNull String id) {
        // Stores 1, so mapCursorToNotification, which tests for exactly 1, reads it back as true.
        ContentValues values = new ContentValues();
        values.put("read", 1);

        // Which row to update, based on the ID
        String selection = "id LIKE ?";
        String[] selectionArgs = {id};
        // open() runs when this method is called, while the update itself waits for subscription;
        // Utils.printThread is then called for each result.
        open();
        return Observable.fromCallable(() -> database.update(
                "CachedNotifications",
                values,
                selection,
                selectionArgs) != -1).doOnNext(aBoolean -> Utils.printThread());
    }

    @Override
    public Observable<Boolean> markNotificationUnread(@NonNull String id) {
        ContentValues values = new ContentValues();
        // 0 reads back as false in the mapper, the same as a new row inserted by
        // saveNotificationSync.
        values.put("read", 0);

        // Which row to update, based on the ID
        String selection = "id LIKE ?";
        String[] selectionArgs = {id};
        open();
        return Observable.fromCallable(() -> database.update(
                "CachedNotifications",
                values,
                selection,
                selectionArgs) != -1);
    }

    @Override
    public Observable<Boolean> deleteNotification(@NonNull String id) {
        // Which row to delete, based on the ID
        String selection = "id LIKE ?";
        String[] selectionArgs = {id};
        // Opened at call time like the mark methods; the delete runs on subscription, and
        // deleteNotificationSync blocks on it during saveNotifications.
        open();
        return Observable.fromCallable(() -> database.delete("CachedNotifications", selection, selectionArgs) != -1);
    }

    @Override
    public void deleteAll() {
        try {
            open();
            database.delete("CachedNotifications", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking helpers: each subscribes to the matching Observable and waits for its single value
     * on the calling thread, since fromCallable adds no scheduler.
     */
    private Notification getNotificationSync(@NonNull final String id) {
        return getNotification(id).toBlocking().first();
    }

    private List<Notification> getNotificationsSync() {
        return getNotifications().toBlocking().first();
    }

    private boolean deleteNotificationSync(final String id) {
        return deleteNotification(id).toBlocking().first();
    }

    @Override
    protected void onOpenRequested() {
        database = dbHelper.getWritableDatabase(SDK.getClientId());
    }
}
