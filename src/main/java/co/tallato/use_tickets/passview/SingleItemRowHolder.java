/*
 * Binds one row of a pass or fare-medium card in a list. The constructor inflates the row layout,
 * binds its views, injects confHelper and the event bus, and builds a RowTypeInflater. bindPass
 * styles the row by its row number and then hands the pass to that inflater. bindFareMedium picks
 * what to show from the row type's item key and fills a header, value and sub-value group through
 * the setValue overloads. For the "IMAGE" key it encrypts the medium's barcode payload in the
 * background, draws it as a QR code with Glide and posts InitQrCodeReady once the image is shown.
 */
package co.tallato.use_tickets.passview;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.glide.QRCodeImage;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.RowType;
import co.tallato.sdk.payload_encryption.InitPayloadEncryption;
import co.tallato.use_tickets.UseTicketsEvents;
import co.tallato.widgets.LoadingTextView;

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

public class SingleItemRowHolder extends BaseItemRowHolder {

    public static StringBuilder accessibilityText = new StringBuilder();

    @BindView(R.id.text_pass_item) TextView textPassItem;
    @BindView(R.id.text_pass_value) TextView textPassValue;
    @BindView(R.id.text_pass_image) ImageView textPassImage;
    @BindView(R.id.single_item_pass_root) FrameLayout singleItemPassRoot;

    @BindView(R.id.meta_pass_item_left) LinearLayout metaPassItemLeft;
    @BindView(R.id.meta_pass_item_header_left) TextView metaPassItemHeaderLeft;
    @BindView(R.id.meta_pass_item_value_left) LoadingTextView metaPassItemValueLeft;
    @BindView(R.id.meta_pass_item_sub_value_left) LoadingTextView metaPassItemSubValueLeft;
    @BindView(R.id.image) ImageView image;
    @BindView(co.tallato.data.R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.bar_Code_layout) FrameLayout barCodeLayout;
    @BindView(R.id.meta_pass_item_nickname)
    TextView textPassNickname;

    @BindView(R.id.licenceAndSpotTV)
    TextView licenseSpotTV;

    /**
     * Holds the medium last bound under the "IMAGE" key; other keys leave it unchanged.
     */
    private FareMedium fareMedium;
    /**
     * Fixed for the life of the holder; its row number drives bindPass and its item key drives
     * bindFareMedium.
     */
    private final RowType singleItemRowType;

    @Inject RxEventBus eventBus;

    private ViewGroup parent;

    public SingleItemRowHolder(@NonNull RowType singleItemRowType, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false lets the parent's layout params apply without
        // adding the view, so the list can attach the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_pass_view, parent, false));
        // The bound view fields stay null until this runs, so every view access below must come
        // after it.
        ButterKnife.bind(this, rootView);

        this.parent = parent;
        this.singleItemRowType = singleItemRowType;
        // A row with no item key keeps whatever visibility the layout gives textPassItem.
        if(singleItemRowType.getItem() != null){
            textPassItem.setVisibility(View.VISIBLE);
        }

        // Sets confHelper and eventBus, which applyTheme, the bind methods and the QR code
        // callbacks read, so it must run before any bind.
        initDependencies();
        rowTypeInflater = new RowTypeInflater();
    }

    private RowTypeInflater rowTypeInflater;

    private void initDependencies() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void bindPass(@NonNull final Pass pass, final boolean isImageLoadFailed) {
        // Colours are set again on every bind, so a reused holder picks up the current theme
        // values.
        applyTheme();
        switch (singleItemRowType.getRowNumber()) {

            // Rows -1 and 0 share the larger value style with the label and image hidden;
            // setTextSize(20) is in sp and the padding is in pixels.
            case -1:
            case 0:
                textPassValue.setPadding(0, 0, 0, 8);
                textPassValue.setTextSize(20);
                textPassItem.setVisibility(View.GONE);
                textPassImage.setVisibility(View.GONE);
                // Only row 0 also gets the normal typeface and the black_overlay colour, so row -1
                // keeps whatever typeface and colour it already had.
                if(singleItemRowType.getRowNumber() == 0) {
                    textPassValue.setTypeface(null, Typeface.NORMAL);
                    textPassValue.setTextColor(ContextCompat.getColor(textPassValue.getContext(), R.color.black_overlay));
                }
                break;

            // Rows 1 to 3 show the label and image at 14 sp; any other row number skips both cases
            // and keeps its earlier styling.
            case 1:
            case 2:
            case 3:
                textPassValue.setTextSize(14);
                textPassItem.setVisibility(View.VISIBLE);
                textPassImage.setVisibility(View.VISIBLE);
                textPassValue.setTypeface(null, Typeface.NORMAL);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // RelativeLayout.LayoutParams.setMargins takes pixels, not dp.
                layoutParams.setMargins(16, 8, 16, 8);
                textPassImage.setLayoutParams(layoutParams);
                break;

        }
        // Runs after the switch for every row number, including numbers no case matches.
        rowTypeInflater.decideAndInflate(singleItemRowType.getItem(), textPassImage, textPassValue, textPassItem,
                licenseSpotTV, pass, singleItemRowType, confHelper, rootView);
    }

