/*
 * Implements the domain GTFSRepository for stop, schedule and agency lookups by passing each query
 * straight to the injected local store. The network manager and remote store are only handed to
 * the RepositoryImpl base class, and no method here consults them. Each method returns the local
 * store's Observable unchanged, so threading, emission timing and empty-result behaviour are
 * whatever that store provides.
 */
package co.tallato.data.schedules;

import android.support.annotation.NonNull;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.gtfs.Agency;
import co.tallato.gtfs.DataObjects.Schedule;
import co.tallato.gtfs.Stop;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class GTFSRepositoryImpl
    extends RepositoryImpl<GTFSRemoteEntityStore, GTFSLocalEntityStore>
    implements GTFSRepository {

  @Inject
  public GTFSRepositoryImpl(@NonNull NetworkManager networkManager,
                            @Remote @NonNull GTFSRemoteEntityStore remoteStore,
                            @Local @NonNull GTFSLocalEntityStore localStore) {
    super(networkManager, remoteStore, localStore);
  }

  @NonNull
  @Override
  public Observable<List<Stop>> getOriginStops() {
    return localStore.getOriginStops();
  }

  @NonNull
  @Override
  public Observable<List<Stop>> getDestinations(@NonNull String originId) {
    // originId goes through as given; choosing which stops count as destinations from that origin
    // is left to the local store.
    return localStore.getDestinations(originId);
  }

  @NonNull
  @Override
  public Observable<List<Schedule>> getSchedules(@NonNull String originId,
                                                 @NonNull String destinationId,
                                                 @NotNull Date day) {
    return localStore.getSchedules(originId, destinationId, day);
  }

  @NonNull @Override
  public Observable<List<Agency>> getAgencies() {
    return localStore.getAgencies();
  }
}
