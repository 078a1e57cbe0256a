/*
 * Logs a user in with two chained steps: the injected GetOauthToken turns the login map into a
 * token observable, and each token is passed to the SDK login call, whose Response is cut down to
 * its Data. The repository and schedulers are only handed to the UseCase base class.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.Response;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class DoLogin extends UseCase<LoginRequestValues, Data, AuthenticationRepository> {

    private final GetOauthToken getOauth;

    @Inject
    DoLogin(AuthenticationRepository repository, @Named("Thread") Scheduler thread, @Named("PostExecution") Scheduler scheduler, Application application, GetOauthToken getOauth) {
        super(repository, thread, scheduler, application);
        this.getOauth = getOauth;
    }

    /**
     * Overrride this  method to make observable to be used by execute method
     *
     * @param requestValues
     * @return Observable
     */
    @Override
    protected Observable<Data> buildObservable(LoginRequestValues requestValues) {
        // flatMap means no login call is made until a token arrives, and an error in the token
        // step ends the chain before doLogin; String.valueOf turns a null token into the text
        // "null".
        return this.getOauth.getObservable(requestValues)
                .flatMap((oauth_token) -> TallatoSDK.doLogin(String.valueOf(oauth_token)))
                .map(Response::getData);
    }
}