    /**
     * Sets the nickname and all three meta texts to the data primary text colour.
     */
    private void applyTheme() {
        int headerThemeColor = confHelper.getHeaderThemePrimaryTextColor();
        int dataThemePrimaryTextColor = confHelper.getDataThemePrimaryTextColor();
        int secondaryColor = ColorUtils.setAlphaComponent(headerThemeColor, 204);
        textPassNickname.setTextColor(dataThemePrimaryTextColor);
        metaPassItemHeaderLeft.setTextColor(dataThemePrimaryTextColor);
        metaPassItemValueLeft.setTextColor(dataThemePrimaryTextColor);
        metaPassItemSubValueLeft.setTextColor(dataThemePrimaryTextColor);
    }

    /**
     * Hides only the three text views; the caller decides whether the metaPassItemLeft container
     * is shown.
     */
    private void hideFareMediumViews() {
        metaPassItemHeaderLeft.setVisibility(View.GONE);
        metaPassItemValueLeft.setVisibility(View.GONE);
        metaPassItemSubValueLeft.setVisibility(View.GONE);
    }

    @Override
    public void bindFareMedium(FareMedium fareMedium) {
        // fareMedium must not be null, but its contents may be; each case below checks contents
        // before using it.
        FareMediumContents fareMediumContents = fareMedium.getFareMediumContents();
        applyTheme();

        // A null item, like an unmatched key, leaves the views as they were.
        if (singleItemRowType.getItem() == null) return;
        switch (singleItemRowType.getItem()) {
            // Shows only the nickname, with 24 px of bottom padding, and hides the image, the
            // barcode and the meta texts.
            case "display_name":
                textPassImage.setVisibility(View.GONE);
                barCodeLayout.setVisibility(View.GONE);
                hideFareMediumViews();
                metaPassItemLeft.setVisibility(View.VISIBLE);
                textPassNickname.setVisibility(View.VISIBLE);
                textPassNickname.setPadding(0, 0, 0, 24);
                textPassNickname.setText(fareMedium.getNickname());
                break;
            case "last_updated":
                // If formatting returns null, the views keep what they showed before.
                String lastDownloadTime = confHelper.getFormattedDateAndTime(fareMedium.getLastDownloadTime());
                if (lastDownloadTime != null) {
                    // Each comma becomes a space, so "a, b" is shown as "a  b".
                    setValue(R.string.fare_medium_last_update, lastDownloadTime.replace(",", " "));
                }
                break;
            case "stored_value":
                if(fareMediumContents != null) {
                    String storedValue = fareMediumContents.getStoredValue();
                    // The stored value must be a numeric string; otherwise parseInt throws
                    // NumberFormatException, which nothing here catches. Only the returned
                    // currency symbol is displayed.
                    String currencySymbol = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(Integer.parseInt(storedValue));
                    metaPassItemValueLeft.setTextSize(22.0F);

                    setValue(R.string.use_tickets_stored_value, currencySymbol);

                } else {
                    // The cast selects the single String overload rather than the int one.
                    setValue(R.string.use_tickets_stored_value, (String) null);
                }
                break;

            case "products_available":
                if (fareMediumContents != null && !fareMediumContents.getFares().isEmpty()) {
                    // With more than two fares it shows the last fare's name plus a count of the
                    // others: four fares show the name at index 3 and "3 " followed by the
                    // more-products text.
                    if (fareMediumContents.getFares().size() > 2) {
                        setValue(R.string.fare_medium_products_available,
                                fareMediumContents.getFares().get(fareMediumContents.getFares().size() - 1).getName(),
                                (fareMediumContents.getFares().size() - 1) + " " + metaPassItemLeft.getContext().getString(R.string.fare_medium_more_products));
                    } else if (fareMediumContents.getFares().size() == 2) {
                        // Exactly two fares show the first name as the value and the second as the
                        // sub-value.
                        setValue(R.string.fare_medium_products_available,
                                fareMediumContents.getFares().get(0).getName(),
                                fareMediumContents.getFares().get(1).getName());
                    } else {
                        // A single fare shows its name and hides the sub-value line.
                        setValue(R.string.fare_medium_products_available, fareMediumContents.getFares().get(0).getName());
                    }
                } else {
                    // No fares on this medium: show the "no available products" text.
                    setValue(R.string.fare_medium_products_available,
                            R.string.buy_tickets_no_available_products);
                }
                break;

            // Shows the barcode area with the progress bar running; setupQRCode fills the image
            // later.
            case "IMAGE":
                metaPassItemLeft.setVisibility(View.VISIBLE);
                barCodeLayout.setVisibility(View.VISIBLE);
                textPassNickname.setVisibility(View.GONE);
                hideFareMediumViews();
                image.setContentDescription(image.getContext().getString(R.string.fare_medium_img_content_desc_voonly));
                progressBar.setVisibility(View.VISIBLE);

                this.fareMedium = fareMedium;
                setupQRCode(this.fareMedium);
                break;
        }
    }

