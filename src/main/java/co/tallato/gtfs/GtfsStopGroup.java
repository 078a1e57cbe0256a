/*
 * Pairs an origin and a destination GtfsStop so the two can travel together inside an Android
 * Parcel, restored through CREATOR.
 */
package co.tallato.gtfs;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.gtfs.DataObjects.GtfsStop;

public class GtfsStopGroup implements Parcelable {

    GtfsStop originStop;

    public GtfsStop getOriginStop() {
        return originStop;
    }

    public GtfsStop getDestinationStop() {
        return destinationStop;
    }

    GtfsStop destinationStop;

    public GtfsStopGroup(GtfsStop originStop, GtfsStop destinationStop){
        this.originStop = originStop;
        this.destinationStop = destinationStop;
    }

    protected GtfsStopGroup(Parcel in) {
        // readValue needs GtfsStop's class loader to rebuild each stop. It must read origin before
        // destination to mirror writeToParcel. Either value may be null, since writeValue accepts
        // null.
        originStop = (GtfsStop) in.readValue(GtfsStop.class.getClassLoader());
        destinationStop = (GtfsStop) in.readValue(GtfsStop.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(originStop);
        dest.writeValue(destinationStop);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GtfsStopGroup> CREATOR = new Creator<GtfsStopGroup>() {
        @Override
        public GtfsStopGroup createFromParcel(Parcel in) {
            return new GtfsStopGroup(in);
        }

        @Override
        public GtfsStopGroup[] newArray(int size) {
            return new GtfsStopGroup[size];
        }
    };
}
