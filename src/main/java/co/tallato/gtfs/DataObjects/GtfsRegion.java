/*
 * Models one region row with an id, name, type and stop id, built per row from a database cursor.
 * The region id also serves as the base identifier and the region name as the location name. Each
 * instance starts with an empty list in the shared additional map. That list drives getRegionName:
 * once entries are added to it, the name gains an ', All Stops' suffix.
 */
package co.tallato.gtfs.DataObjects;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GtfsRegion extends GtfsLocation implements Parcelable {

    public static final Parcelable.Creator<GtfsRegion> CREATOR = new Parcelable.Creator<GtfsRegion>() {
        public GtfsRegion createFromParcel(Parcel source) {
            return new GtfsRegion(source);
        }

        public GtfsRegion[] newArray(int size) {
            return new GtfsRegion[size];
        }
    };
    private static final String TAG = GtfsRegion.class.getSimpleName();
    private String regionId;
    private String regionName;
    private String regionType;
    private String stopId;

    public GtfsRegion(String regionId, String regionName, String regionType, String stopId) {
        // GtfsLocation takes the name first and the identifier second, hence the swapped argument
        // order.
        super(regionName, regionId);
        this.regionId = regionId;
        this.regionName = regionName;
        this.regionType = regionType;
        this.stopId = stopId;
        this.getAdditional().put(REGIONS_ARRAY_ADDITIONAL, new ArrayList<GtfsRegion>());
    }

    @Override
    public String getIdentifier() {
        return regionId;
    }

    @Override
    public String getRegionName() {
        // Relies on the constructor having stored a list under this key; for example, a region
        // named Downtown with one entry in that list reports 'Downtown, All Stops', and with none
        // just 'Downtown'.
        ArrayList<?> regionList = (ArrayList<?>) getAdditional().get(REGIONS_ARRAY_ADDITIONAL);

        if (regionList.size() > 0)
            return regionName + ", All Stops";
        else
            return regionName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionType() {
        return regionType;
    }

    public String getStopId() {
        return stopId;
    }

    public static final ArrayList<GtfsRegion> parseRegions(Cursor cursor) {
        ArrayList<GtfsRegion> regions = new ArrayList<>();
        if (cursor == null)
            return regions;

        // Column indexes are looked up once before the loop. A null cursor or one with no rows
        // yields an empty list, and a non-null cursor is closed here, so callers must not reuse
        // it.
        if (cursor.moveToFirst()) {
            int idx_stop_id = cursor.getColumnIndex("stop_id");
            int idx_region_id = cursor.getColumnIndex("region_id");
            int idx_region_name = cursor.getColumnIndex("region_name");
            int idx_region_type = cursor.getColumnIndex("region_type");

            while (!cursor.isAfterLast()) {
                String regionId = cursor.getString(idx_region_id);
                String regionName = cursor.getString(idx_region_name);
                String regionType = cursor.getString(idx_region_type);
                String stopId = cursor.getString(idx_stop_id);

                regions.add(new GtfsRegion(regionId, regionName, regionType, stopId));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return regions;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.regionId);
        dest.writeString(this.regionName);
        dest.writeString(this.regionType);
        dest.writeString(this.stopId);
    }

    /**
     * Reads the base and location fields first, then the four region strings in the order
     * writeToParcel wrote them.
     */
    protected GtfsRegion(Parcel in) {
        super(in);
        this.regionId = in.readString();
        this.regionName = in.readString();
        this.regionType = in.readString();
        this.stopId = in.readString();
    }
}
