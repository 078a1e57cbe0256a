/*
 * Declares a reactive contract for remotely uploading and fetching the current user's photo, with
 * each call yielding an Observable of UserPhoto.
 */
package co.tallato.data.userphoto.remote;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.domain.model.userphoto.UserPhoto;

import rx.Observable;

public interface UserPhotoRemoteEntityStore extends RemoteEntityStore {
    @NonNull Observable<UserPhoto> setUserPhoto(@NonNull UserPhoto userPhoto);

    @NonNull Observable<UserPhoto> getUserPhoto();
}
