/*
 * Wraps a Stop row as a location, delegating the identifier, agency, description and coordinates
 * to that Stop while keeping a list of the regions the stop belongs to. Every constructor puts the
 * regions list into the additional map under REGIONS_ARRAY_ADDITIONAL, so the map entry and the
 * field refer to the same list until parceling. parseGtfsStops builds instances from a cursor with
 * empty region lists, which can be filled later through getRegions. getRegionName then picks the
 * first city region for display, and equality and hashing follow the wrapped Stop only.
 */
package co.tallato.gtfs.DataObjects;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.gtfs.Stop;

import java.util.ArrayList;
import java.util.HashMap;

public class GtfsStop extends GtfsLocation {
    public static final Parcelable.Creator<GtfsStop> CREATOR = new Parcelable.Creator<GtfsStop>() {
        public GtfsStop createFromParcel(Parcel in) {
            return new GtfsStop(in);
        }

        public GtfsStop[] newArray(int size) {
            return new GtfsStop[size];
        }
    };
    private static final String TAG = GtfsStop.class.getSimpleName();
    private ArrayList<GtfsRegion> regions;
    private Stop stop;

    /**
     * The name argument feeds only the location name. getIdentifier still reads from the Stop, so
     * the identifier argument is stored in the base but not returned by this class.
     */
    public GtfsStop(String identifier, HashMap<String, Object> additional, String name, ArrayList<GtfsRegion> regions, Stop gtfsStop) {
        super(identifier, additional, name, gtfsStop.getAgenctId());
        this.regions = regions;
        stop = gtfsStop;
        // Stores the same list object, so additions made through getRegions also show in the map;
        // a null regions argument is stored as null.
        getAdditional().put(GtfsStop.REGIONS_ARRAY_ADDITIONAL, this.regions);
    }

    public GtfsStop(Stop gtfsStop) {
        super(gtfsStop.getStopName(), gtfsStop.getIdentifier(), gtfsStop.getAgenctId());
        this.stop = gtfsStop;
        regions = new ArrayList<>();
        getAdditional().put(GtfsStop.REGIONS_ARRAY_ADDITIONAL, regions);
    }

    public GtfsStop(Stop gtfsStop, ArrayList<GtfsRegion> regions) {
        super(gtfsStop.getStopName(), gtfsStop.getIdentifier(), gtfsStop.getAgenctId());
        this.stop = gtfsStop;
        this.regions = regions;
        getAdditional().put(GtfsStop.REGIONS_ARRAY_ADDITIONAL, this.regions);
    }

    /**
     * Shares the source's regions list, Stop and additional map rather than copying them.
     */
    public GtfsStop(GtfsStop copy) {
        super(copy);
        regions = copy.getRegions();
        stop = copy.getStop();
        getAdditional().put(GtfsStop.REGIONS_ARRAY_ADDITIONAL, regions);
    }

    public ArrayList<GtfsRegion> getRegions() {
        return regions;
    }

    @Override
    public String getIdentifier() {
        return stop.getIdentifier();
    }

    @Override
    public String getRegionName() {
        // Falls back to the location name when there are no regions or none is a city; for the
        // Stop-based constructors that name is the stop name.
        if (regions == null || regions.size() == 0)
            return super.getName();

        for (GtfsRegion region : regions) {
            // Only the first region whose type matches 'city', ignoring case, is used, and its own
            // getRegionName may add ', All Stops'. For example, regions [state Ohio, city Dayton]
            // give 'Dayton'.
            if (region.getRegionType().equalsIgnoreCase(GtfsRegion.REGION_TYPE_CITY))
                return region.getRegionName();
        }
        return super.getName();
    }

    @Override
    public String getStopDesc() {
        return stop.getStopDesc();
    }

    @Override
    public float getStopLon() {
        return stop.getStopLon();
    }

    @Override
    public float getStopLat() {
        return stop.getStopLat();
    }

    @Override
    public String getAgenctId() {
        return stop.getAgenctId();
    }

