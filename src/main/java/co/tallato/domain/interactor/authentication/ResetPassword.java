/*
 * Requests a password reset by handing the string parameter map to the repository's resetPassword
 * and returning its observable unchanged. Unlike ChangePassword, no auth token is added to the
 * map.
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

public class ResetPassword extends UseCase<ResetPasswordRequestValues,BMResponse,AuthenticationRepository> {

    @Inject
    ResetPassword(AuthenticationRepository repository, @Named("Thread") Scheduler thread, @Named("PostExecution") Scheduler scheduler, Application application) {
        super(repository, thread, scheduler, application);
    }

    /**
     * Overrride this  method to make observable to be used by execute method
     *
     * @param requestValues
     * @return
     */
    @Override
    protected Observable<BMResponse> buildObservable(ResetPasswordRequestValues requestValues) {
        // The map is passed as given, so a null or incomplete map reaches the repository as is.
        return repository.resetPassword(requestValues.params);
    }
}
