/*
 * Holds the table and column names for notifications cached locally from the remote store. The
 * names are string constants only, with no schema or queries of their own. NotificationEntry
 * extends BaseColumns, so it also inherits the standard _ID and _COUNT names alongside its own
 * columns.
 */
package co.tallato.data.notification.local;

import android.provider.BaseColumns;

/**
 * Describes the data store used to work with the notifications being downloaded from the remote data store.
 */

class NotificationPersistenceContract {

    public NotificationPersistenceContract() {
    }

    /**
     * Abstract and static, so it is never instantiated and is only used as a namespace for the
     * column names.
     */
    abstract static class NotificationEntry implements BaseColumns {
        static final String CACHED_NOTIFICATION_TABLE = "CachedNotifications";
        static final String NOTIFICATION_BODY = "body";
        static final String NOTIFICATION_ID = "id";
        static final String NOTIFICATION_LINK = "link";
        static final String NOTIFICATION_READ = "read";
        static final String NOTIFICATION_RECIPIENT_UUID = "recipient_uuid";
        static final String NOTIFICATION_SENDER_UUID = "sender_uuid";
        static final String NOTIFICATION_SHOW_IN_TILES = "show_in_tiles";
        static final String NOTIFICATION_TEASER = "teaser";
        static final String NOTIFICATION_TITLE = "title";
        static final String NOTIFICATION_TIME_CREATED = "time_created";
        static final String NOTIFICATION_END_DATE = "end_date";
        static final String NOTIFICATION_START_DATE = "start_date";
        static final String NOTIFICATION_TYPE = "type";
        static final String NOTIFICATION_TIME_MODIFIED = "time_modified";
    }
}
