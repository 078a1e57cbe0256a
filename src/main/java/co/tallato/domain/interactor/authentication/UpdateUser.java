/*
 * Use case that updates the current user through the authentication repository and emits the
 * resulting User. Before the request is sent, it adds the SDK's current auth token to the caller's
 * parameter map.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class UpdateUser extends UseCase<UpdateUserRequestValues, User, AuthenticationRepository> {

    /**
     * The Named qualifiers decide which Scheduler lands in each slot before both are handed to the
     * UseCase base class.
     */
    @Inject
    UpdateUser(AuthenticationRepository repository,
               @Named("Thread") Scheduler threadScheduler,
               @Named("PostExecution") Scheduler postExecutionScheduler,
               Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<User> buildObservable(UpdateUserRequestValues requestValues) {
        // Writes into the caller's own map, so that map must be non-null and mutable. Any existing
        // oauth_token entry is overwritten, and the token stays in the map after the call.
        requestValues.params
                .put("oauth_token", TallatoSDK.SDKUtility.getAuthToken());

        return repository.updateUser(requestValues.params);
    }
}
