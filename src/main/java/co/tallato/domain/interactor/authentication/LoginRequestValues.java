/*
 * Holds the login fields as a string map; GetOauthToken reads the package-private final field and
 * passes it unchanged to the repository.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.interactor.UseCase;

import java.util.Map;

public final class LoginRequestValues implements UseCase.RequestValues {

    final Map<String, String> login;

    public LoginRequestValues(Map<String, String> login) {
        this.login = login;
    }

}
