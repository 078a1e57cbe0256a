/*
 * Shows the user's account photo and its review status, using an MVP presenter that is injected.
 * Each onResume asks the presenter to load the photo. The presenter answers through setUserPhoto,
 * setUserPhotoMissing or showError. Each of these replaces the loading state with content and sets
 * the status text and colour, the description and whether the upload button shows. The upload
 * button puts AccountPhotoStandardsFragment into the same container under the back stack entry
 * "Guidelines".
 */
package co.tallato.userphoto;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.userphoto.UserPhoto;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

public class AccountPhotoFragment extends BaseMvpFragment<AccountPhotoUpload.View, AccountPhotoUpload.Presenter> implements AccountPhotoUpload.View {
    /**
     * createPresenter returns this field, so it must already be injected when the MVP base asks
     * for the presenter.
     */
    @Inject
    AccountPhotoUpload.Presenter presenter;
    @Inject
    ConfHelper confHelper;
    @BindView(R.id.tv_status)
    TextView textViewStatus;
    @BindView(R.id.iv_photo)
    ImageView imageViewPhoto;
    @BindView(R.id.btn_upload_photo)
    Button buttonUploadPhoto;
    @BindView(R.id.tv_title)
    TextView textViewTitle;
    @BindView(R.id.tv_description)
    TextView textViewDescription;
    @BindView(co.tallato.flamingo.R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_account_photo;
    }

    /**
     * Left empty: going online or offline does not change this screen.
     */
    @Override
    protected void onOnline() {

    }

    @Override
    protected void onOffline() {

    }

    /**
     * The theme colour hooks stay empty; colours are applied in onViewCreated instead.
     */
    @Override
    protected void setAccentThemeColors() {

    }

    @Override
    protected void setBackgroundThemeColors() {

    }

    @Override
    protected void setDataThemeColors() {

    }

    @NonNull
    @Override
    public AccountPhotoUpload.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onInject() {
        // Fills presenter and confHelper from the application component.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept when its activity is recreated, so the injected presenter
        // and helper survive a configuration change.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows a loading state until the presenter reports back through setUserPhoto,
        // setUserPhotoMissing or showError, which all switch to content.
        emptyStateLayout.showLoading(R.drawable.camera_material, R.string.loading);
        // Title and description use the background theme's primary text colour; the button uses
        // its secondary text colour on the accent colour.
        textViewTitle.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        textViewDescription.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        buttonUploadPhoto.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
        buttonUploadPhoto.setBackgroundColor(confHelper.getBackgroundThemeAccentColor());
    }

    @OnClick(R.id.btn_upload_photo)
    public void onClick() {
        AccountPhotoStandardsFragment fragment = new AccountPhotoStandardsFragment();
        // The "Guidelines" entry lets back pop the standards screen and return to this status
        // screen.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).addToBackStack("Guidelines").commit();
    }

    @Override
    public void navigateToAccountPhotoFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The photo reloads on every resume, so coming back through the back stack from the upload
        // flow shows the current status.
        presenter.loadUserPhoto();
    }

    @Override
    public void setUserPhotoMissing() {
        emptyStateLayout.showContent();
        textViewStatus.setText(R.string.account_photo_missing_text);
        textViewStatus.setTextColor(getResources().getColor(R.color.v3_photo_gray));
        buttonUploadPhoto.setVisibility(View.VISIBLE);
        textViewDescription.setText(R.string.account_photo_missing);
    }

    @Override
    public void setUserPhoto(UserPhoto userPhoto) {
        emptyStateLayout.showContent();
        // The status is matched on its string form. A null status becomes "null" and, like any
        // unknown value, falls to default, which leaves the texts and button as they were.
        switch (String.valueOf(userPhoto.getStatus())) {
            case "PENDING":
                textViewStatus.setText(R.string.pending);
                textViewStatus.setTextColor(getResources().getColor(R.color.v3_photo_yellow));
                textViewDescription.setText(R.string.account_photo_pending);
                buttonUploadPhoto.setVisibility(View.GONE);
                break;
            case "ACCEPTED":
                textViewStatus.setText(R.string.accepted);
                textViewStatus.setTextColor(getResources().getColor(R.color.v3_photo_green));
                textViewDescription.setText(R.string.account_photo_accepted);
                buttonUploadPhoto.setVisibility(View.GONE);
                break;
            case "REJECTED":
                textViewStatus.setText(R.string.rejected);
                textViewStatus.setTextColor(getResources().getColor(R.color.v3_photo_red));
                textViewDescription.setText(R.string.account_photo_rejected);
                // The button shows again only for REJECTED and MISSING; PENDING and ACCEPTED hide
                // it.
                buttonUploadPhoto.setVisibility(View.VISIBLE);
                break;
            // Same texts and button state as setUserPhotoMissing, but the photo bytes below still
            // go to Glide.
            case "MISSING":
                textViewStatus.setText(R.string.account_photo_missing_text);
                textViewStatus.setTextColor(getResources().getColor(R.color.v3_photo_gray));
                buttonUploadPhoto.setVisibility(View.VISIBLE);
                textViewDescription.setText(R.string.account_photo_missing);
                break;
            default:
                break;
        }

        // Both the disk and memory caches are off, so each call shows the bytes just received and
        // never an earlier image cached for this view.
        Glide.with(getActivity())
                .load(userPhoto.getDecodedByteArray())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageViewPhoto);
    }

    @Override
    public void showError(String message) {
        emptyStateLayout.showContent();
        // Content is shown first so the loading state does not stay on screen behind the error.
        // The message is wrapped with error code 0 for the shared handleError.
        handleError(new BMError(0, message));
    }
}