    /**
     * Shows the header and both value lines and hides the nickname; LoadingTextView.setLoadedText
     * receives each value as given, null included.
     */
    private void setValue(@StringRes int rsc1, String value1, String value2) {
        textPassNickname.setVisibility(View.GONE);
        metaPassItemLeft.setVisibility(View.VISIBLE);
        metaPassItemHeaderLeft.setText(rsc1);
        metaPassItemValueLeft.setLoadedText(value1);
        metaPassItemSubValueLeft.setLoadedText(value2);
    }

    /**
     * Same as the two-value form, but the sub-value line is hidden.
     */
    private void setValue(@StringRes int rsc1, String value1) {
        textPassNickname.setVisibility(View.GONE);
        metaPassItemLeft.setVisibility(View.VISIBLE);
        metaPassItemHeaderLeft.setText(rsc1);
        metaPassItemValueLeft.setLoadedText(value1);
        metaPassItemSubValueLeft.setVisibility(View.GONE);

    }

    /**
     * value1 is a string resource id, as passed in the no-products case, and is handed to
     * setLoadedText in that form.
     */
    private void setValue(@StringRes int rsc1, int value1) {
        textPassNickname.setVisibility(View.GONE);
        metaPassItemLeft.setVisibility(View.VISIBLE);
        metaPassItemHeaderLeft.setText(rsc1);
        metaPassItemValueLeft.setLoadedText(value1);
        metaPassItemSubValueLeft.setVisibility(View.GONE);
    }

    private void setupQRCode(final FareMedium fareMedium) {
        try {
            // If the callable throws, retry(3) resubscribes, so the encryption runs at most four
            // times before onError. The work runs on the computation scheduler and results arrive
            // on the main thread, where the views can be touched.
            final InitPayloadEncryption initPayload = new InitPayloadEncryption();

            // Encrypt the barcode payload off the main thread, then render it as a QR code.
            Observable
                    .fromCallable(() -> {
                        // The configured QR code refresh rate goes to the encryption call together
                        // with the medium's barcode payload.
                        return initPayload.getEncryptedPayload(image.getContext(), fareMedium.getBarcodePayload(), confHelper.getQRCodeRefreshRate());
                    })
                    .retry(3)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<byte[]>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reached only after all retries fail; the error is only logged, and
                            // the progress bar stays visible.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(byte[] payload) {
                            progressBar.setVisibility(View.GONE);
                            // The memory cache and disk cache are both skipped, so each new
                            // payload is drawn fresh instead of a stored image being reused.
                            Glide.with(image.getContext())
                                    .load(new QRCodeImage(payload, confHelper.getBarcodeValidation()))
                                    .crossFade()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .listener(new RequestListener<QRCodeImage, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, QRCodeImage qrCodeImage, Target<GlideDrawable> target, boolean b) {
                                            progressBar.setVisibility(View.GONE);
                                            // Returning false leaves Glide's default failure
                                            // handling in place.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable glideDrawable, QRCodeImage qrCodeImage, Target<GlideDrawable> target, boolean b, boolean b1) {
                                            // Posted only after Glide has a drawable to show;
                                            // returning false below still lets Glide set it on the
                                            // image.
                                            eventBus.postEvent(new UseTicketsEvents.InitQrCodeReady());
                                            progressBar.setVisibility(View.GONE);
                                            return false;
                                        }
                                    })
                                    .into(image);
                        }
                    });
        } catch (Exception e) {
            // Only catches errors thrown while building the chain; errors inside the observable go
            // to onError.
            e.printStackTrace();
        }
    }
}
