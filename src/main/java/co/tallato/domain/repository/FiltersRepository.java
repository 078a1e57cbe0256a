/*
 * Declares one lookup that turns a Filter into the list of product search filter Results, emitted
 * through a non-null Observable.
 */
package co.tallato.domain.repository;

import android.support.annotation.NonNull;

import co.tallato.domain.model.store.filter.Filter;
import co.tallato.domain.model.store.filter.Result;

import java.util.List;

import rx.Observable;

public interface FiltersRepository extends Repository {

    @NonNull
    Observable<List<Result>> getResults(@NonNull Filter filter);
}
