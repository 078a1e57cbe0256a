/*
 * Holds the table and column names for the cached fare medium data, in one group for fare medium
 * rows and one for stored value and fare rows. Both groups implement BaseColumns, so each also
 * carries the standard _ID and _COUNT names alongside its own constants. The holders are
 * package-private and only carry string constants.
 */
package co.tallato.data.fare_medium.local;

import android.provider.BaseColumns;

class FareMediumPersistenceContract {

    /**
     * Names for the cached fare medium table and its columns; the class is abstract and holds only
     * constants, so it is referenced, never instantiated.
     */
    static abstract class FareMediumEntry implements BaseColumns {
        static final String CACHED_FARE_MEDIUM_TABLE = "CachedFareMedium";
        static final String FARE_MEDIUM_ID = "fare_medium_id";
        static final String FARE_MEDIUM_UUID = "fare_medium_uuid";
        static final String FARE_MEDIUM_IS_ACTIVE_FARE_MEDIUM = "is_active_faremedium";
        static final String FARE_MEDIUM_NAME = "name";
        static final String FARE_MEDIUM_PRINTED_CARD_NUMBER = "printed_card_number";
        static final String FARE_MEDIUM_BARCODE_PAYLOAD = "barcode_payload";
        static final String FARE_MEDIUM_TYPE = "type";
        static final String FARE_MEDIUM_DOWNLOAD_TIME = "download_time";
        static final String FARE_MEDIUM_CATEGORY = "category";
        static final String FARE_MEDIUM_NICKNAME = "nickname";
    }

    /**
     * Names for two tables share this entry, so a constant here does not say by itself which of
     * CachedStoredValue or CachedFares it belongs to.
     */
    static abstract class FareMediumContentsEntry implements BaseColumns {
        static final String CACHED_STORED_VALUE_TABLE = "CachedStoredValue";
        static final String CACHED_FARES_TABLE = "CachedFares";
        static final String STORED_VALUE_PRICE = "stored_value";
        static final String FARE_UUID = "uuid";
        static final String FARE_NAME = "name";
        static final String FARE_ORG_ID = "org_id";
        static final String FARE_IS_ACTIVE = "is_active";
        static final String FARE_EXPIRATION = "expiration";
        static final String FARE_SHORT_DESCRIPTION = "short_description";
    }
}
