/*
 * Binds the fragment's view fields to views found in its layout and wires click listeners to the
 * fragment's handlers, using Butter Knife's helpers. Each required lookup fails at bind time if
 * the id is absent or the view has the wrong type, and the quoted field name appears in the
 * message. Views that carry a click handler are also kept here, so unbind can remove their
 * listeners. unbind nulls every bound field on the fragment and can run only once.
 */
package co.tallato.userphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class AccountPhotoUploadFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private AccountPhotoUploadFragment target;

    private View selectPhotoClickView;
    private View uploadPhotoClickView;
    private View takePhotoClickView;
    private View selectFromGalleryClickView;
    private View tryAgainClickView;

    @UiThread
    public AccountPhotoUploadFragment_ViewBinding(final AccountPhotoUploadFragment target, View source) {
        this.target = target;

        // This id comes from the co.tallato.flamingo R class, while the others come from
        // co.tallato.R. The fragment uses the same split.
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout,
                "field 'emptyStateLayout'", EmptyStateLayout.class);
        target.imageViewPhoto = Utils.findRequiredViewAsType(source, co.tallato.R.id.iv_photo,
                "field 'imageViewPhoto'", ImageView.class);
        target.imageViewCamera = Utils.findRequiredViewAsType(source, co.tallato.R.id.iv_camera,
                "field 'imageViewCamera'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_title,
                "field 'textViewTitle'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_description,
                "field 'textViewDescription'", TextView.class);
        View view = Utils.findRequiredView(source, co.tallato.R.id.btn_select_photo,
                "field 'buttonSelectPhoto' and method 'onSelectPhotoClickListener'");
        target.buttonSelectPhoto = Utils.castView(view, co.tallato.R.id.btn_select_photo,
                "field 'buttonSelectPhoto'", Button.class);
        selectPhotoClickView = view;
        // Butter Knife's debouncing listener ignores a click that follows another before the next
        // frame, so a double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectPhotoClickListener();
            }
        });
        view = Utils.findRequiredView(source, co.tallato.R.id.btn_upload_photo,
                "field 'buttonUploadPhoto' and method 'onUploadPhotoClickListener'");
        target.buttonUploadPhoto = Utils.castView(view, co.tallato.R.id.btn_upload_photo,
                "field 'buttonUploadPhoto'", Button.class);
        uploadPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUploadPhotoClickListener();
            }
        });
        // The bottom sheet container that the fragment turns into a BottomSheetBehavior.
        target.linearLayout = Utils.findRequiredViewAsType(source, co.tallato.R.id.bottom_sheet,
                "field 'linearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, co.tallato.R.id.tv_take_photo,
                "field 'textViewTakePhoto' and method 'onTakePhotoClickListener'");
        target.textViewTakePhoto = Utils.castView(view, co.tallato.R.id.tv_take_photo,
                "field 'textViewTakePhoto'", TextView.class);
        takePhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTakePhotoClickListener();
            }
        });
        view = Utils.findRequiredView(source, co.tallato.R.id.tv_select_photo_from_gallery,
                "field 'textViewSelectPhotoFromGallery' and method 'onSelectFromGalleryClickListener'");
        target.textViewSelectPhotoFromGallery = Utils.castView(view, co.tallato.R.id.tv_select_photo_from_gallery,
                "field 'textViewSelectPhotoFromGallery'", TextView.class);
        selectFromGalleryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectFromGalleryClickListener();
            }
        });
        // Try again shares the select handler, so it reopens the options sheet.
        view = Utils.findRequiredView(source, co.tallato.R.id.try_again_button,
                "field 'tryAgainButton' and method 'onSelectPhotoClickListener'");
        target.tryAgainButton = Utils.castView(view, co.tallato.R.id.try_again_button,
                "field 'tryAgainButton'", TextView.class);
        tryAgainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectPhotoClickListener();
            }
        });
    }

    /**
     * Throws on a second call, because target is nulled on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        AccountPhotoUploadFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.emptyStateLayout = null;
        target.imageViewPhoto = null;
        target.imageViewCamera = null;
        target.textViewTitle = null;
        target.textViewDescription = null;
        target.buttonSelectPhoto = null;
        target.buttonUploadPhoto = null;
        target.linearLayout = null;
        target.textViewTakePhoto = null;
        target.textViewSelectPhotoFromGallery = null;
        target.tryAgainButton = null;

        // Removes each listener so the views no longer hold the anonymous listeners that call into
        // the fragment.
        selectPhotoClickView.setOnClickListener(null);
        selectPhotoClickView = null;
        uploadPhotoClickView.setOnClickListener(null);
        uploadPhotoClickView = null;
        takePhotoClickView.setOnClickListener(null);
        takePhotoClickView = null;
        selectFromGalleryClickView.setOnClickListener(null);
        selectFromGalleryClickView = null;
        tryAgainClickView.setOnClickListener(null);
        tryAgainClickView = null;
    }
}
