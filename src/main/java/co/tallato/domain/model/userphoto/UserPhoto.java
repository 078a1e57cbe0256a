/*
 * Represents the account photo in both directions: the two-argument constructor builds the upload
 * body from a token and base64 data, and the five-argument one holds a photo as received. Gson
 * never handles the image bytes. Instead, calcByteArray decodes the base64 data into them on
 * demand, and parcelling carries them along with the string fields.
 */
package co.tallato.domain.model.userphoto;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import rx.Observable;

/**
 * The account photo: the base64 JPEG data and its review status ("PENDING", "ACCEPTED",
 * "REJECTED"). It is also the body of POST /user_photos, built from the token and the data.
 */
public class UserPhoto implements Parcelable {

    @SerializedName("oauth_token")
    @Expose
    private String oauthToken;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("time_created")
    @Expose
    private String timeCreated;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("time_reviewed")
    @Expose
    private String timeReviewed;

    /**
     * Marked transient, so Gson neither writes nor reads it; only calcByteArray or a Parcel fills
     * it.
     */
    private transient byte[] decodedByteArray;

    /**
     * Only the token and the data are set; uuid, timeCreated, status and timeReviewed stay null.
     */
    public UserPhoto(String oauthToken, String data) {
        this.oauthToken = oauthToken;
        this.data = data;
    }

    public UserPhoto(String uuid, String data, String timeCreated, String status, String timeReviewed) {
        this.uuid = uuid;
        this.data = data;
        this.timeCreated = timeCreated;
        this.status = status;
        this.timeReviewed = timeReviewed;
    }

    /**
     * Reads the fields in writeToParcel's order. createByteArray returns null when a null array
     * was written, so a photo that was not decoded is still not decoded after the round trip.
     */
    protected UserPhoto(Parcel in) {
        oauthToken = in.readString();
        uuid = in.readString();
        data = in.readString();
        timeCreated = in.readString();
        status = in.readString();
        timeReviewed = in.readString();
        decodedByteArray = in.createByteArray();
    }

    public String getUuid() {
        return uuid;
    }

    public String getData() {
        return data;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeReviewed() {
        return timeReviewed;
    }

    /**
     * The image bytes, once calcByteArray has decoded them; null before.
     */
    public byte[] getDecodedByteArray() {
        return decodedByteArray;
    }

    /**
     * Decodes the base64 data into the image bytes when subscribed, then emits this photo.
     */
    public Observable<UserPhoto> calcByteArray() {
        // fromCallable waits until subscription, so the decoding runs on whatever scheduler the
        // subscriber picks. A malformed string makes Base64.decode throw, and the subscriber gets
        // that as onError. Null data gives null bytes rather than an error.
        return Observable.fromCallable(() -> {
            decodedByteArray = data == null ? null : Base64.decode(data, Base64.DEFAULT);
            return this;
        });
    }

    public static final Creator<UserPhoto> CREATOR = new Creator<UserPhoto>() {
        @Override
        public UserPhoto createFromParcel(Parcel in) {
            return new UserPhoto(in);
        }

        @Override
        public UserPhoto[] newArray(int size) {
            return new UserPhoto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oauthToken);
        dest.writeString(uuid);
        dest.writeString(data);
        dest.writeString(timeCreated);
        dest.writeString(status);
        dest.writeString(timeReviewed);
        dest.writeByteArray(decodedByteArray);
    }
}
