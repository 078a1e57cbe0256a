/*
 * Holds the fare medium uuid, fixed at construction, that GetFareMediumContents passes to the
 * repository.
 */
package co.tallato.domain.interactor.fare_medium;

import co.tallato.domain.interactor.UseCase;

public class FareMediumRequestValues implements UseCase.RequestValues {

    public final String fareMediumUuid;

    public FareMediumRequestValues(String fareMediumUuid) {
        this.fareMediumUuid = fareMediumUuid;
    }
}
