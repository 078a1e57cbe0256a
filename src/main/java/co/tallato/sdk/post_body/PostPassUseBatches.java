/*
 * Holds a batch of pass uses plus an auth token as a request body for Gson, and can be passed as a
 * Parcelable. The Parcel constructor and writeToParcel move the token first and then the whole
 * list, and CREATOR rebuilds the object from a Parcel.
 */
package co.tallato.sdk.post_body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostPassUseBatches implements Parcelable {


    @SerializedName("oauth_token")
    @Expose
    private String oauthToken;

    /**
     * Starts as an empty list, so a fresh object sends "pass_uses": [] rather than omitting the
     * key; setPassUses can still replace it with null.
     */
    @SerializedName("pass_uses")
    @Expose
    private List<PassUse> passUses = new ArrayList<>();

    public PostPassUseBatches() {
    }

    /**
     * This reads oauthToken and then passUses, so it must match the order in writeToParcel.
     */
    protected PostPassUseBatches(Parcel in) {
        oauthToken = in.readString();
        // The PassUse class loader is passed so the Parcel can instantiate the list's elements
        // when reading them back.
        passUses = in.readArrayList(PassUse.class.getClassLoader());
    }

    public static final Creator<PostPassUseBatches> CREATOR = new Creator<PostPassUseBatches>() {
        @Override
        public PostPassUseBatches createFromParcel(Parcel in) {
            return new PostPassUseBatches(in);
        }

        @Override
        public PostPassUseBatches[] newArray(int size) {
            return new PostPassUseBatches[size];
        }
    };

    public String getOauthToken() {
        return oauthToken;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what is serialized.
     */
    public List<PassUse> getPassUses() {
        return passUses;
    }

    public void setPassUses(List<PassUse> passUses) {
        this.passUses = passUses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oauthToken);
        // writeList records each element with its own type so readArrayList can restore it.
        dest.writeList(passUses);
    }
}
