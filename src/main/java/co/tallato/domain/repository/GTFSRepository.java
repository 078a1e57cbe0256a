/*
 * Declares the transit lookups a trip search needs: the origin stops, the destinations for one
 * origin id, the schedules between two stop ids on a given day, and the agencies.
 */
package co.tallato.domain.repository;

import android.support.annotation.NonNull;

import co.tallato.gtfs.Agency;
import co.tallato.gtfs.DataObjects.Schedule;
import co.tallato.gtfs.Stop;

import java.util.Date;
import java.util.List;

import rx.Observable;

public interface GTFSRepository extends Repository {

    @NonNull
    Observable<List<Stop>> getOriginStops();

    @NonNull
    Observable<List<Stop>> getDestinations(@NonNull String originId);

    @NonNull
    Observable<List<Schedule>> getSchedules(@NonNull String originId, @NonNull String destinationId, @NonNull Date day);

    @NonNull
    Observable<List<Agency>> getAgencies();
}
