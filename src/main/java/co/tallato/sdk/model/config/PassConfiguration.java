/*
 * Maps the pass configuration block of the JSON: an activation alert text, tutorial and
 * auto-activation flags, nested native-v3, barcode and photo validation settings, and two lists of
 * row layouts, one for the pass view and one for the fare medium view. Gson fills the fields by
 * their @SerializedName keys; the two row lists start empty and the two primitive flags default to
 * false.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PassConfiguration
{
    /**
     * Gson's default exclusion of static and transient fields keeps this constant out of JSON in
     * both directions; it is a fixed token string exposed for other code.
     */
    public static final transient String EARLIEST_EXPIRATION_TIME = "$earliest_expiration_time";

    @SerializedName("activation_alert")
    @Expose
    private String activationAlert;

    /**
     * Primitive boolean mapped from the key tutorial, so an absent key means the tutorial is
     * disabled.
     */
    @SerializedName("tutorial")
    @Expose
    private boolean tutorialEnabled;
    @SerializedName("auto_activation")
    @Expose
    private boolean autoActivation;
    @SerializedName("native_v3_configuration")
    @Expose
    private NativeV3Configuration nativeV3Configuration;
    /**
     * Kept apart from fareMediumRowConfiguration although both hold PassViewRowConfiguration; each
     * list comes from its own JSON key and defaults to empty.
     */
    @SerializedName("pass_view_row_configuration")
    @Expose
    private List<PassViewRowConfiguration> passViewRowConfiguration = new ArrayList<>();
    /**
     * Uses the same BarcodeValidation and PhotoValidation types as PassTypeOffering, so changes to
     * those classes affect both places; each reference is null when its key is absent.
     */
    @SerializedName("barcode_validation")
    @Expose
    private BarcodeValidation barcodeValidation;

    @SerializedName("photo_validation")
    @Expose
    private PhotoValidation photoValidation;

    @SerializedName("fare_medium_view_row_configuration")
    @Expose
    private List<PassViewRowConfiguration> fareMediumRowConfiguration = new ArrayList<>();

    public boolean isTutorialEnabled() {
        return tutorialEnabled;
    }

    public void setTutorialEnabled(boolean tutorialEnabled) {
        this.tutorialEnabled = tutorialEnabled;
    }

    public boolean isAutoActivation() {
        return autoActivation;
    }

    public void setAutoActivation(boolean autoActivation) {
        this.autoActivation = autoActivation;
    }

    public NativeV3Configuration getNativeV3Configuration() {
        return nativeV3Configuration;
    }

    public void setNativeV3Configuration(NativeV3Configuration nativeV3Configuration) {
        this.nativeV3Configuration = nativeV3Configuration;
    }

    public List<PassViewRowConfiguration> getPassViewRowConfiguration() {
        return passViewRowConfiguration;
    }

    public void setPassViewRowConfiguration(List<PassViewRowConfiguration> passViewRowConfiguration) {
        this.passViewRowConfiguration = passViewRowConfiguration;
    }

    public BarcodeValidation getBarcodeValidation() {
        return barcodeValidation;
    }

    public void setBarcodeValidation(BarcodeValidation barcodeValidation) {
        this.barcodeValidation = barcodeValidation;
    }

    public PhotoValidation getPhotoValidation() {
        return photoValidation;
    }

    public void setPhotoValidation(PhotoValidation photoValidation) {
        this.photoValidation = photoValidation;
    }

    public List<PassViewRowConfiguration> getFareMediumRowConfiguration() {
        return fareMediumRowConfiguration;
    }

    public void setFareMediumRowConfiguration(List<PassViewRowConfiguration> fareMediumRowConfiguration) {
        this.fareMediumRowConfiguration = fareMediumRowConfiguration;
    }

    public String getActivationAlert() {
        return activationAlert;
    }

    public void setActivationAlert(String activationAlert) {
        this.activationAlert = activationAlert;
    }
}
