/*
 * Table and column names shared by the db helper's CREATE statement and by the store's queries and
 * ContentValues, so one rename here reaches all of them. The private constructor stops the holder
 * from being instantiated.
 */
package co.tallato.data.userphoto.local;

import android.provider.BaseColumns;

class UserPhotoPersistenceContract {

    private UserPhotoPersistenceContract(){};

    static abstract class UserPhotoEntry implements BaseColumns {

        static final String CACHED_USER_PHOTO_TABLE = "CachedUserPhoto";
        static final String PHOTO_UUID = "uuid";
        static final String PHOTO_BASE64 = "data";
        static final String PHOTO_TIME_CREATED = "time_created";
        static final String PHOTO_STATUS = "status";
        static final String PHOTO_REVIEWER = "reviewer";
        static final String PHOTO_TIME_REVIEWED = "time_reviewed";
    }


}
