/*
 * Carries the fare medium id that GetFareCappings reads to ask the repository for fare cappings.
 */
package co.tallato.domain.interactor.fare_capping;

import co.tallato.domain.interactor.UseCase;

public class FareCappingRequestValues implements UseCase.RequestValues {
    public String fareMediumId;

    public FareCappingRequestValues(String fareMediumId) {
        this.fareMediumId = fareMediumId;
    }
}
