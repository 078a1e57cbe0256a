/*
 * A single flag that turns photo validation on or off. As a boxed Boolean it is null when absent,
 * so callers need a null check before unboxing it.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoValidation {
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
