/*
 * Holds the password-reset fields as a string map that ResetPassword passes unchanged to the
 * repository.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.interactor.UseCase;

import java.util.Map;

public class ResetPasswordRequestValues implements UseCase.RequestValues {

    final Map<String, String> params;

    public ResetPasswordRequestValues(Map<String, String> params) {
        this.params = params;
    }
}
