/*
 * Carries the Filter that GetResults forwards to the repository, in a public mutable field.
 */
package co.tallato.domain.interactor.store.filters;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.store.filter.Filter;

public class FilterRequestValues implements UseCase.RequestValues {
    public Filter filter;

    public FilterRequestValues(Filter filter) {
        this.filter = filter;
    }
}
