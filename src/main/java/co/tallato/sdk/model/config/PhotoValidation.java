/*
 * Wraps the single photo_validation_enabled flag as a boxed Boolean, so it is null rather than
 * false when the key is absent, and unboxing it then throws NullPointerException.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoValidation
{

    @SerializedName("photo_validation_enabled")
    @Expose
    private Boolean photoValidationEnabled;

    public Boolean getPhotoValidationEnabled() {
        return photoValidationEnabled;
    }

    public void setPhotoValidationEnabled(Boolean photoValidationEnabled) {
        this.photoValidationEnabled = photoValidationEnabled;
    }
}
