/*
 * Carries the change-password fields as a string map; ChangePassword adds the auth token to this
 * same map before sending it.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.interactor.UseCase;

import java.util.Map;

public class ChangePasswordRequestValues implements UseCase.RequestValues {

    public Map<String, String> params;

    public ChangePasswordRequestValues(Map<String, String> params) {
        this.params = params;
    }
}
