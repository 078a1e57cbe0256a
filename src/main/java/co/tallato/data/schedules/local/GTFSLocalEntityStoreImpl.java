/*
 * Answers GTFS queries from a GtfsDb-backed helper created in the constructor. Each query method
 * calls the helper right away, on the calling thread, and wraps the finished list in
 * Observable.just. So the database work happens when the method is called rather than on
 * subscription, and every subscriber receives that same list object.
 */
package co.tallato.data.schedules.local;

import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.data.data_store.local.SQLCipherLocalStore;
import co.tallato.gtfs.Agency;
import co.tallato.gtfs.DataObjects.Schedule;
import co.tallato.gtfs.Stop;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class GTFSLocalEntityStoreImpl extends SQLCipherLocalStore
        implements GTFSLocalEntityStore {
   private GTFSDbHelper dbHelper;

    @Inject
    public GTFSLocalEntityStoreImpl(@NonNull Context context) {
        super(context);
         dbHelper = new GTFSDbHelper(context);
    }

    @Override
    protected void onOpenRequested() {
         // Opening the store asks the helper for its writable database, so the database is open
         // before any query method uses the helper.
         dbHelper.getWritableDatabase();
    }

    @Override
    protected void deleteAll() {

    }

    @NonNull
    @Override
    public Observable<List<Stop>> getOriginStops() {
        return Observable.just(dbHelper.getStops());
    }

    @NonNull
    @Override
    public Observable<List<Stop>> getDestinations(@NonNull String origin) {
        return Observable.just(dbHelper.getDestinations(origin));
    }

    @NonNull
    @Override
    public Observable<List<Schedule>> getSchedules(@NonNull String origin, @NonNull String destination, @NotNull Date day) {
        return Observable.just(dbHelper.getStopTimesWithDuration(origin, destination, day));
    }

    @Override
  public Observable<List<Agency>> getAgencies() {
    return Observable.just(dbHelper.getAgencies());
  }
}
