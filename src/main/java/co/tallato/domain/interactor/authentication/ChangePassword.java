/*
 * Builds the change-password call by writing the current SDK auth token into the caller's
 * parameter map under "oauth_token", then returning the observable that the repository's
 * changePassword gives for that map. The repository, both named schedulers and the application are
 * only handed to the UseCase base class.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.sdk.TallatoSDK;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ChangePassword extends UseCase<ChangePasswordRequestValues,BMResponse,AuthenticationRepository> {

    @Inject
    ChangePassword(AuthenticationRepository repository, @Named("Thread") Scheduler thread, @Named("PostExecution") Scheduler scheduler, Application application) {
        super(repository, thread, scheduler, application);
    }

    /**
     * Overrride this  method to make observable to be used by execute method
     *
     * @param requestValues
     * @return
     */
    @Override
    protected Observable<BMResponse> buildObservable(ChangePasswordRequestValues requestValues) {
        // Writes into the caller's own map, so the map must be non-null and mutable; any existing
        // oauth_token entry is replaced, and the token stays in the map afterwards.
        requestValues.params.put("oauth_token", TallatoSDK.SDKUtility.getAuthToken());
        return repository.changePassword(requestValues.params);
    }
}
