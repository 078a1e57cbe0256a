/*
 * Carries the parameter map for UpdateUser, which adds the auth token to it.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.interactor.UseCase;

import java.util.Map;

public class UpdateUserRequestValues implements UseCase.RequestValues {
    /**
     * Public and non-final; UpdateUser mutates this same map instance.
     */
    public Map<String,String> params;

    public UpdateUserRequestValues(Map<String, String> params) {
        this.params = params;
    }

}
