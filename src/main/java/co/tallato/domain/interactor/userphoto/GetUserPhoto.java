/*
 * Loads the user photo from UserPhotoRepository and, for each photo emitted, switches to the
 * observable returned by that photo's calcByteArray(). Subscribers therefore receive what that
 * inner observable emits, not the repository's item directly.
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
 * Usecase to get user photo
 */

@Singleton
public class GetUserPhoto extends UseCase<UseCase.EmptyRequestValues, UserPhoto, UserPhotoRepository> {

    @Inject
    public GetUserPhoto(UserPhotoRepository repository,
                        @Named("Thread") Scheduler threadScheduler,
                        @Named("PostExecution") Scheduler postExecutionScheduler,
                        Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<UserPhoto> buildObservable(UseCase.EmptyRequestValues emptyRequestValues) {
        // flatMap subscribes to each calcByteArray() observable and merges its items. A null photo
        // from the repository would make this lambda throw, and that exception reaches subscribers
        // as onError.
        return repository.getUserPhoto()
                .flatMap(userPhoto -> userPhoto.calcByteArray());
    }
}
