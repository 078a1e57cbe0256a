/*
 * Gson maps eleven JSON keys of a field's templateOptions onto fields. The required flag and the
 * two length limits are boxed, so a key missing from the JSON stays null instead of becoming false
 * or 0. Parceling writes the eleven values in a fixed order, using writeValue for the three boxed
 * ones and writeString for the rest. The Parcel constructor reads them back in exactly that order.
 */
package co.tallato.domain.model.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How a form field looks and is validated: label, input type ("email", "password", "phone",
 * "numeric", "input"), button style (mType: "flat", "stadium"), required flag, length limits,
 * pattern and input mask.
 */
public class TemplateOptions implements Parcelable {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("mType")
    @Expose
    private String mType;

    /**
     * A null here means the JSON had no required key. Unboxing the getter's result without a null
     * check throws NullPointerException.
     */
    @SerializedName("required")
    @Expose
    private Boolean required;

    /**
     * Boxed like required, so it is null when no minimum is given. The same holds for maxlength.
     */
    @SerializedName("minlength")
    @Expose
    private Integer minlength;

    @SerializedName("maxlength")
    @Expose
    private Integer maxlength;

    @SerializedName("pattern")
    @Expose
    private String pattern;

    @SerializedName("mask")
    @Expose
    private String mask;

    @SerializedName("unCheckedFieldMessage")
    @Expose
    private String unCheckedFieldMessage;

    @SerializedName("placeholder")
    @Expose
    private String placeholder;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * The read order must match writeToParcel field for field. Any new field has to be read and
     * written at the same position.
     */
    protected TemplateOptions(Parcel in) {
        label = in.readString();
        type = in.readString();
        mType = in.readString();
        // readValue returns null when writeValue wrote null, so a missing flag or limit survives
        // the round trip as null.
        required = (Boolean) in.readValue(Boolean.class.getClassLoader());
        minlength = (Integer) in.readValue(Integer.class.getClassLoader());
        maxlength = (Integer) in.readValue(Integer.class.getClassLoader());
        pattern = in.readString();
        mask = in.readString();
        unCheckedFieldMessage = in.readString();
        placeholder = in.readString();
        description = in.readString();
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getmType() {
        return mType;
    }

    public Boolean getRequired() {
        return required;
    }

    public Integer getMinlength() {
        return minlength;
    }

    public Integer getMaxlength() {
        return maxlength;
    }

    public String getPattern() {
        return pattern;
    }

    public String getMask() {
        return mask;
    }

    public String getUnCheckedFieldMessage() {
        return unCheckedFieldMessage;
    }

    public static final Creator<TemplateOptions> CREATOR = new Creator<TemplateOptions>() {
        @Override
        public TemplateOptions createFromParcel(Parcel in) {
            return new TemplateOptions(in);
        }

        @Override
        public TemplateOptions[] newArray(int size) {
            return new TemplateOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(type);
        dest.writeString(mType);
        // writeValue tags each value with its type, which lets a null, a Boolean or an Integer sit
        // among the plain strings.
        dest.writeValue(required);
        dest.writeValue(minlength);
        dest.writeValue(maxlength);
        dest.writeString(pattern);
        dest.writeString(mask);
        dest.writeString(unCheckedFieldMessage);
        dest.writeString(placeholder);
        dest.writeString(description);
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getDescription() {
        return description;
    }
}
