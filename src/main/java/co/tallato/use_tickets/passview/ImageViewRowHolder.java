/*
 * Shows a fare medium's barcode as a QR image in a pass row. bindFareMedium checks the row's item
 * type and, for IMAGE, shows a progress bar and calls setupQRCode. setupQRCode builds an encrypted
 * payload on a computation thread and hands the bytes to Glide on the main thread. The progress
 * bar is hidden once the image loads or fails, and a successful load also posts InitQrCodeReady on
 * the injected event bus. Pass data is not shown by this row.
 */
package co.tallato.use_tickets.passview;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.glide.QRCodeImage;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.RowType;
import co.tallato.sdk.payload_encryption.InitPayloadEncryption;
import co.tallato.use_tickets.UseTicketsEvents;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageViewRowHolder extends BaseItemRowHolder {

    /**
     * These fields are assigned by ButterKnife.bind in the constructor, so they must stay
     * non-private.
     */
    @BindView(R.id.image) ImageView image;
    @BindView(R.id.image_item_pass_root) LinearLayout imageItemPassRoot;
    @BindView(co.tallato.data.R.id.progressBar) ProgressBar progressBar;

    /**
     * Row configuration whose item value decides in bindFareMedium whether this row renders the QR
     * code.
     */
    private final RowType imageRowType;

    /**
     * Filled by initDependencies in the constructor, together with the confHelper that setupQRCode
     * reads, so neither is usable before the constructor ends.
     */
    @Inject RxEventBus eventBus;

    ImageViewRowHolder(@NonNull RowType imageRowType, @NonNull ViewGroup parent) {
        // The parent is passed only for layout parameters; attachToRoot is false, so the row is
        // not added to it here.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item_pass_view, parent, false));
        ButterKnife.bind(this, rootView);
        this.imageRowType = imageRowType;
        // Injection runs after view binding and before any bind call, which needs both confHelper
        // and eventBus.
        initDependencies();
    }

    private void initDependencies() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void bindFareMedium(FareMedium fareMedium) {
        // Only the item value IMAGE does anything. Any other value leaves the image and the
        // progress bar as they were.
        switch (imageRowType.getItem()) {
            case "IMAGE":
                image.setContentDescription(image.getContext().getString(R.string.fare_medium_img_content_desc_voonly));
                // The progress bar stays visible until one of the Glide listener callbacks below
                // hides it.
                progressBar.setVisibility(View.VISIBLE);
                setupQRCode(fareMedium);
                break;
        }
    }

    private void setupQRCode(FareMedium fareMedium) {
        try {
            // A new encryption helper is created per bind. The payload comes from the fare
            // medium's barcode payload and the configured QR refresh rate.
            InitPayloadEncryption initPayloadEncryption = new InitPayloadEncryption();
            // fromCallable defers the encryption until subscribe, and subscribeOn runs it on the
            // computation pool. observeOn then delivers the bytes on the main thread, where the
            // views and Glide may be touched.
            Observable.fromCallable(() -> initPayloadEncryption.getEncryptedPayload(image.getContext(),
                    fareMedium.getBarcodePayload(), confHelper.getQRCodeRefreshRate()))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<byte[]>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) { e.printStackTrace(); }

                        @Override
                        public void onNext(byte[] encryptedData) {
                            /*
                             * The QR code is neither cached in memory
                             * nor on disk
                             */
                            Glide.with(image.getContext())
                                    .load(new QRCodeImage(encryptedData, confHelper.getBarcodeValidation()))
                                    .crossFade()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .listener(new RequestListener<QRCodeImage, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, QRCodeImage model, Target<GlideDrawable> target, boolean isFirstResource) {
                                            // The progress bar is hidden on failure as well, so
                                            // the spinner does not remain when no image arrives.
                                            progressBar.setVisibility(View.GONE);
                                            // Returning false leaves Glide to apply its default
                                            // failure handling to the target.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, QRCodeImage model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            // The ready event is posted only after the image
                                            // resource is available. Returning false lets Glide
                                            // put the drawable into image with the cross-fade as
                                            // usual.
                                            eventBus.postEvent(new UseTicketsEvents.InitQrCodeReady());
                                            progressBar.setVisibility(View.GONE);
                                            return false;
                                        }
                                    })
                                    .into(image);
                        }
            });
        } catch (Exception e) {
            // This catches only exceptions thrown while building the chain. Errors inside the
            // callable reach onError instead.
            e.printStackTrace();
        }
    }

    @Override
    public void bindPass(@NonNull Pass pass, boolean isCheckmarkVisible) {
        /* Not needed */
    }
}
