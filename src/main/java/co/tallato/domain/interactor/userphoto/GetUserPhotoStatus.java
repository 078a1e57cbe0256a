/*
 * Reads the user photo from UserPhotoRepository and maps each emitted photo to its status string,
 * emitting null instead of failing when the repository emits a null photo.
 */
package co.tallato.domain.interactor.userphoto;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.userphoto.UserPhoto;
import co.tallato.domain.repository.UserPhotoRepository;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Scheduler;

/**
 * Use case to obtain user profile photo status
 */

@Singleton
public class GetUserPhotoStatus extends UseCase<UseCase.EmptyRequestValues, String, UserPhotoRepository> {

    @Inject
    public GetUserPhotoStatus(UserPhotoRepository repository,
                              @Named("Thread") Scheduler threadScheduler,
                              @Named("PostExecution") Scheduler postExecutionScheduler,
                              Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<String> buildObservable(EmptyRequestValues emptyRequestValues) {
        return repository.getUserPhoto().map(userPhoto -> {
            // A null photo becomes a null status rather than an error, so subscribers must accept
            // null items. For example, a repository emission of null produces one onNext(null).
            if (userPhoto != null) {
                return userPhoto.getStatus();
            }
            return null;
        });
    }
}
