package co.tallato.gtfs.DataObjects;

/**
 * Told by GtfsReceiver whether the latest GTFS download succeeded.
 */
public interface GtfsCallback {

    /**
     * The download succeeded.
     */
    void onCompleted();

    /**
     * The download failed.
     */
    void onError();
}
