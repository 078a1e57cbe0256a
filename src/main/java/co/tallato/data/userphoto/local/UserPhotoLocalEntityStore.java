/*
 * Contract for the on-device user photo cache: read the stored photo or save one, each as an
 * Observable of UserPhoto.
 */
package co.tallato.data.userphoto.local;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.domain.model.userphoto.UserPhoto;

import rx.Observable;

public interface UserPhotoLocalEntityStore extends LocalEntityStore {

    @NonNull
    Observable<UserPhoto> getUserPhoto();

    @NonNull
    Observable<UserPhoto> saveUserPhoto(@NonNull UserPhoto userPhoto);

}
