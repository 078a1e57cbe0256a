/*
 * Carries the image file path that SetUserPhoto decodes, in a public mutable field.
 */
package co.tallato.domain.interactor.userphoto;

import co.tallato.domain.interactor.UseCase;

/**
 * Set user photo request params
 */

public class PhotoRequestValues implements UseCase.RequestValues {
    public String filePath;

    public PhotoRequestValues(String filePath) {
        this.filePath = filePath;
    }
}
