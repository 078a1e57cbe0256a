/*
 * Declares the two fare medium lookups: the list of fare media, and the contents of one fare
 * medium chosen by its uuid. Both return non-null Observables.
 */
package co.tallato.domain.repository;

import android.support.annotation.NonNull;

import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;

import java.util.List;

import rx.Observable;

public interface FareMediumRepository extends Repository {

    @NonNull
    Observable<List<FareMedium>> getFareMediums();

    @NonNull
    Observable<FareMediumContents> getFareMediumContents(@NonNull String fareMediumUuid);
}
