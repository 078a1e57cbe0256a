/*
 * Defines the contract between the account photo screen and its presenter. The view receives a
 * loaded photo, a missing-photo signal, navigation and error messages, and the presenter drives
 * them. The presenter creates temporary JPEG files for the camera and the crop step and keeps each
 * path in a field, so the fragment can read it back after the camera or crop activity returns. It
 * starts a uCrop session that writes a square result of at most 600 by 600 pixels into such a
 * file. It then uploads a chosen path through SetUserPhoto, or fetches the current photo through
 * GetUserPhoto. Every callback to the view first checks that the view is still attached.
 */
package co.tallato.userphoto;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;

import co.tallato.R;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.PhotoRequestValues;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;
import co.tallato.domain.model.userphoto.UserPhoto;
import co.tallato.helpers.ConfHelper;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Subscriber;

import timber.log.Timber;

public interface AccountPhotoUpload {

    interface View extends MvpView {

        void navigateToAccountPhotoFragment();

        void setUserPhotoMissing();

        void setUserPhoto(UserPhoto userPhoto);

        void showError(String message);
    }

    class Presenter extends MvpBasePresenter<AccountPhotoUpload.View> {

        /**
         * Absolute path of the latest camera temp file. createImageFile sets it, and the fragment
         * reads it after the camera returns. It is null until the first camera file exists, and
         * each new camera file replaces it.
         */
        String cameraPhotoPath;
        /**
         * Absolute path of the latest crop destination file. It is set the same way, and each crop
         * start overwrites it.
         */
        String uCropPhotoPath;

        private GetUserPhoto getUserPhoto;
        private SetUserPhoto setUserPhoto;
        private ConfHelper confHelper;

        @Inject
        Presenter(GetUserPhoto getUserPhoto,
                  SetUserPhoto setUserPhoto,
                  ConfHelper confHelper) {
            this.getUserPhoto = getUserPhoto;
            this.setUserPhoto = setUserPhoto;
            this.confHelper = confHelper;
        }

        File createImageFileForCamera(Context context) throws IOException {
            return createImageFile(context, "camera");
        }

        File createImageFileForUcrop(Context context) throws IOException {
            return createImageFile(context, "ucrop");
        }

        /**
         * Creates an empty, uniquely named .jpg in the app's external Pictures directory and
         * records its path. The name prefix is the app name with spaces turned to underscores,
         * then an underscore and the given prefix. For example, an app name "My App" with prefix
         * "camera" gives a file starting "My_App_camera", followed by the digits createTempFile
         * appends. Throws IOException when the file cannot be created.
         */
        File createImageFile(Context context, String prefix) throws IOException {

            String prefixMedia = context.getString(R.string.app_name).replace(" ", "_") + "_" + prefix;
            File image = File.createTempFile(
                    prefixMedia,
                    ".jpg",
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            );
            // Any prefix other than "camera" (case ignored) is stored as the crop path, so only
            // these two paths are tracked.
            if (prefix.equalsIgnoreCase("camera")) {
                cameraPhotoPath = image.getAbsolutePath();
            } else {
                uCropPhotoPath = image.getAbsolutePath();
            }
            return image;
        }

        String getCameraPhotoPath() {
            return cameraPhotoPath;
        }

        public String getuCropPhotoPath() {
            return uCropPhotoPath;
        }

        /**
         * Opens uCrop on the source image and writes the result into a new crop temp file. The
         * result comes back to the fragment's onActivityResult under UCrop.REQUEST_CROP. If the
         * file cannot be created, the stack trace is printed and no crop starts, so the user sees
         * nothing happen.
         */
        void startCropActivity(Fragment fragment, Uri source) {
            Context context = fragment.getContext();
            File imageFile = null;
            try {
                imageFile = createImageFileForUcrop(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (imageFile != null) {
                Uri destination = Uri.fromFile(imageFile);
                UCrop.Options options = new UCrop.Options();
                // The crop screen's status bar and toolbar take their colors from ConfHelper.
                options.setStatusBarColor(confHelper.getStatusBarColor());
                options.setToolbarColor(confHelper.getHeaderThemeBackgroundColor());
                // Locks the crop box to 1:1 and caps the output size. For example, a 3000x2000
                // source is cropped to a square and scaled to at most 600 pixels on each side.
                UCrop.of(source, destination)
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(600, 600)
                        .withOptions(options)
                        .start(context, fragment);
            }
        }

        /**
         * On success the view pops back past the guidelines entry. On failure the view ends its
         * loading state and shows the error.
         */
        void uploadUserPhoto(String photoPath) {
            // The path is wrapped in PhotoRequestValues. Only onNext and onError react, and
            // onCompleted does nothing.
            setUserPhoto.execute(
                    new PhotoRequestValues(photoPath),
                    new Subscriber<UserPhoto>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e.getMessage());
                            showError(e);
                        }

                        @Override
                        public void onNext(UserPhoto userPhotoCreated) {
                            navigateToAccountPhotoFragmentNClear();
                        }
                    }
            );
        }

        /**
         * Fetches the current photo. A result goes to the view's setUserPhoto, and errors are
         * split by status code below.
         */
        void loadUserPhoto() {
            getUserPhoto.execute(new Subscriber<UserPhoto>() {
                @Override
                public void onCompleted() {

                }

                // Only the no-photo status marks the photo as missing. Every other error,
                // including other TallatoException codes, is shown by the view.
                @Override
                public void onError(Throwable e) {
                    // 60602: the user has no photo yet
                    if (e instanceof TallatoException &&
                            ((TallatoException) e).getStatusCode() == 60602) {
                        setUserPhotoNotAvailable();
                        Timber.e(e.getMessage());
                    } else {
                        showError(e);
                    }
                }

                @Override
                public void onNext(UserPhoto userPhoto) {
                    setUserPhoto(userPhoto);
                }
            });
        }

        /**
         * Each helper below drops the call when no view is attached, so a result that arrives
         * after the fragment detaches is discarded.
         */
        private void navigateToAccountPhotoFragmentNClear() {
            if (isViewAttached()) getView().navigateToAccountPhotoFragment();
        }

        private void setUserPhoto(UserPhoto userPhoto) {
            if (isViewAttached()) getView().setUserPhoto(userPhoto);
        }

        private void setUserPhotoNotAvailable() {
            if (isViewAttached()) getView().setUserPhotoMissing();
        }

        private void showError(Throwable e) {
            if (isViewAttached()) getView().showError(e.getMessage());
        }
    }
}