    public final Stop getStop() {
        return stop;
    }

    /**
     * Equality rests only on the Stop, and hashCode follows the Stop, so hash-based collections
     * group equal stops.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;
        else if (!(object instanceof GtfsStop))
            return false;
        else {
            GtfsStop copy = (GtfsStop) object;
            // A GtfsStop whose Stop is null never equals anything, not even itself.
            return copy.getStop() != null && copy.getStop().equals(this.stop);
        }
    }

    @Override
    public int hashCode() {
        return stop == null ? 0 : stop.hashCode();
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the base fields come the regions as a typed list, then the Stop as a Parcelable;
        // the Parcel constructor reads them back in this order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.regions);
        dest.writeParcelable(this.stop, flags);
    }

    public GtfsStop(Parcel in) {
        super(in);
        // The list read here is a new object, separate from whatever list the base constructor
        // restored into the additional map.
        this.regions = new ArrayList<>();
        in.readTypedList(regions, GtfsRegion.CREATOR);
        this.stop = in.readParcelable(Stop.class.getClassLoader());
    }

    public static ArrayList<GtfsStop> parseGtfsStops(Cursor cursor) {
        ArrayList<GtfsStop> gtfsStops = new ArrayList<>();
        if (cursor == null)
            return gtfsStops;

        // Each row becomes one Stop built from thirteen named columns, with latitude and longitude
        // read as float and wheelchair_boarding as int; indexes are resolved once before
        // iterating. A null or empty cursor returns an empty list, and a non-null cursor is
        // closed.
        if (cursor.moveToFirst()) {
            int idx_stop_id = cursor.getColumnIndex("stop_id");
            int idx_stop_code = cursor.getColumnIndex("stop_code");
            int idx_stop_name = cursor.getColumnIndex("stop_name");
            int idx_stop_desc = cursor.getColumnIndex("stop_desc");
            int idx_stop_lat = cursor.getColumnIndex("stop_lat");
            int idx_stop_lon = cursor.getColumnIndex("stop_lon");
            int idx_zone_id = cursor.getColumnIndex("zone_id");
            int idx_stop_url = cursor.getColumnIndex("stop_url");
            int idx_location_type = cursor.getColumnIndex("location_type");
            int idx_parent_station = cursor.getColumnIndex("parent_station");
            int idx_stop_timezone = cursor.getColumnIndex("stop_timezone");
            int idx_wheelchair_boarding = cursor.getColumnIndex("wheelchair_boarding");
            int idx_agency_id = cursor.getColumnIndex("agency_id");

            while (!cursor.isAfterLast()) {
                String stop_id = cursor.getString(idx_stop_id);
                String stop_code = cursor.getString(idx_stop_code);
                String stop_name = cursor.getString(idx_stop_name);
                String stop_desc = cursor.getString(idx_stop_desc);
                float stop_lat = cursor.getFloat(idx_stop_lat);
                float stop_lon = cursor.getFloat(idx_stop_lon);
                String zone_id = cursor.getString(idx_zone_id);
                String stop_url = cursor.getString(idx_stop_url);
                String location_type = cursor.getString(idx_location_type);
                String parent_station = cursor.getString(idx_parent_station);
                String stop_timezone = cursor.getString(idx_stop_timezone);
                int wheelchair_boarding = cursor.getInt(idx_wheelchair_boarding);
                String agency_id = cursor.getString(idx_agency_id);

                gtfsStops.add(new GtfsStop(
                        new Stop(
                                stop_id,
                                stop_code,
                                stop_name,
                                stop_desc,
                                stop_lat,
                                stop_lon,
                                zone_id,
                                stop_url,
                                location_type,
                                parent_station,
                                stop_timezone,
                                wheelchair_boarding,
                                agency_id)
                ));

                cursor.moveToNext();
            }
        }
        cursor.close();
        return gtfsStops;
    }

    @Override
    public String toString() {
        return "GtfsStop{" +
                "regions=" + regions +
                ", stop=" + stop +
                '}';
    }
}
