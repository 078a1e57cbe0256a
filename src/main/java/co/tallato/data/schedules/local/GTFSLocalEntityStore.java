/*
 * Defines the local schedule queries the GTFS repository delegates to: origin stops, destinations
 * for an origin id, schedules between an origin and a destination on a given day, and agencies.
 * Every result is an RxJava Observable of a list, and implementations must not return null.
 */
package co.tallato.data.schedules.local;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.gtfs.Agency;
import co.tallato.gtfs.DataObjects.Schedule;
import co.tallato.gtfs.Stop;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public interface GTFSLocalEntityStore extends LocalEntityStore {

  @NonNull
  Observable<List<Stop>> getOriginStops();

  @NonNull
  Observable<List<Stop>> getDestinations(@NonNull String originId);

  @NonNull
  Observable<List<Schedule>> getSchedules(@NonNull String originId,
                                          @NonNull String destinationId,
                                          @NotNull Date day);

  @NonNull
  Observable<List<Agency>> getAgencies();
}
