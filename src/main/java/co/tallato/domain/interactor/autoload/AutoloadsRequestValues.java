/*
 * Request values holding only the fare media id that the autoload use cases look up, delete or act
 * on.
 */
package co.tallato.domain.interactor.autoload;

import co.tallato.domain.interactor.UseCase;

public class AutoloadsRequestValues implements UseCase.RequestValues {
    public final String fareMediaId;

    public AutoloadsRequestValues(String fareMediaId) {
        this.fareMediaId = fareMediaId;
    }
}
