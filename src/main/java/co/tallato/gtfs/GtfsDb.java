/*
 * GtfsDb answers queries against a GTFS transit schedule kept in an SQLite database, covering
 * stops, trips, stop times, calendars, shapes, agencies, regions and fares. Most queries take a
 * location identifier that is either one stop_id or a region_id, and stopIdClauseForLocationId
 * turns it into a one-placeholder SQL clause that the caller binds with that identifier. Date
 * queries format the date as yyyyMMdd plus a lowercase English weekday, and keep trips whose
 * service runs that day: the calendar weekday inside the start/end range, plus calendar_dates
 * additions (exception_type 1), minus removals (exception_type 2). A static LruCache shared by all
 * instances holds the full stop list and a stop-to-regions map. updateDatabase merges a downloaded
 * database into this one and then empties that cache.
 */
package co.tallato.gtfs;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.LruCache;

import co.tallato.gtfs.DataObjects.GtfsLocation;
import co.tallato.gtfs.DataObjects.GtfsRegion;
import co.tallato.gtfs.DataObjects.GtfsStop;
import co.tallato.gtfs.DataObjects.Schedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Every query obtains its connection from getReadableDatabase or getWritableDatabase, so results
 * reflect the database file opened under DATABASE_NAME.
 */
public class GtfsDb extends AssetsDb {
    public static final String DATABASE_NAME = "GTFS.db";
    /**
     * Filled by the background task in updateDatabase and read only after that task's executor has
     * terminated.
     */
    private ArrayList<String> mTables;
    private static final String TAG = "GtfsDb";
    /**
     * Cache key for the HashMap from stop_id to that stop's regions, built by
     * getRegionsGroupedByStopId.
     */
    public static final int LRU_CACHE_REGIONS = 891;
    /**
     * Cache key for the ArrayList of every Stop, built by getStops; the two integer keys only have
     * to differ from each other.
     */
    public static final int LRU_CACHE_GTFS_STOPS = 892;


    /**
     * Static, so all GtfsDb instances share one cache, and constructing a new GtfsDb replaces it
     * and drops its previous entries.
     */
    public static LruCache mCache;

    public GtfsDb(Context context) {
        super(context, DATABASE_NAME);
        final int memClass = ((ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE)).getMemoryClass();
        // A fifth of the app's memory class in megabytes, expressed in bytes. For example, a
        // memory class of 128 gives 1024 * 1024 * 128 / 5 = 26843545 after integer division.
        final int cacheSize = 1024 * 1024 * memClass / 5;

        // cache for stops and regions
        mCache = new LruCache(cacheSize);

    }

