/*
 * Carries one error code and message. Gson reads it through the annotated keys, and it can be
 * passed between Android components as a Parcelable.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 Represents an error that an Sdk call returns, made of a code and a message.
 */
public class BMError implements Parcelable {

    /**
     * Code for instances when user is offline
     */
    public static final int OFFLINE = 5033333;


    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code then message; the private Parcel constructor must read them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    /**
     * Used only by CREATOR to rebuild an instance from a parcel.
     */
    private BMError(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Builds text from the getters in the form "Code: <code> Message: <message>".
     */
    @Override
    public String toString() {
        return "Code: " + getCode() + " Message: " + getMessage();
    }

    public static final Parcelable.Creator<BMError> CREATOR = new Parcelable.Creator<BMError>() {
        public BMError createFromParcel(Parcel in) {
            return new BMError(in);
        }

        public BMError[] newArray(int size) {
            return new BMError[size];
        }
    };
}
