/*
 * Groups the supported pass types on offer with optional barcode and photo validation settings as
 * a Gson-mapped bean; the supported type list starts empty, and the two validation objects are
 * null when their keys are missing.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PassTypeOffering
{

    @SerializedName("supported_pass_types")
    @Expose
    private List<SupportedPassType> supportedPassTypes = new ArrayList<>();

    @SerializedName("barcode_validation")
    @Expose
    private BarcodeValidation barcodeValidation;

    /**
     * PhotoValidation itself holds a boxed flag, so a caller checking it has to guard both this
     * reference and the inner Boolean against null.
     */
    @SerializedName("photo_validation")
    @Expose
    private PhotoValidation photoValidation;

    public List<SupportedPassType> getSupportedPassTypes() {
        return supportedPassTypes;
    }

    public void setSupportedPassTypes(List<SupportedPassType> supportedPassTypes) {
        this.supportedPassTypes = supportedPassTypes;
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
