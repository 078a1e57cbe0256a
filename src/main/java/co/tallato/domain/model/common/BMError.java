/*
 * Holds one error as Gson reads it from a response: its code, message and description. It can be
 * parceled. fromError builds one from the SDK's own BMError type, so code such as
 * TallatoException.fromError works with this class.
 */
package co.tallato.domain.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a response's errors list: an error code, its message and an optional longer
 * description.
 */
public class BMError implements Parcelable {

    /**
     * Integer, so a response without a code leaves it null. getCode can then return null.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Leaves description null and boxes the int code into the Integer field.
     */
    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    protected BMError(Parcel in) {
        // Reads in the order code, message, description, matching writeToParcel. readValue brings
        // back a null code as null.
        code = (Integer) in.readValue(Integer.class.getClassLoader());
        message = in.readString();
        description = in.readString();
    }

    /**
     * Carries an error of the SDK's JSON clients over to the domain side.
     */
    public static BMError fromError(co.tallato.sdk.BMError sdkError) {
        // Copies only the code and message. The new error's description is null.
        return new BMError(sdkError.getCode(), sdkError.getMessage());
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public static final Creator<BMError> CREATOR = new Creator<BMError>() {
        @Override
        public BMError createFromParcel(Parcel in) {
            return new BMError(in);
        }

        @Override
        public BMError[] newArray(int size) {
            return new BMError[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeString(message);
        dest.writeString(description);
    }
}