    /**
     * Reads feed_version from the first row feed_info returns. The query has no ORDER BY or agency
     * filter, so with several feeds the row picked is whichever SQLite yields first. An empty
     * table or an SQLiteException gives 0.
     */
    public double getVersion() {
        double output = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM feed_info";

        try {
            Cursor feedCursor = db.rawQuery(query, null);
            if (feedCursor.moveToFirst()) {
                output = feedCursor.getDouble(feedCursor.getColumnIndex("feed_version"));
            } else {
                output = 0;
            }
            feedCursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return output;
    }


    /**
     * Returns calendar rows for every service that has a trip reaching the origin and then, at a
     * higher stop_sequence, the destination. Each clause from stopIdClauseForLocationId holds
     * exactly one placeholder, so the two arguments bind origin then destination in the order the
     * clauses appear. The cursor is handed to CalendarClass.parseCalender.
     */
    public ArrayList<CalendarClass> getCalendarsForTripsFromOriginDestinationLocationWithIdentifier(String initialId, String finalId) {
        String getTripsFromStopsIdLocation = "SELECT * FROM  calendar, ( SELECT DISTINCT trips.service_id FROM trips, ( SELECT tripsForOrigin.trip_id FROM ( SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE stop_id " + stopIdClauseForLocationId(initialId) + ") AS tripsForOrigin, ( SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE stop_id " + stopIdClauseForLocationId(finalId) + ") AS tripsForDestination WHERE tripsForOrigin.trip_id = tripsForDestination.trip_id AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence )as matchingTrips WHERE trips.trip_id = matchingTrips.trip_id) AS servicesFromTrip WHERE calendar.service_id = servicesFromTrip.service_id";
        String[] whereArgs = {initialId, finalId};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor calendarCursor = db.rawQuery(getTripsFromStopsIdLocation, whereArgs);
        return CalendarClass.parseCalender(calendarCursor);
    }

    /**
     * Same trip matching as the calendar query above, but it returns calendar_dates exceptions for
     * those services dated on or after the given date, so callers can apply additions and removals
     * on top of the weekly calendars.
     */
    public ArrayList<CalendarDates> getExceptionsForTripsFromOriginDestinationLocationWithIdentifier(String initialId, String finalId, Date date) {

        String stopIdClauseForInitialId = stopIdClauseForLocationId(initialId);
        String stopIdClauseForFinalId = stopIdClauseForLocationId(finalId);

        // This formatter uses Locale.US, like the other formatters in this class.
        SimpleDateFormat dateFormatOnlyDate = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Eight-digit year-month-day strings sort lexically in the same order as the dates, which
        // lets the SQL "date >= ?" compare them as plain text.
        String queryDate = dateFormatOnlyDate.format(date);


        String getExceptionCalendarsFromTrip = "SELECT * FROM calendar_dates, (SELECT DISTINCT trips.service_id FROM trips, (SELECT tripsForOrigin.trip_id FROM (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE stop_id " + stopIdClauseForInitialId + ") AS tripsForOrigin, ( SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE stop_id " + stopIdClauseForFinalId + ") AS tripsForDestination WHERE tripsForOrigin.trip_id = tripsForDestination.trip_id AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence ) AS matchingTrips WHERE trips.trip_id = matchingTrips.trip_id) AS servicesFromTrip WHERE calendar_dates.service_id = servicesFromTrip.service_id AND date >= ?";
        // Argument order follows the placeholders: the origin clause, then the destination clause,
        // then the date comparison at the end.
        String[] tripWhereArgsWithDate = {initialId, finalId, queryDate};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor calendarCursor = db.rawQuery(getExceptionCalendarsFromTrip, tripWhereArgsWithDate);
        return CalendarDates.parseCalendars(calendarCursor);
    }

    /**
     * Yields one GtfsStopGroup per distinct pair of actual origin and destination stop_ids on
     * trips that reach the origin before the destination. When a location is a region, this splits
     * it into the specific stops that are really connected.
     */
    public ArrayList<GtfsStopGroup> getTripsForOriginDestinationStopsIds(String initialStopId, String finalStopId) {

        String stopIdClauseForInitialId = stopIdClauseForLocationId(initialStopId);
        String stopIdClauseForFinalId = stopIdClauseForLocationId(finalStopId);
        ArrayList<GtfsStopGroup> gtfsStopgroups = new ArrayList<>();

        // The origin clause appears twice, once inside tripsForOrigin and once in the outer WHERE
        // on origin_stop_id. That is why initialStopId is bound a third time after finalStopId.
        String getTripsFromStopsIdLocation = "SELECT origin_stop_id, destination_stop_id FROM (SELECT DISTINCT trip_id, stop_id AS origin_stop_id, stop_sequence, departure_time AS trip_departure_time FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips) AND stop_id " + stopIdClauseForInitialId + ") AS tripsForOrigin, (SELECT DISTINCT trip_id, stop_id AS destination_stop_id, stop_sequence, arrival_time AS trip_arrival_time FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips) AND stop_id " + stopIdClauseForFinalId + ") AS tripsForDestination WHERE tripsForOrigin.trip_id = tripsForDestination.trip_id AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence AND origin_stop_id " + stopIdClauseForInitialId + " GROUP BY origin_stop_id, destination_stop_id  ORDER BY tripsForOrigin.trip_departure_time ASC";
        String[] tripWhereArgs = {initialStopId, finalStopId, initialStopId};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor stopTimesCursor = db.rawQuery(getTripsFromStopsIdLocation, tripWhereArgs);

        int originstopId = stopTimesCursor.getColumnIndex("origin_stop_id");
        int destinationStopId = stopTimesCursor.getColumnIndex("destination_stop_id");


        //we just want to make sure there is something in the cursor. If its not, simply return empty list.
        stopTimesCursor.moveToFirst();
        // On an empty cursor, moveToFirst leaves it after the last row, so isAfterLast is true at
        // once and the loop adds nothing.
        while (!stopTimesCursor.isAfterLast()) {
            String originstopTimeStopId = stopTimesCursor.getString(originstopId);
            String destinationStopTimeStopId = stopTimesCursor.getString(destinationStopId);


            // Each lookup runs a stops query and reads the region map, which comes from the shared
            // cache after its first build.
            GtfsStop gtfsInitialStop = getGtfsStopFromStopId(originstopTimeStopId);
            GtfsStop gtfsFinalStop = getGtfsStopFromStopId(destinationStopTimeStopId);

            GtfsStopGroup gtfsStopGroup = new GtfsStopGroup(gtfsInitialStop, gtfsFinalStop);

            gtfsStopgroups.add(gtfsStopGroup);
            stopTimesCursor.moveToNext();
        }
        stopTimesCursor.close();
        return gtfsStopgroups;
    }

    /**
     * Trips with no date filter that pass the origin and later the destination. A trip that visits
     * either location more than once can yield one row per qualifying pair of visits. The rows are
     * parsed by Trip.parseTrips.
     */
    public ArrayList<Trip> getTrips(String initialStopId, String finalStopId) {
        String getTripsFromStopsIdLocation = "SELECT * FROM trips, (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE stop_id " + stopIdClauseForLocationId(initialStopId) + ") AS tripsForOrigin, (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE stop_id " + stopIdClauseForLocationId(finalStopId) + ") AS tripsForDestination WHERE trips.trip_id = tripsForOrigin.trip_id AND tripsForOrigin.trip_id = tripsForDestination.trip_id AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence";
        String[] tripWhereArgs = {initialStopId, finalStopId};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor tripCursor = db.rawQuery(getTripsFromStopsIdLocation, tripWhereArgs);
        return Trip.parseTrips(tripCursor);
    }

    /**
     * Same origin-before-destination matching as getTrips(String, String), restricted to trips
     * whose service runs on the given date.
     */
    public ArrayList<Trip> getTrips(String initialStopId, String finalStopId, Date date) {

        String stopIdClauseForInitialId = stopIdClauseForLocationId(initialStopId);
        String stopIdClauseForFinalId = stopIdClauseForLocationId(finalStopId);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("EEEE", Locale.US);
        String queryDate = dateFormat.format(date);
        // Calendar columns are named after the weekdays, so the lowercase English day name becomes
        // a column in the SQL. For example, a Monday gives "monday", and the clause becomes
        // "monday=1". Locale.US keeps the name English whatever the device language.
        String queryDay = dateFormatDay.format(date).toLowerCase(Locale.US);
        String getTripsFromStopsIdLocation = "SELECT * FROM trips, (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips WHERE service_id IN (SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1) AND service_id NOT IN (SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2)) AND stop_id " + stopIdClauseForInitialId + ") AS tripsForOrigin, (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips WHERE service_id IN (SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1) AND service_id NOT IN (SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2)) AND stop_id " + stopIdClauseForFinalId + ") AS tripsForDestination WHERE trips.trip_id = tripsForOrigin.trip_id AND tripsForOrigin.trip_id = tripsForDestination.trip_id AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence";
        // Each service subquery takes four dates (start_date <= date, end_date >= date, added
        // date, removed date) followed by its stop clause. The ten arguments are therefore four
        // dates, origin, four dates, destination.
        String[] tripWhereArgs = {queryDate, queryDate, queryDate, queryDate, initialStopId, queryDate, queryDate, queryDate, queryDate, finalStopId};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor tripCursor = db.rawQuery(getTripsFromStopsIdLocation, tripWhereArgs);
        return Trip.parseTrips(tripCursor);
    }

    /**
     * Every stop_times row at the stop or region with no date filter, reduced to its trip_id and
     * stop_id.
     */
    public ArrayList<StopTime> getStopTimes(String stopIdLocation) {
        ArrayList<StopTime> stopTimeArrayList = new ArrayList<StopTime>();
        String getStopTimeFromStopLocationQuery = "SELECT * FROM stop_times WHERE stop_id " + stopIdClauseForLocationId(stopIdLocation);
        String[] getStopTimeFromStopLocationArgs = new String[]{stopIdLocation};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor stopTimeCursor = db.rawQuery(getStopTimeFromStopLocationQuery, getStopTimeFromStopLocationArgs);
        // The column indexes are looked up once, only when at least one row exists; an empty
        // result returns an empty list.
        if (stopTimeCursor.moveToFirst()) {
            int stopTimeStopIdIndex = stopTimeCursor.getColumnIndex("stop_id");
            int tripIdIndex = stopTimeCursor.getColumnIndex("trip_id");
            while (!stopTimeCursor.isAfterLast()) {
                String stopTimeStopId = stopTimeCursor.getString(stopTimeStopIdIndex);
                String tripId = stopTimeCursor.getString(tripIdIndex);
                StopTime tempStopTime = new StopTime(tripId, stopTimeStopId);
                stopTimeArrayList.add(tempStopTime);
                stopTimeCursor.moveToNext();
            }
        }
        stopTimeCursor.close();
        return stopTimeArrayList;
    }

    /**
     * Stop times at the location for trips running on the date. The outer join returns the full
     * stop_times rows at that location, one per row at the location for each matching visit in
     * tripsForOrigin.
     */
    public ArrayList<StopTime> getStopTimes(String stopIdLocation, Date date) {
        String stopIdClauseForStopId = stopIdClauseForLocationId(stopIdLocation);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("EEEE", Locale.US);
        String queryDate = dateFormat.format(date);
        String queryDay = dateFormatDay.format(date).toLowerCase(Locale.US);
        String getDestinationQuery = "SELECT * FROM stop_times, (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips WHERE service_id IN (SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1) AND service_id NOT IN (SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2)) AND stop_id " + stopIdClauseForStopId + ") AS tripsForOrigin WHERE stop_times.trip_id = tripsForOrigin.trip_id AND stop_times.stop_id " + stopIdClauseForStopId;
        // The final stop_times.stop_id clause matches the given stop, or every stop in the given
        // region. The last argument binds that clause.
        String[] destWheresArgs = {queryDate, queryDate, queryDate, queryDate, stopIdLocation, stopIdLocation};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor destinationCursor = db.rawQuery(getDestinationQuery, destWheresArgs);
        return StopTime.parseStopTimes(destinationCursor);
    }

    /**
     * Stop times at the location on trips whose trips.direction_id equals the given direction,
     * with no date filter.
     */
    public ArrayList<StopTime> getStopTimes(String stopIdLocation, int direction) {
        String stopIdClauseForStopId = stopIdClauseForLocationId(stopIdLocation);
        String directionId = Integer.toString(direction);
        // The stop clause comes before the direction placeholder in the SQL, so the arguments are
        // stop then direction.
        String getStopTimeFromStopLocationQuery = "SELECT * FROM stop_times WHERE stop_id " + stopIdClauseForStopId + " AND trip_id IN (SELECT trip_id FROM trips WHERE direction_id = ?)";
        String[] getStopTimeFromStopLocationArgs = {stopIdLocation, directionId};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor stopTimeCursor = db.rawQuery(getStopTimeFromStopLocationQuery, getStopTimeFromStopLocationArgs);
        return StopTime.parseStopTimes(stopTimeCursor);
    }


    /**
     * Combines the direction filter with the date filter. direction_id = ? is the first
     * placeholder in the SQL, so directionId leads the argument array.
     */
    public ArrayList<StopTime> getStopTimes(String stopIdLocation, int direction, Date date) {
        String stopIdClauseForStopId = stopIdClauseForLocationId(stopIdLocation);
        String directionId = Integer.toString(direction);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("EEEE", Locale.US);
        String queryDate = dateFormat.format(date);
        String queryDay = dateFormatDay.format(date).toLowerCase(Locale.US);

        String getDestinationQuery = "SELECT * FROM stop_times, (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips WHERE direction_id = ? AND service_id IN (SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1) AND service_id NOT IN (SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2)) AND stop_id " + stopIdClauseForStopId + ") AS tripsForOrigin WHERE stop_times.trip_id = tripsForOrigin.trip_id AND stop_times.stop_id " + stopIdClauseForStopId;
        // The seven arguments are direction, the four service dates, the stop clause inside
        // tripsForOrigin, and the outer stop clause.
        String[] destWheresArgs = {directionId, queryDate, queryDate, queryDate, queryDate, stopIdLocation, stopIdLocation};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor destinationCursor = db.rawQuery(getDestinationQuery, destWheresArgs);
        return StopTime.parseStopTimes(destinationCursor);
    }

    /**
     * Stop times at the origin for trips running on the date that later reach the destination.
     */
    public ArrayList<StopTime> getStopTimes(String initialId, String finalId, Date date) {
        String stopIdClauseForInitialId = stopIdClauseForLocationId(initialId);
        String stopIdClauseForFinalId = stopIdClauseForLocationId(finalId);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("EEEE", Locale.US);
        String queryDate = dateFormat.format(date);
        String queryDay = dateFormatDay.format(date).toLowerCase(Locale.US);

        String getStopTimesFromStopsIdLocation = "SELECT * FROM stop_times, (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips WHERE service_id IN (SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1) AND service_id NOT IN (SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2)) AND stop_id " + stopIdClauseForInitialId + ") AS tripsForOrigin, (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips WHERE service_id IN (SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1) AND service_id NOT IN (SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2)) AND stop_id " + stopIdClauseForFinalId + ") AS tripsForDestination WHERE stop_times.trip_id = tripsForOrigin.trip_id AND tripsForOrigin.trip_id = tripsForDestination.trip_id AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence AND stop_times.stop_id " + stopIdClauseForInitialId;
        // The eleven arguments are four dates and the origin for tripsForOrigin, four dates and
        // the destination for tripsForDestination, then the origin again for the outer
        // stop_times.stop_id clause.
        String[] stopTimeArgs = {queryDate, queryDate, queryDate, queryDate, initialId, queryDate, queryDate, queryDate, queryDate, finalId, initialId};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor getStopTimesCursor = db.rawQuery(getStopTimesFromStopsIdLocation, stopTimeArgs);
        return StopTime.parseStopTimes(getStopTimesCursor);
    }

    /**
     * Loads every shape point in table order, with no ordering or filtering. shape_dist_traveled
     * is read with getInt.
     */
    public ArrayList<Shape> getShapes() {
        ArrayList<Shape> shapeArrayList = new ArrayList<Shape>();
        String getStopTimeFromStopLocationQuery = "SELECT * FROM shapes";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor shapeCursor = db.rawQuery(getStopTimeFromStopLocationQuery, null);
        if (shapeCursor.moveToFirst()) {
            int shapeIdIndex = shapeCursor.getColumnIndex("shape_id");
            int shapePtLatIndex = shapeCursor.getColumnIndex("shape_pt_lat");
            int shapePtLonIndex = shapeCursor.getColumnIndex("shape_pt_lon");
            int shapePtSequenceIndex = shapeCursor.getColumnIndex("shape_pt_sequence");
            int shapeDistTraveledIndex = shapeCursor.getColumnIndex("shape_dist_traveled");
            while (!shapeCursor.isAfterLast()) {
                String shapeId = shapeCursor.getString(shapeIdIndex);
                double shapePtLat = shapeCursor.getDouble(shapePtLatIndex);
                double shapePtLon = shapeCursor.getDouble(shapePtLonIndex);
                int shapePtSequence = shapeCursor.getInt(shapePtSequenceIndex);
                int shapeDistTraveled = shapeCursor.getInt(shapeDistTraveledIndex);
                Shape tempShape = new Shape(shapeId, shapePtLat, shapePtLon, shapePtSequence, shapeDistTraveled);
                shapeArrayList.add(tempShape);
                shapeCursor.moveToNext();
            }
        }
        shapeCursor.close();
        return shapeArrayList;
    }

    public ArrayList<Shape> getShapeForTripId(String tripId) {
        // Looks up the trip's shape_id and returns that shape's points sorted by
        // shape_pt_sequence.
        String getShapeForTripId = "SELECT * FROM shapes, (SELECT shape_id FROM trips WHERE trip_id = ? ) AS tripShape WHERE shapes.shape_id = tripShape.shape_id ORDER BY shapes.shape_pt_sequence ASC";
        String[] getShapeForTripIdKeys = {tripId};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor shapeCursor = db.rawQuery(getShapeForTripId, getShapeForTripIdKeys);
        return Shape.parseShapes(shapeCursor);
    }


    //For the origin and destination stops, find the closest shape point to each stop,
    //then return all the shape points whose sequence lies between the two.
    public ArrayList<Shape> shapesBetweenOriginIdAndDestinationId(ArrayList<Shape> shapes, String originId, String destinationId) {

        // Both ends snap to the nearest point of the given shape list, not to the stop's own
        // coordinates.
        Shape initialStopTrueLocation = shapeClosestToStopWithID(shapes, originId);
        Shape finalStopTrueLocation = shapeClosestToStopWithID(shapes, destinationId);

        ArrayList<Shape> visibleShapes = new ArrayList<>();

        // Either end is null only when shapes is empty, and then an empty list is returned.
        if ((initialStopTrueLocation != null) && (finalStopTrueLocation != null)) {
            // Taking min and max makes the direction irrelevant. For example, an origin nearest to
            // sequence 40 and a destination nearest to 12 keep every point from 12 to 40
            // inclusive.
            int largestShapeSequence = Math.max(initialStopTrueLocation.getShapePtSequence(), finalStopTrueLocation.getShapePtSequence());
            int smallestShapeSequence = Math.min(initialStopTrueLocation.getShapePtSequence(), finalStopTrueLocation.getShapePtSequence());

            // Points are filtered by sequence number alone. If the list mixes several shape_ids,
            // points from any of them with a sequence in range are also kept.
            for (Shape currentShape : shapes) {
                if (currentShape.getShapePtSequence() >= smallestShapeSequence && currentShape.getShapePtSequence() <= largestShapeSequence) {
                    visibleShapes.add(currentShape);
                }
            }
        }
        return visibleShapes;
    }

    //Given a list of shapes, return the shape closest to the stop for the locationId.
    public Shape shapeClosestToStopWithID(ArrayList<Shape> shapes, String stopIdLocation) {
        // A value of -1 means no point has been measured yet. Any real distance is at least zero,
        // so the first point always wins the first comparison.
        Shape shapeClosestToStop = null;
        double shapeDistanceToStop = -1;
        // Resolves the location through getGtfsStopFromStopId to read its latitude and longitude.
        GtfsStop stopLocation = getGtfsStopFromStopId(stopIdLocation);
        for (Shape currentShape : shapes) {
            double latitudeDistance = currentShape.getShapePtLat() - stopLocation.getStopLat();
            double longitudeDistance = currentShape.getShapePtLon() - stopLocation.getStopLon();
            // This is a planar distance in raw degrees, with longitude not scaled by latitude. It
            // ranks points but is not in metres. For example, offsets of 0.003 and 0.004 give
            // 0.005. On a tie the earlier point is kept because the comparison is strict.
            double shapeDistance = Math.sqrt(
                    (latitudeDistance * latitudeDistance) + (longitudeDistance * longitudeDistance));
            if ((shapeDistanceToStop == -1) || (shapeDistance < shapeDistanceToStop)) {
                shapeClosestToStop = currentShape;
                shapeDistanceToStop = shapeDistance;
            }
        }
        return shapeClosestToStop;
    }


    public ArrayList<Shape> getShapes(String stopOrigin, Date date) {
        //get the service ID
        //for the service ID, get the shape ID
        //for the shape ID, get ALL the shape points
        String stopIdClauseForStopOrigin = stopIdClauseForLocationId(stopOrigin);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("EEEE", Locale.US);
        String queryDate = dateFormat.format(date);
        String queryDay = dateFormatDay.format(date).toLowerCase(Locale.US);
        // The sort groups each shape's points together and orders them by numeric sequence. CAST
        // makes "10" sort after "9" even when sequences are stored as text.
        String getAllShapes = "SELECT * FROM shapes WHERE shape_id IN (SELECT DISTINCT shape_id FROM trips WHERE trip_id IN (SELECT DISTINCT trip_id FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips WHERE service_id IN (SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1) AND service_id NOT IN (SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2)) AND stop_id "+stopIdClauseForStopOrigin+")) ORDER BY shapes.shape_id, CAST(shape_pt_sequence AS INTEGER) ASC";

        // The five arguments are the four service dates, then the location for the single stop
        // clause.
        String[] allShapeArgs =  {queryDate, queryDate, queryDate, queryDate, stopOrigin};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor shapeCursor = db.rawQuery(getAllShapes,allShapeArgs);
        return Shape.parseShapes(shapeCursor);
    }

    /**
     * Points of every shape used by trips that run on the date and travel from the origin to a
     * later destination stop. Output is sorted per shape like getShapes(String, Date).
     */
    public ArrayList<Shape> getShapes(String initialId, String finalId, Date date) {
        String stopIdClauseForInitialId = stopIdClauseForLocationId(initialId);
        String stopIdClauseForFinalId = stopIdClauseForLocationId(finalId);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("EEEE", Locale.US);
        String queryDate = dateFormat.format(date);
        String queryDay = dateFormatDay.format(date).toLowerCase(Locale.US);
        String getAllShapes = "SELECT * FROM shapes WHERE shape_id IN (SELECT DISTINCT shape_id FROM trips WHERE trip_id IN (SELECT DISTINCT tripsForOrigin.trip_id FROM (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips WHERE service_id IN (SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1) AND service_id NOT IN (SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2)) AND stop_id " + stopIdClauseForInitialId + ") AS tripsForOrigin, (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips WHERE service_id IN (SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1) AND service_id NOT IN (SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2)) AND stop_id " + stopIdClauseForFinalId + ") AS tripsForDestination WHERE tripsForOrigin.trip_id = tripsForDestination.trip_id AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence)) ORDER BY shapes.shape_id, CAST(shape_pt_sequence AS INTEGER) ASC";
        String[] allShapeArgs = {queryDate, queryDate, queryDate, queryDate, initialId, queryDate, queryDate, queryDate, queryDate, finalId};

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor shapeCursor = db.rawQuery(getAllShapes, allShapeArgs);
        return Shape.parseShapes(shapeCursor);
    }

    /**
     * Stops reachable from the location on the date: any stop at a higher stop_sequence on a trip
     * that runs that day and visits the location.
     */
    public ArrayList<Stop> getDestinations(String stopIdLocation, Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("EEEE", Locale.US);
        String queryDate = dateFormat.format(date);
        String queryDay = dateFormatDay.format(date).toLowerCase(Locale.US);
        // The stop_times.stop_sequence > tripsForOrigin.stop_sequence condition keeps only stops
        // after the origin visit. The origin itself is left out unless the trip returns to it
        // later.
        String getDestinationQuery = "SELECT * FROM stops WHERE stop_id IN (SELECT DISTINCT stop_id FROM stop_times, (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips WHERE service_id IN (SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1) AND service_id NOT IN (SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2)) AND stop_id " + stopIdClauseForLocationId(stopIdLocation) + ") AS tripsForOrigin WHERE stop_times.stop_sequence > tripsForOrigin.stop_sequence AND stop_times.trip_id = tripsForOrigin.trip_id)";
        String[] destWheresArgs = {queryDate, queryDate, queryDate, queryDate, stopIdLocation};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor destinationCursor = db.rawQuery(getDestinationQuery, destWheresArgs);
        return Stop.parseStops(destinationCursor);
    }

    protected String stopIdClauseForLocationId(String locationId) {

        // Both branches contain exactly one placeholder, so callers bind the identifier once for
        // each time the clause appears. For example, an id found among the stops gives "= ?"; any
        // other id is treated as a region_id through stop_regions.
        return (isStopLocationId(locationId)) ? "= ?" : "IN (SELECT stop_id FROM stop_regions WHERE region_id = ?)";
    }

    /**
     * Scans the cached stop list and matches identifiers case-insensitively. Any id that is not a
     * stop returns false, including ids that match no region either.
     */
    private boolean isStopLocationId(String locationId) {

        ArrayList<Stop> stops = getStops();
        for (Stop stop : stops) {
            if (stop.getIdentifier().equalsIgnoreCase(locationId)) return true;
        }
        return false;
    }

    /**
     * Stops that follow the location on any trip, with no date filter.
     */
    public ArrayList<Stop> getDestinations(String stopIdLocation) {
        String stopIdClauseForLocationId = stopIdClauseForLocationId(stopIdLocation);
        String getDestinationQuery = "SELECT * FROM stops WHERE stop_id IN (SELECT DISTINCT stop_id FROM stop_times, (SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE stop_id " + stopIdClauseForLocationId + ") AS tripsForOrigin\tWHERE stop_times.stop_sequence > tripsForOrigin.stop_sequence AND stop_times.trip_id = tripsForOrigin.trip_id)";
        String[] destWheresArgs = {stopIdLocation};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor destinationCursor = db.rawQuery(getDestinationQuery, destWheresArgs);
        return Stop.parseStops(destinationCursor);
    }

    /**
     * The first call loads every stop and stores the list in the shared cache, and later calls
     * return that same list object. Changes a caller makes to the returned list are seen by every
     * later caller until the cache is evicted.
     */
    public ArrayList<Stop> getStops() {

        if(mCache != null && mCache.get(LRU_CACHE_GTFS_STOPS)!= null){
            return (ArrayList<Stop>) mCache.get(LRU_CACHE_GTFS_STOPS);
        }

        SQLiteDatabase db = this.getReadableDatabase();
        String getAllStopsQuery = "SELECT * FROM stops";
        Cursor allStopsCursor = db.rawQuery(getAllStopsQuery, null);

        ArrayList<Stop> stopsArray = Stop.parseStops(allStopsCursor);
        mCache.put(LRU_CACHE_GTFS_STOPS,stopsArray);

        return stopsArray;
    }

    //returns the first stop of the trip whose sequence is greater than the given sequence

    public GtfsStop getNextStop(String tripId, int sequence) {
        // Returns the stop of the trip's first stop_times row whose numeric stop_sequence is
        // greater than the given one. For example, with sequences 3, 5, 7 and 12 and sequence 5,
        // it picks the stop at 7. When there is none, the result wraps a null Stop after logging.
        SQLiteDatabase db = this.getReadableDatabase();

        String[] trip_id = {tripId, Integer.toString(sequence)};
        // The CAST on both sides compares sequences as numbers, so 10 follows 9. The LIMIT 1
        // subquery yields at most one stop_id.
        String getNextStop = "SELECT * FROM stops WHERE stop_id IN (SELECT stop_id FROM stop_times WHERE trip_id = ? AND CAST(stop_sequence AS INTEGER) > ? ORDER BY CAST(stop_sequence AS INTEGER) LIMIT 1)";
        Cursor stopCursor = db.rawQuery(getNextStop, trip_id);
        Stop stop = null;

        if (stopCursor.moveToFirst()) {

            // Every stops column is read by name, so a column missing from the table gives index
            // -1.
            int stop_idIndex = stopCursor.getColumnIndex("stop_id");
            int stop_codeIndex = stopCursor.getColumnIndex("stop_code");
            int stop_nameIndex = stopCursor.getColumnIndex("stop_name");
            int stop_descIndex = stopCursor.getColumnIndex("stop_desc");
            int stop_latIndex = stopCursor.getColumnIndex("stop_lat");
            int stop_lonIndex = stopCursor.getColumnIndex("stop_lon");
            int zone_idIndex = stopCursor.getColumnIndex("zone_id");
            int stop_urlIndex = stopCursor.getColumnIndex("stop_url");
            int location_typeIndex = stopCursor.getColumnIndex("location_type");
            int parent_stationIndex = stopCursor.getColumnIndex("parent_station");
            int stop_timezoneIndex = stopCursor.getColumnIndex("stop_timezone");
            int wheelchair_boardingIndex = stopCursor.getColumnIndex("wheelchair_boarding");
            int agency_idIndex = stopCursor.getColumnIndex("agency_id");

            String stop_id = stopCursor.getString(stop_idIndex);
            String stop_code = stopCursor.getString(stop_codeIndex);
            String stop_name = stopCursor.getString(stop_nameIndex);
            String stop_desc = stopCursor.getString(stop_descIndex);
            // Latitude and longitude are read as float here, while Shape points use getDouble.
            float stop_lat = stopCursor.getFloat(stop_latIndex);
            float stop_lon = stopCursor.getFloat(stop_lonIndex);
            String zone_id = stopCursor.getString(zone_idIndex);
            String stop_url = stopCursor.getString(stop_urlIndex);
            String location_type = stopCursor.getString(location_typeIndex);
            String parent_station = stopCursor.getString(parent_stationIndex);
            String stop_timezone = stopCursor.getString(stop_timezoneIndex);
            int wheelchair_boarding = stopCursor.getInt(wheelchair_boardingIndex);
            String agency_id = stopCursor.getString(agency_idIndex);


            stop = new Stop(stop_id, stop_code, stop_name, stop_desc, stop_lat, stop_lon, zone_id, stop_url, location_type, parent_station, stop_timezone, wheelchair_boarding, agency_id);
        }
        stopCursor.close();
        if (stop == null) {
            Log.d("DEBUG", "stop was null for trip_id: " + tripId + ", stop_sequence: " + sequence);
        }
        return new GtfsStop(stop);
    }

    /**
     * Stops served by at least one trip whose service runs on the date. The four arguments fill
     * start_date, end_date, the added date and the removed date.
     */
    public ArrayList<Stop> getStops(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("EEEE", Locale.US);
        String queryDate = dateFormat.format(date);
        String queryDay = dateFormatDay.format(date).toLowerCase(Locale.US);
        String getAllStopsQuery = "SELECT * FROM stops WHERE stop_id IN (SELECT stop_id FROM stop_times WHERE trip_id IN (SELECT DISTINCT trip_id FROM trips WHERE service_id IN (SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1) AND service_id NOT IN (SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2)))";

        String[] allStopArgs = {queryDate, queryDate, queryDate, queryDate};

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor allStopsCursor = db.rawQuery(getAllStopsQuery, allStopArgs);
        return Stop.parseStops(allStopsCursor);
    }

    public ArrayList<Agency> getAgencies() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Inner join on agency_id, so only agencies that have an agency_additional row are
        // returned, with both tables' columns in each row.
        String getAgencyQuery = "SELECT * FROM agency, agency_additional WHERE agency.agency_id = agency_additional.agency_id";
        Cursor getAgencyCursor = db.rawQuery(getAgencyQuery, null);
        return Agency.parseAgencies(getAgencyCursor);
    }

