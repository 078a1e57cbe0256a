/*
 * Refreshes the stored user data through the SDK's updateUserInfoDatabase call and emits the Data
 * part of the Response it returns. The observable is built from that SDK call alone, without the
 * repository or the contents of the request values.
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

public class GetUser extends UseCase<LoginRequestValues, Data, AuthenticationRepository> {

    @Inject
    GetUser(AuthenticationRepository repository, @Named("Thread") Scheduler thread, @Named("PostExecution") Scheduler scheduler, Application application) {
        super(repository, thread, scheduler, application);

    }

    /**
     * Overrride this  method to make observable to be used by execute method
     *
     * @param requestValues
     * @return Observable
     */
    @Override
    protected Observable<Data> buildObservable(LoginRequestValues requestValues) {
        // The SDK call both updates the user info database and yields a Response; map keeps only
        // its Data for subscribers.
        return TallatoSDK
                .updateUserInfoDatabase()
                .map(Response::getData);
    }
}
