/*
 * Fragment screen where the user picks, crops and uploads an account photo; it implements the view
 * side of AccountPhotoUpload. Tapping select opens a bottom sheet that offers camera or gallery.
 * Each choice first checks its runtime permission, and when the fragment has to ask, the answer
 * comes back through onRequestPermissionsResult. Camera and gallery results arrive in
 * onActivityResult, which hands the image to the presenter's crop step; the crop result is stored
 * in destination and switches the layout to a confirm state. Upload sends destination's path to
 * the presenter while the empty-state layout shows loading, and success pops the back stack
 * through the entry named Guidelines.
 */
package co.tallato.userphoto;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.userphoto.UserPhoto;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class AccountPhotoUploadFragment extends
        BaseMvpFragment<AccountPhotoUpload.View, AccountPhotoUpload.Presenter>
        implements AccountPhotoUpload.View {

    /**
     * Switched between loading, error and content states around the upload and on connectivity
     * changes.
     */
    @BindView(co.tallato.flamingo.R.id.emptyStateLayout) EmptyStateLayout emptyStateLayout;

    @BindView(R.id.iv_photo) ImageView imageViewPhoto;
    @BindView(R.id.iv_camera) ImageView imageViewCamera;
    @BindView(R.id.tv_title) TextView textViewTitle;
    @BindView(R.id.tv_description) TextView textViewDescription;
    @BindView(R.id.btn_select_photo) Button buttonSelectPhoto;
    @BindView(R.id.btn_upload_photo) Button buttonUploadPhoto;

    @BindView(R.id.bottom_sheet) LinearLayout linearLayout;
    @BindView(R.id.tv_take_photo) TextView textViewTakePhoto;
    @BindView(R.id.tv_select_photo_from_gallery) TextView textViewSelectPhotoFromGallery;
    @BindView(R.id.try_again_button) TextView tryAgainButton;


    /**
     * Request codes matched in onRequestPermissionsResult; the two must differ so each grant
     * resumes the right action.
     */
    private final static int REQUEST_CAMERA = 203;
    private final static int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 204;

    /**
     * createPresenter returns this field, so it must be injected before the base class asks for
     * the presenter.
     */
    @Inject
    AccountPhotoUpload.Presenter presenter;

    @Inject
    ConfHelper confHelper;

    /**
     * Controls the camera and gallery options sheet. It is hidden in onViewCreated and expanded by
     * the select and try-again buttons.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Uri of the cropped image, null until a crop succeeds. The upload button does nothing while
     * it is null.
     */
    private Uri destination;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_photo_upload;
    }

    @NonNull
    @Override
    public AccountPhotoUpload.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * Applies theme colors to the labels, buttons and sheet options, and hides the bottom sheet
     * until the user asks for photo options.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageViewCamera.setImageTintList(ColorStateList.valueOf(
                confHelper.getBackgroundThemePrimaryTextColor()));
        textViewTitle.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        textViewDescription.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        tryAgainButton.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());

        buttonSelectPhoto.setBackgroundColor(confHelper.getBackgroundThemeAccentColor());
        buttonSelectPhoto.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());

        buttonUploadPhoto.setBackgroundColor(confHelper.getBackgroundThemeAccentColor());
        buttonUploadPhoto.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());

        bottomSheetBehavior = BottomSheetBehavior.from(linearLayout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Setting the colors for photo options in header theme configuration
        textViewTakePhoto.setBackgroundColor(confHelper.getHeaderThemeAccentColor());
        textViewTakePhoto.setTextColor(confHelper.getHeaderThemeSecondaryTextColor());
        setTextViewDrawableColor(textViewTakePhoto, confHelper.getHeaderThemeSecondaryTextColor());

        textViewSelectPhotoFromGallery.setBackgroundColor(confHelper.getHeaderThemeAccentColor());
        textViewSelectPhotoFromGallery.setTextColor(confHelper.getHeaderThemeSecondaryTextColor());
        setTextViewDrawableColor(textViewSelectPhotoFromGallery, confHelper.getHeaderThemeSecondaryTextColor());
    }

    /**
     * Tints each non-null compound drawable (start, top, end, bottom) with SRC_IN, which keeps the
     * icon's shape and replaces its color with the given one.
     */
    public void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Both the select button and the try-again button reopen the options sheet.
     */
    @OnClick({R.id.btn_select_photo, R.id.try_again_button})
    public void onSelectPhotoClickListener() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick(R.id.tv_take_photo)
    public void onTakePhotoClickListener() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // When the permission is missing, mayRequestCamera starts the request and returns false.
        // The snackbar shows now, and the camera opens later only if the grant arrives in
        // onRequestPermissionsResult.
        if (!mayRequestCamera()) {
            Snackbar.make(
                    textViewTakePhoto,
                    R.string.camera_permission_not_granted,
                    Snackbar.LENGTH_LONG
            ).show();
        } else {
            dispatchTakePictureIntent();
        }

    }

    /**
     * Builds a capture intent that writes the full-size image into a fresh temp file, shared
     * through a FileProvider Uri with write access granted. The presenter keeps the file path so
     * onActivityResult can find the image. Nothing happens if no camera app resolves the intent or
     * the file cannot be created.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = presenter.createImageFileForCamera(getContext());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getContext(),
                        getString(R.string.file_provider_authorities),
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                startActivityForResult(takePictureIntent, AppConstants.REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    /**
     * Returns true when the camera may be used now: on any release below API 23, or when the
     * permission is already granted. Otherwise it requests the permission under REQUEST_CAMERA and
     * returns false.
     */
    private boolean mayRequestCamera() {
        if (android.os.Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
        return false;
    }

    @OnClick(R.id.tv_select_photo_from_gallery)
    public void onSelectFromGalleryClickListener() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (!mayRequestSelectPicture()) {
            Snackbar.make(
                    textViewTakePhoto,
                    R.string.storage_read_permission_not_granted,
                    Snackbar.LENGTH_LONG
            ).show();
        } else {
            pickFromGallery();
        }
    }

    /**
     * Does nothing until a crop has set destination. When online, it shows the loading state and
     * uploads the cropped file's path; when offline, it shows the connectivity error instead.
     */
    @OnClick(R.id.btn_upload_photo)
    public void onUploadPhotoClickListener() {
        if (destination != null) {
            if (isOnline()) {
                emptyStateLayout.showLoading(
                        R.drawable.camera_material,
                        R.string.payment_method_saving
                );
                // getPath works here because the crop output is the file Uri the presenter built
                // with Uri.fromFile.
                presenter.uploadUserPhoto(destination.getPath());
            } else {
                emptyStateLayout.showError(
                        R.drawable.warning_material,
                        R.string.network_connectivity_error,
                        R.string.network_connectivity_error_message
                );
            }
        }
    }

    /**
     * Offers any openable image through a chooser. The picked item returns under
     * REQUEST_SELECT_PICTURE.
     */
    private void pickFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(
                Intent.createChooser(intent, getString(R.string.label_select_picture)),
                AppConstants.REQUEST_SELECT_PICTURE
        );
    }

    /**
     * Follows the same contract as mayRequestCamera, for READ_EXTERNAL_STORAGE: true when allowed
     * now, otherwise it requests the permission under REQUEST_STORAGE_READ_ACCESS_PERMISSION and
     * returns false.
     */
    private boolean mayRequestSelectPicture() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        }
        return false;
    }

    /**
     * Checks in order: camera capture, crop success, crop error, then gallery pick. The crop error
     * branch tests only the result code, and it comes before the gallery branch, so any result
     * equal to UCrop.RESULT_ERROR lands there. Camera and gallery successes both go to the crop
     * step, and only a crop success changes the screen. Cancelled results match no branch and are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == AppConstants.REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The camera writes into the file whose path the presenter stored when the intent was
            // built; no Uri is read from the returned intent.
            Uri source = Uri.fromFile(new File(presenter.getCameraPhotoPath()));
            if (source != null) {
                presenter.startCropActivity(this, source);
            } else {
                if (getView() != null)
                    Snackbar.make(getView(), R.string.something_went_wrong, Snackbar.LENGTH_LONG).show();
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            destination = UCrop.getOutput(data);
            if (destination != null) {
                // Switches to the confirm state: shows the cropped image, hides the camera icon
                // and select button, and shows upload and try again.
                textViewTitle.setText(R.string.confirm_your_photo);
                textViewDescription.setText(R.string.confirm_your_photo_desc);
                imageViewPhoto.setImageURI(destination);
                imageViewCamera.setVisibility(View.GONE);
                buttonSelectPhoto.setVisibility(View.GONE);
                buttonUploadPhoto.setVisibility(View.VISIBLE);
                tryAgainButton.setVisibility(View.VISIBLE);
            } else {
                if (getView() != null) Snackbar.make(getView(), R.string.something_went_wrong, Snackbar.LENGTH_LONG).show();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop.getError reads the crop error out of the returned intent.
            if (getView() != null) Snackbar.make(getView(), UCrop.getError(data).getMessage(), Snackbar.LENGTH_SHORT).show();
        } else if (requestCode == AppConstants.REQUEST_SELECT_PICTURE && resultCode == Activity.RESULT_OK) {
            Uri photoSourceUri = data.getData();
            if (photoSourceUri != null) {
                presenter.startCropActivity(this, photoSourceUri);
            } else {
                if (getView() != null)
                    Snackbar.make(getView(), R.string.toast_cannot_retrieve_selected_image, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Re-runs the action that asked for permission only when exactly one result arrived and it
        // is a grant. A denial or an empty result leaves only the snackbar that was already shown.
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                }
                break;
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromGallery();
                }
                break;
        }
    }

    /**
     * Clears any error or loading state once connectivity returns.
     */
    @Override
    protected void onOnline() {
        emptyStateLayout.showContent();
    }

    @Override
    protected void onOffline() {
        emptyStateLayout.showError(
                R.drawable.warning_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message
        );
    }

    /**
     * Pops every entry down to and including the one named Guidelines. If that name is not on the
     * back stack, nothing is popped.
     */
    @Override
    public void navigateToAccountPhotoFragment() {
        getActivity().getSupportFragmentManager().popBackStack("Guidelines",
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    protected void setBackgroundThemeColors() {
        // no-op
    }

    @Override
    protected void setDataThemeColors() {
        // no-op
    }

    @Override
    protected void setAccentThemeColors() {
        // no-op
    }

    /**
     * Empty, so a missing photo leaves the screen as laid out.
     */
    @Override
    public void setUserPhotoMissing() {

    }

    /**
     * Loads the photo's decoded bytes with Glide, skipping both the disk and memory caches so each
     * load shows the current bytes instead of a cached image.
     */
    @Override
    public void setUserPhoto(UserPhoto userPhoto) {
        Glide.with(getActivity())
                .load(userPhoto.getDecodedByteArray())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageViewPhoto);
    }

    /**
     * Ends the loading state first, then passes the message to the base class as a BMError with
     * code 0.
     */
    @Override
    public void showError(String message) {
        emptyStateLayout.showContent();
        handleError(new BMError(0, message));
    }
}
