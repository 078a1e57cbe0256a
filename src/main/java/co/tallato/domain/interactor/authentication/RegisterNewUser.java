/*
 * Registers a new user by handing the Object-valued parameter map to the repository's
 * registerNewUser and returning its observable unchanged. No auth token is added, unlike
 * ChangePassword.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.repository.AuthenticationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RegisterNewUser extends UseCase<RegisterNewUserRequestValues,BMResponse,AuthenticationRepository> {

    @Inject
    RegisterNewUser(AuthenticationRepository repository, @Named("Thread") Scheduler thread, @Named("PostExecution") Scheduler scheduler, Application application) {
        super(repository, thread, scheduler, application);
    }

    /**
     * The map may hold a list of security questions as well as strings, because
     * RegisterNewUserRequestValues builds it as Object-valued.
     */
    @Override
    protected Observable<BMResponse> buildObservable(RegisterNewUserRequestValues requestValues) {
        return repository.registerNewUser(requestValues.params);
    }
}
