/*
 * Data-layer repository for the user's single photo that pairs a local cache with a remote store
 * and picks between them by network availability. Every remote result passes through
 * saveUserPhoto, so the cache ends up holding what the remote returned.
 */
package co.tallato.data.userphoto;

import android.support.annotation.NonNull;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;
import co.tallato.domain.model.userphoto.UserPhoto;
import co.tallato.domain.repository.UserPhotoRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class UserPhotoRepositoryImpl extends RepositoryImpl<UserPhotoRemoteEntityStore, UserPhotoLocalEntityStore> implements UserPhotoRepository{

    @Inject
    UserPhotoRepositoryImpl(@NonNull NetworkManager networkManager,
                            @Remote @NonNull UserPhotoRemoteEntityStore remoteStore,
                            @Local @NonNull UserPhotoLocalEntityStore localStore) {
        super(networkManager, remoteStore, localStore);
    }

    @Override
    @NonNull
    public Observable<UserPhoto> getUserPhoto(){
        // Offline, the cached photo is returned as is. Online, the local read runs first, and each
        // item it emits starts a remote fetch whose result is cached and emitted instead, so
        // callers get the remote photo, not the local one.
        if(networkManager.isNetworkAvailable()){
            return localStore.getUserPhoto().flatMap(userPhoto -> remoteStore.getUserPhoto().flatMap(userPhoto1 ->
                saveUserPhoto(userPhoto1)));
        }
        else{
            return localStore.getUserPhoto();
        }
    }

    @Override
    @NonNull
    public Observable<UserPhoto> saveUserPhoto(@NonNull UserPhoto userPhoto){
        return localStore.saveUserPhoto(userPhoto);
    }

    /**
     * Sets a user photo remotely, updates locally.
     */
    @Override
    @NonNull
    public Observable<UserPhoto> setUserPhoto(@NonNull UserPhoto userPhoto){
            // The remote write comes first, and only the photo the remote store returns is saved
            // locally.
            return remoteStore.setUserPhoto(userPhoto).flatMap(photo -> saveUserPhoto(photo));
    }
}