    public ArrayList<StopTime> getStopListForRoute(String tripId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // All stop_times rows of one trip in stop_sequence order, one per stop visited.
        String getStopListForRouteQuery = "SELECT * FROM stop_times WHERE stop_times.trip_id = ? ORDER BY  stop_times.stop_sequence ASC";
        String[] trip_id = {tripId};
        Cursor getStopListForRouteCursor = db.rawQuery(getStopListForRouteQuery, trip_id);

        return StopTime.parseStopTimes(getStopListForRouteCursor);
    }

    public ArrayList<GtfsRegion> getRegions() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Produces one row per region-and-stop pair; regions with no stop_regions row do not
        // appear. getRegionsGroupedByStopId groups these rows by stop_id.
        String getRegionsQuery = "SELECT regions.region_id as region_id, regions.region_name as region_name, regions.region_type as region_type," +
                "  stop_id FROM regions, (SELECT stop_id, region_id FROM stop_regions) AS stop_regions WHERE stop_regions.region_id = regions.region_id";
        Cursor getRegionsCursor = db.rawQuery(getRegionsQuery, null);
        return GtfsRegion.parseRegions(getRegionsCursor);
    }


    /**
     * Highest feed_version recorded for the agency. It returns 0 when the agency has no row and
     * -10 when the query throws SQLiteException, so callers can tell those two cases apart.
     */
    public Double getFeedVersion(String agencyId) {

        double feedVersion;
        String getFeedVersionQuery = "SELECT feed_version FROM feed_info WHERE agency_id = ? ORDER BY feed_version DESC LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();

        try {
            // The primitive double is boxed into the Double return value, so the result is never
            // null.
            Cursor feedCursor = db.rawQuery(getFeedVersionQuery, new String[]{String.valueOf(agencyId)});
            if (feedCursor.moveToFirst()) {
                feedVersion = feedCursor.getDouble(feedCursor.getColumnIndex("feed_version"));
            } else {
                feedVersion = 0;
            }
            feedCursor.close();
        } catch (SQLiteException e) {
            Log.d("GTFSDB","Catch Method");
            feedVersion = -10;
        }
        return feedVersion;
    }


    /*
     * The following are helper methods for updating the GTFS Db dynamically
     */

    public ArrayList<String> getAllDatabaseTables() {
        // Names come from the tbl_name column of sqlite_master in the main schema, in the order
        // SQLite returns them.
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> output = new ArrayList<>();
        String getAllTableNamesQuery = "SELECT tbl_name FROM main.sqlite_master";

        Cursor tableCursor = db.rawQuery(getAllTableNamesQuery, null);
        int tableNameIndex = tableCursor.getColumnIndex("tbl_name");

        // moveToNext from the initial before-first position visits every row, and an empty result
        // leaves the list empty.
        while (tableCursor.moveToNext()) {
            String tableName = tableCursor.getString(tableNameIndex);
            output.add(tableName);
        }
        tableCursor.close();
        return output;
    }

    //Map of column_name to is_primary_key
    public HashMap<String, Boolean> getColumnNames(String tableName) {

        String tableInfoQuery = "pragma main.table_info(" + quoteIdentifier(tableName) + ")";
        HashMap<String, Boolean> output = new HashMap<>();

        SQLiteDatabase db = getReadableDatabase();
        Cursor allColoumnsCursor = db.rawQuery(tableInfoQuery, null);
        if (allColoumnsCursor.moveToFirst()) {
            int pkIndex = allColoumnsCursor.getColumnIndex("pk");
            int nameIndex = allColoumnsCursor.getColumnIndex("name");
            while (!allColoumnsCursor.isAfterLast()) {

                // Any nonzero pk counts, so every column of a composite primary key maps to true.
                boolean isPk = allColoumnsCursor.getInt(pkIndex) != 0;
                String columnName = allColoumnsCursor.getString(nameIndex);

                output.put(columnName, isPk);
                allColoumnsCursor.moveToNext();
            }

        }
        allColoumnsCursor.close();
        return output;
    }

    public ArrayList<String> getForeignKeyList(String tableName) {

        String foreignKeyQuery = "pragma main.foreign_key_list(" + quoteIdentifier(tableName) + ")";
        ArrayList<String> output = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor allColoumnsCursor = db.rawQuery(foreignKeyQuery, null);


        int fromIndex = allColoumnsCursor.getColumnIndex("from");

        while (allColoumnsCursor.moveToNext()) {
            String foreignKey = allColoumnsCursor.getString(fromIndex);
            output.add(foreignKey);
        }


        allColoumnsCursor.close();
        return output;
    }

    private static String quoteIdentifier(String name) {
        // Wraps the name in double quotes and doubles any embedded quote. For example, ab"c
        // becomes "ab""c", which SQLite reads back as the identifier ab"c.
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Merges a downloaded GTFS database for one agency into this one. It attaches the file as
     * "attached", deletes the agency row, and copies every table's rows inside one transaction,
     * making key values unique by suffixing the source row's agency_id. Afterwards it detaches the
     * file, prunes regions that have no stops, closes the connection and empties the shared cache.
     */
    @SuppressLint("NewApi")
    public void updateDatabase(String filename, final String agency_id) {

        final DownloadFileDatabaseHelper mDownloadedDb = new DownloadFileDatabaseHelper(context, filename);
        // Both the downloaded database and this one switch to write-ahead logging before the
        // attach and the bulk copy.
        mDownloadedDb.setWriteAheadLoggingEnabled(true);
        SQLiteDatabase db = this.getWritableDatabase();
        db.enableWriteAheadLogging();

        Log.i(TAG, "Step 1 running...");
        String attachedDbFilePath = mDownloadedDb.getWritableDatabase().getPath();
        // The downloaded file's path is bound as a parameter, and the schema is then addressed as
        // attached.<table> in the copy queries.
        db.execSQL("ATTACH DATABASE ? AS attached", new Object[]{attachedDbFilePath});

        Log.i(TAG, "Step 2 running...");
        // The agency delete runs after beginTransaction, so it commits or rolls back together with
        // the inserts.
        db.beginTransaction();
        String sqlDeleteAgencyQuery = "DELETE FROM agency WHERE agency_id = ?";

        db.execSQL(sqlDeleteAgencyQuery, new Object[]{String.valueOf(agency_id)});
        try {
            //get the table names from the downloaded database
            mTables = new ArrayList<>();
            // The one-thread executor is shut down and then awaited for up to a day. The caller
            // blocks until the table list is ready, and only then reads mTables.
            ExecutorService getTablesFromDownloadedDb = Executors.newFixedThreadPool(1);
            getTablesFromDownloadedDb.submit(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "Step 2: Getting all tables from the attached database...");
                    mTables = mDownloadedDb.getAllDatabaseTables();
                    Log.i(TAG, "Step 2: The attached database has " + mTables.size() + " tables");
                }
            });
            getTablesFromDownloadedDb.shutdown();
            try {
                getTablesFromDownloadedDb.awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.i(TAG, "Initiating step 3...");

            // Table names come from the downloaded database, but column and key information comes
            // from this database's schema. Each attached table must therefore have the columns the
            // main table declares.
            for (String table : mTables) {
                ArrayList<String> mForeignKeys = this.getForeignKeyList(table);
                HashMap<String, Boolean> colunmsSet = this.getColumnNames(table);
                // Foreign key columns are marked true like primary key columns, so their values
                // get the same suffix and still match the keys they reference.
                for (int i = 0; i < mForeignKeys.size(); i++) {
                    colunmsSet.put(mForeignKeys.get(i), true);
                }
                StringBuilder columnsOfTable = new StringBuilder();
                StringBuilder columnsOfAttachedTable = new StringBuilder();
                int n = colunmsSet.size();
                int i = 0;
                // HashMap iteration order is arbitrary. Both builders append inside the same
                // iteration, though, so column positions in the INSERT list and the SELECT list
                // always line up.
                for (String column : colunmsSet.keySet()) {
                    String quotedColumn = quoteIdentifier(column);
                    columnsOfTable.append(quotedColumn);
                    // key columns (except agency_id and region_id) are suffixed with the agency id
                    if ((colunmsSet.get(column) || column.equals("shape_id")) && !(column.equals("agency_id") || column.equals("region_id"))) {
                        columnsOfAttachedTable.append("(");
                        columnsOfAttachedTable.append(quotedColumn);
                        columnsOfAttachedTable.append(" || '_' || agency_id) AS ");
                        columnsOfAttachedTable.append(quotedColumn);
                    } else {
                        columnsOfAttachedTable.append(quotedColumn);
                    }
                    // A separator is added after every column except the last. For example, with n
                    // = 3, columns a, b and c give "a, b, c".
                    if (i != n - 1) {
                        columnsOfTable.append(", ");
                        columnsOfAttachedTable.append(", ");
                    }
                    i++;
                }

                // For example, this yields INSERT INTO main."stops" ("stop_id", "stop_name")
                // SELECT ("stop_id" || '_' || agency_id) AS "stop_id", "stop_name" FROM
                // attached."stops", depending on the column order.
                String updateQuery =
                        "INSERT INTO main." + quoteIdentifier(table) + " (" + columnsOfTable + ") SELECT " + columnsOfAttachedTable + " FROM attached." + quoteIdentifier(table);
                Log.i(TAG, "Step 3 running on " + table);
                db.execSQL(updateQuery);
            }
            Log.i(TAG, "Step 3 complete. Finalizing update...");
            // Marking success here means endTransaction commits; any exception thrown earlier
            // skips this line, and the transaction rolls back.
            db.setTransactionSuccessful();
        } finally {
            // The transaction ends before DETACH, and the region cleanup runs afterwards, outside
            // the transaction.
            db.endTransaction();
            db.execSQL("DETACH DATABASE attached");
            // Removes every region left without any stop_regions row, so getRegions and the region
            // map list no empty regions.
            db.execSQL("DELETE FROM regions WHERE region_id NOT IN (SELECT DISTINCT region_id FROM stop_regions)");
            db.close();
            // Evicting both cache entries makes getStops and getRegionsGroupedByStopId reload from
            // the updated tables on their next call.
            mCache.evictAll();
            Log.i(TAG, "Database update has completed successfully.");
        }
    }

    /**
     * Returns every stop as a GtfsStop with its regions, widened to the GtfsLocation list type.
     */
    public ArrayList<GtfsLocation> getEnhancedStops() {

        ArrayList<GtfsStop> gtfsStops = getGtfsStops();
        ArrayList<GtfsLocation> gtfsLocations = new ArrayList<GtfsLocation>();
        gtfsLocations.addAll(gtfsStops);
        return gtfsLocations;
    }

    public ArrayList<GtfsLocation> getEnhancedDestinations(String stopIdLcoation) {

        // Destinations of the location with no date filter, each wrapped as a GtfsStop with its
        // regions.
        ArrayList<GtfsStop> gtfsStops = getGtfsStops(getDestinations(stopIdLcoation));
        ArrayList<GtfsLocation> gtfsLocations = new ArrayList<GtfsLocation>();
        gtfsLocations.addAll(gtfsStops);
        return gtfsLocations;

    }

    /**
     * Merges stops that share a region of type "gtfsstop" into a single GtfsStopRegion per
     * region_id, and passes other locations through unchanged. The merged entries are appended
     * after the pass-through ones, in HashMap order.
     */
    public ArrayList<GtfsLocation> getGtfsStopsWithStopRegions(ArrayList<GtfsLocation> initialLocations) {

        ArrayList<GtfsLocation> finalGtfsLocations = new ArrayList<>();
        //HashMap<StopRegion_RegionId,list<gtfsstop>>
        HashMap<String, GtfsStopRegion> gtfsLocationStopRegionMap = new HashMap<>();
        //regionsMap is to keep track of the stops with region types GtfsStopRegion, which are unique

        for (GtfsLocation currentLocation : initialLocations) {
            // Each location's additional map must hold a non-null list under
            // "regionsArrayAdditional", because isRegionTypeGtfsStop iterates it directly.
            ArrayList<GtfsRegion> gtfsRegions = (ArrayList<GtfsRegion>) currentLocation.getAdditional().get("regionsArrayAdditional");

            //check if the current gtfsLocation is a gtfsstop of gtfsStopRegion, if yes; add it to the list
            boolean isStopRegion = isRegionTypeGtfsStop(currentLocation, gtfsRegions, gtfsLocationStopRegionMap);
            if (!isStopRegion) {
                finalGtfsLocations.add(currentLocation);
            }
        }
        //Add the current list of Unique gtfsStopRegions with their respective stops
        finalGtfsLocations.addAll(gtfsLocationStopRegionMap.values());
        return finalGtfsLocations;
    }

    /**
     * Only the first region of type "gtfsstop" (case-insensitive) is used, after which the method
     * returns true. The location is cast to GtfsStop, so such locations must be GtfsStop
     * instances. For example, stops A and B both in region R give one GtfsStopRegion built from A,
     * with B added to its "gtfsStopsArrayAdditional" list.
     */
    private boolean isRegionTypeGtfsStop(GtfsLocation gtfsLocation, ArrayList<GtfsRegion> gtfsRegions, HashMap<String, GtfsStopRegion> gtfsLocationStopRegionMap) {
        //Things to consider
        //if gtfsLocation is of regions type stopregion
        //if the hashmap contains a group for that stop

        //if a gtfsLocation has multiple stopRegions
        //there will be 2 different keys dedicated to the same area
        //get all stops for two seperate key values
        for (GtfsRegion currentRegion : gtfsRegions) {
            if (currentRegion.getRegionType().equalsIgnoreCase("gtfsstop")) {
                //case where this is a gtfs stop artificially created
                if (gtfsLocationStopRegionMap.containsKey(currentRegion.getRegionId())) {
                    //this is stopRegion that has already been created for example two stops with the same name
                    ArrayList<GtfsStop> stopsArray = (ArrayList<GtfsStop>) gtfsLocationStopRegionMap.get(currentRegion.getRegionId()).getAdditional().get("gtfsStopsArrayAdditional");
                    stopsArray.add((GtfsStop) gtfsLocation);
                } else {
                    //there is only one stop with this region_id
                    gtfsLocationStopRegionMap.put(currentRegion.getRegionId(), new GtfsStopRegion((GtfsStop) gtfsLocation));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Appends the extra city regions to the list passed in and returns that same list, so the
     * caller's list is modified.
     */
    public ArrayList<GtfsLocation> getGtfsLocationWithAllStops(ArrayList<GtfsLocation> gtfsLocations) {

        gtfsLocations.addAll(getAllStopsGtfsRegions(gtfsLocations));
        return gtfsLocations;
    }

    /**
     * Groups regions of type "city" by region_id and keeps one representative for each id seen at
     * least twice. For example, stops X and Y in city C and stop Z in city D add only C.
     */
    private ArrayList<GtfsRegion> getAllStopsGtfsRegions(ArrayList<GtfsLocation> gtfsLocations) {


        HashMap<String, ArrayList<GtfsRegion>> gtfsRegionsGroupedByRegionId = new HashMap<>();
        ArrayList<GtfsRegion> regionRegions = new ArrayList<>();


        for (GtfsLocation gtfsLocation : gtfsLocations) {
            ArrayList<GtfsRegion> regions = (ArrayList<GtfsRegion>) gtfsLocation.getAdditional().get("regionsArrayAdditional");
            // Locations with a null or empty region list are skipped.
            if (regions != null && regions.size() > 0) {
                for (GtfsRegion region : regions) {
                    if (region.getRegionType().equalsIgnoreCase("city")) {
                        if (gtfsRegionsGroupedByRegionId.containsKey(region.getRegionId())) {
                            gtfsRegionsGroupedByRegionId.get(region.getRegionId()).add(region);
                        } else {
                            ArrayList<GtfsRegion> gtfsRegionsArray = new ArrayList<>();
                            gtfsRegionsArray.add(region);
                            gtfsRegionsGroupedByRegionId.put(region.getRegionId(), gtfsRegionsArray);
                        }
                    }
                }
            }
        }
        for (ArrayList<GtfsRegion> regionArray : gtfsRegionsGroupedByRegionId.values()) {
            if (regionArray.size() > 1) {

                regionRegions.add(regionArray.get(0));
            }
        }
        return regionRegions;
    }

    /**
     * Builds one Schedule for each origin visit on a trip that runs on the date and later reaches
     * the destination. Each Schedule carries the departure time at the origin and the arrival time
     * at the destination.
     */
    public ArrayList<Schedule> getStopTimesWithDuration(String initialId, String finalId, Date date) {
        ArrayList<Schedule> scheduleArrayList = new ArrayList<>();
        String stopIdClauseForInitialId = stopIdClauseForLocationId(initialId);
        String stopIdClauseForFinalId = stopIdClauseForLocationId(finalId);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("EEEE", Locale.US);
        String queryDate = dateFormat.format(date);
        String queryDay = dateFormatDay.format(date).toLowerCase(Locale.US);


        // The destination subquery renames trip_id to destination_trip_id and stop_id to
        // destination_stop_id. That leaves the unqualified trip_id, stop_id and agency_id in the
        // outer query referring only to the origin subquery.
        String getStopTimesFromStopsIdLocation = "SELECT trip_id, trip_departure_time, trip_arrival_time, stop_id, destination_stop_id, agency_id FROM ( SELECT DISTINCT trip_id, stop_id, stop_sequence, agency_id, departure_time AS trip_departure_time FROM stop_times WHERE trip_id IN ( SELECT DISTINCT trip_id FROM trips WHERE service_id IN ( SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1 ) AND service_id NOT IN ( SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2 ) ) AND stop_id " + stopIdClauseForInitialId + " ) AS tripsForOrigin, ( SELECT DISTINCT trip_id AS destination_trip_id, stop_id AS destination_stop_id, stop_sequence, arrival_time AS trip_arrival_time FROM stop_times WHERE trip_id IN ( SELECT DISTINCT trip_id FROM trips WHERE service_id IN ( SELECT service_id FROM calendar WHERE " + queryDay + "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1 ) AND service_id NOT IN ( SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2 ) ) AND stop_id " + stopIdClauseForFinalId + ") AS tripsForDestination WHERE trip_id = tripsForDestination.destination_trip_id AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence AND stop_id " + stopIdClauseForInitialId;
        // The eleven arguments are four dates and the origin, four dates and the destination, then
        // the origin again for the final stop_id clause.
        String[] stopTimeArgs = {queryDate, queryDate, queryDate, queryDate, initialId, queryDate, queryDate, queryDate, queryDate, finalId, initialId};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor stopTimesCursor = db.rawQuery(getStopTimesFromStopsIdLocation, stopTimeArgs);
        Log.d("flow", "CURSOR SIZE: " + stopTimesCursor.getCount());
        if (stopTimesCursor.moveToFirst()) {
            int agencyIdIndex = stopTimesCursor.getColumnIndex("agency_id");
            int stopTimeStopIdIndex = stopTimesCursor.getColumnIndex("stop_id");
            int tripIdIndex = stopTimesCursor.getColumnIndex("trip_id");
            int tripDepartureTimeIndex = stopTimesCursor.getColumnIndex("trip_departure_time");
            int tripArrivalTimeIndex = stopTimesCursor.getColumnIndex("trip_arrival_time");
            // This reads the same stop_id column as stopTimeStopIdIndex, so the Schedule gets the
            // origin stop_id in both positions.
            int originStopIdIndex = stopTimesCursor.getColumnIndex("stop_id");
            int destinationStopIdIndex = stopTimesCursor.getColumnIndex("destination_stop_id");

            while (!stopTimesCursor.isAfterLast()) {

                String agencyId = stopTimesCursor.getString(agencyIdIndex);
                String stopTimeStopId = stopTimesCursor.getString(stopTimeStopIdIndex);
                String tripId = stopTimesCursor.getString(tripIdIndex);
                String tripDepartureTime = stopTimesCursor.getString(tripDepartureTimeIndex);
                String tripArrivalTime = stopTimesCursor.getString(tripArrivalTimeIndex);
                String originStopId = stopTimesCursor.getString(originStopIdIndex);
                String destinationStopId = stopTimesCursor.getString(destinationStopIdIndex);
                Schedule tempTrip = new Schedule(tripId, stopTimeStopId, tripDepartureTime, tripArrivalTime, originStopId, destinationStopId, agencyId);

                scheduleArrayList.add(tempTrip);

                stopTimesCursor.moveToNext();
            }
        }
        stopTimesCursor.close();
        return scheduleArrayList;
    }


    //Fare Rules methods
    public String getFareId(String originId, String destinationId) {
        // Returns fare_id from the first fare_rules row matching the origin and destination
        // exactly, or null when none matches.
        String fareId = null;
        String getDestinationQuery = "SELECT fare_id FROM fare_rules WHERE origin_id = ? AND destination_id = ?";
        String[] destWheresArgs = {originId, destinationId};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(getDestinationQuery, destWheresArgs);

        if (cursor.moveToFirst()) {
            fareId = cursor.getString(cursor.getColumnIndex("fare_id"));
        }
        cursor.close();

        return fareId;
    }

    // Enable foreign key constraints on the connection
    @SuppressLint("NewApi")
    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Foreign key enforcement is set while each connection is configured, and onOpen sets it
        // again, so the updateDatabase inserts are checked against referenced rows.
        super.onConfigure(db);
        db.setForeignKeyConstraintsEnabled(true);
    }

    @SuppressLint("NewApi")
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.setForeignKeyConstraintsEnabled(true);
    }


    public ArrayList<GtfsStop> getGtfsStops() {
        return (getGtfsStops(getStops()));
    }

    /**
     * Each stop costs one stops query plus a read of the region map, which is cached after its
     * first build.
     */
    public ArrayList<GtfsStop> getGtfsStops(ArrayList<Stop> stops) {
        ArrayList<GtfsStop> gtfsStops = new ArrayList<>();
        for (Stop currentStop : stops) {
            gtfsStops.add(getGtfsStopFromStopId(currentStop.getIdentifier()));
        }
        return gtfsStops;
    }

    /**
     * Pairs the stop's row with its regions from the grouped map.
     */
    public GtfsStop getGtfsStopFromStopId(String stopId) {
        HashMap<String,ArrayList<GtfsRegion>> groupedRegions = getRegionsGroupedByStopId();
        return getGtfsStopfromGroupedRegionsHashMapAndStopId(groupedRegions,stopId);
    }

    /**
     * A stop with no stop_regions row gets the single-argument GtfsStop constructor instead of one
     * with an empty list.
     */
    public GtfsStop getGtfsStopfromGroupedRegionsHashMapAndStopId(HashMap<String,ArrayList<GtfsRegion>> groupedRegions, String stopId){
        GtfsStop gtfsStop;
        Stop stop = this.getStop(stopId);
        if (groupedRegions.containsKey(stopId)){
            gtfsStop = new GtfsStop(stop,groupedRegions.get(stopId));
        }
        else {
            gtfsStop = new GtfsStop(stop);
        }
        return gtfsStop;
    }

    public Stop getStop(String stopId){
        // Exact stop_id match; the first parsed row is returned.
        String getStopQuery = "SELECT * FROM stops WHERE stop_id = ?";
        String[] stopIdArg = {stopId};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor stopCursor = db.rawQuery(getStopQuery,stopIdArg);
        return Stop.parseStops(stopCursor).get(0);
    }

    /**
     * The first call builds the map and caches it, and later calls return the cached map until the
     * cache is evicted. For example, rows (R1, S1), (R2, S1) and (R1, S2) become S1 mapped to [R1,
     * R2] and S2 mapped to [R1].
     */
    public HashMap<String,ArrayList<GtfsRegion>> getRegionsGroupedByStopId(){

        if(mCache != null && mCache.get(co.tallato.gtfs.GtfsDb.LRU_CACHE_REGIONS) != null) {
            return (HashMap<String,ArrayList<GtfsRegion>>) mCache.get(co.tallato.gtfs.GtfsDb.LRU_CACHE_REGIONS);
        }
        HashMap<String,ArrayList<GtfsRegion>> hashMap = new HashMap<>();
        ArrayList<GtfsRegion> regions = getRegions();
        for (GtfsRegion region : regions) {
            if (!hashMap.containsKey(region.getStopId())) {
                ArrayList<GtfsRegion> gtfsRegions = new ArrayList<>();
                gtfsRegions.add(region);
                hashMap.put(region.getStopId(),gtfsRegions);
            }
            else {
                hashMap.get(region.getStopId()).add(region);
            }
        }
        mCache.put(co.tallato.gtfs.GtfsDb.LRU_CACHE_REGIONS,hashMap);
        return hashMap;
    }

}
