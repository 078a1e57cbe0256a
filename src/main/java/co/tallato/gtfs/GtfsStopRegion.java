package co.tallato.gtfs;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.gtfs.DataObjects.GtfsRegion;
import co.tallato.gtfs.DataObjects.GtfsStop;

import java.util.ArrayList;

/**
 * A stop that stands for a region of stops; the data for the region comes from the first stop in
 * the list.
 */
public class GtfsStopRegion extends GtfsStop {

    private ArrayList<GtfsStop> gtfsStops;
    private static final String TAG = GtfsStopRegion.class.getSimpleName();


    /**
     * Constructor for creating GtfsStopRegion objects
     *
     * @param stop      GtfsStop object ( First stop of the region)
     * @param gtfsstops GtfsStop object array with all stops of the region
     */
    public GtfsStopRegion(GtfsStop stop, ArrayList<GtfsStop> gtfsstops) {
        super(stop);
        gtfsStops = gtfsstops;
        // The list is also kept in the additional map, so anything that reads that map sees the
        // same list object.
        getAdditional().put("gtfsStopsArrayAdditional", gtfsstops);
    }

    /**
     * Constructor for creating GtfsStopRegion objects
     *
     * @param stop GtfsStop object ( First stop of the region)
     */
    public GtfsStopRegion(GtfsStop stop) {
        super(stop);
        gtfsStops = new ArrayList<>();
        gtfsStops.add(stop);
        getAdditional().put("gtfsStopsArrayAdditional", gtfsStops);
    }

    /**
     * Constructor for creating GtfsStopRegion Objects using another GtfsStopRegion Object
     * @param stopRegion GtfsStopRegion object
     */
    public GtfsStopRegion(GtfsStopRegion stopRegion) {
        super(stopRegion);
        // Shares the source's list instead of copying it, so adding to one region changes the
        // other.
        this.gtfsStops = stopRegion.getGtfsStops();
        getAdditional().put("gtfsStopsArrayAdditional", gtfsStops);
    }

    /**
     * Returns region id (having regionType value gtfsstop) of the first stop of this region
     *
     * @return A {@link String} which has a regionId value;
     */
    @Override
    public String getIdentifier() {
        // Returns an empty string when the first stop has no region of type "gtfsstop". An empty
        // stop list throws here.
        String value = "";
        for (GtfsRegion gtfsRegion : getGtfsStops().get(0).getRegions()) {
            if (gtfsRegion.getRegionType().equalsIgnoreCase("gtfsstop")) {
                value = gtfsRegion.getRegionId();
                break;
            }
        }
        return value;
    }

    /**
     * Returns region name of the first stop of this region
     *
     * @return A {@link String} which has a regionName value;
     */
    @Override
    public String getRegionName() {
        return gtfsStops.get(0).getRegionName();
    }

    /**
     * Returns the {@link ArrayList} that contains the {@link GtfsStop}s
     *
     * @return returns {@link ArrayList} that contains the {@link GtfsStop}s
     */
    public ArrayList<GtfsStop> getGtfsStops() {
        return this.gtfsStops;
    }


    ////////////////////////////////////////////////// PARCELABLE //////////////////////////////////////////////////////////
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The stop list is written after the parent fields and read back in the same order by the
        // parcel constructor.
        dest.writeTypedList(gtfsStops);

    }



    public GtfsStopRegion(Parcel source) {
        super(source);
        gtfsStops = source.createTypedArrayList(GtfsStop.CREATOR);

    }





    public static final Creator<GtfsStopRegion> CREATOR = new Creator<GtfsStopRegion>() {
        @Override
        public GtfsStopRegion createFromParcel(Parcel in) {
            return new GtfsStopRegion(in);
        }

        @Override
        public GtfsStopRegion[] newArray(int size) {
            return new GtfsStopRegion[size];
        }
    };
}
