/*
 * Declares reading the account photo and two ways to store one, saveUserPhoto and setUserPhoto;
 * each emits a UserPhoto through a non-null Observable.
 */
package co.tallato.domain.repository;

import android.support.annotation.NonNull;

import co.tallato.domain.model.userphoto.UserPhoto;

import rx.Observable;

public interface UserPhotoRepository extends Repository {

    @NonNull
    Observable<UserPhoto> getUserPhoto();

    @NonNull
    Observable<UserPhoto> saveUserPhoto(@NonNull UserPhoto userPhoto);

    @NonNull
    Observable<UserPhoto> setUserPhoto(@NonNull UserPhoto userPhoto);
}
