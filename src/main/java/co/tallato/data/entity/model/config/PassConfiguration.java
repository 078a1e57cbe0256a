/*
 * Settings for how a pass is validated and shown: barcode validation, photo validation and an
 * ordered list of row layouts. Gson builds the nested objects and the list from JSON, keeping the
 * array order of pass_view_row_configuration.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PassConfiguration {
    @SerializedName("barcode_validation")
    @Expose
    private BarcodeValidation barcodeValidation;
    @SerializedName("photo_validation")
    @Expose
    private PhotoValidation photoValidation;
    /**
     * Starts empty, so an absent key gives no rows. A JSON null replaces it with null, and the
     * getter returns this same list rather than a copy.
     */
    @SerializedName("pass_view_row_configuration")
    @Expose
    private List<PassViewRowConfiguration> passViewRowConfiguration = new ArrayList<>();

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

}
