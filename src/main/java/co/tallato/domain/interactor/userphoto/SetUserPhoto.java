/*
 * Uploads a photo from a file path. It decodes the file, re-encodes it as JPEG, Base64-encodes the
 * bytes, wraps them with the SDK auth token in a UserPhoto, and sends that to
 * UserPhotoRepository.setUserPhoto. After each result the repository emits, all PassCacheManager
 * entries are evicted.
 */
package co.tallato.domain.interactor.userphoto;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.userphoto.UserPhoto;
import co.tallato.domain.repository.UserPhotoRepository;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.passcache.PassCacheManager;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Scheduler;

/**
 * Set user photo
 */

@Singleton
public class SetUserPhoto extends UseCase<PhotoRequestValues, UserPhoto, UserPhotoRepository> {
    @Inject
    public SetUserPhoto(UserPhotoRepository repository,
                        @Named("Thread") Scheduler threadScheduler,
                        @Named("PostExecution") Scheduler postExecutionScheduler,
                        Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<UserPhoto> buildObservable(PhotoRequestValues photoRequestValues) {
        // fromCallable delays file decoding until subscription and turns any exception thrown
        // there into onError. Eviction sits in doOnNext, so it runs only when the repository emits
        // a result, never on an error.
        return Observable.fromCallable(() -> getBase64FromFile(photoRequestValues.filePath))
                .map(base64 -> new UserPhoto(TallatoSDK.SDKUtility.getAuthToken(), base64))
                .flatMap(repository::setUserPhoto)
                .doOnNext(userPhoto -> PassCacheManager.get().evictAll());
    }

    private String getBase64FromFile(String filePath) {
        //Compress image to JPEG
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // decodeFile returns null for a file it cannot decode, which makes this compress call
        // throw. Quality 100 is the highest JPEG setting.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byte_arr = stream.toByteArray();
        // Frees the bitmap's pixels. This must come after compress, because by then the image
        // bytes are already copied into byte_arr.
        bitmap.recycle();

        // Base64.DEFAULT pads the output and inserts line breaks, so the string grows by about a
        // third: 3,000 JPEG bytes become 4,000 characters plus newlines.
        return Base64.encodeToString(byte_arr, Base64.DEFAULT);
    }
}
