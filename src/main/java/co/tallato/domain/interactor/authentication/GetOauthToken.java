/*
 * Fetches an OAuth token string by passing the login map from LoginRequestValues to the repository
 * and returning that observable unchanged. DoLogin uses this as the first step of its login chain.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.AuthenticationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetOauthToken extends UseCase<LoginRequestValues,String,AuthenticationRepository> {

    @Inject
    GetOauthToken(AuthenticationRepository repository, @Named("Thread") Scheduler thread, @Named("PostExecution") Scheduler scheduler, Application application) {
        super(repository, thread, scheduler, application);
    }

    /**
     * Overrride this  method to make observable to be used by execute method
     *
     * @param requestValues
     * @return
     */
    @Override
    protected Observable<String> buildObservable(LoginRequestValues requestValues) {
        // The login map goes to the repository as it is, with no auth token added, unlike
        // ChangePassword.
        return repository.getOauthToken(requestValues.login);
    }
}
