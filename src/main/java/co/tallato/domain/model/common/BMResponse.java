/*
 * Wraps a server reply made of a list of BMError entries, a server_time string and a Data object,
 * mapped to JSON keys by Gson annotations, and copies it through a Parcel. The Parcel constructor
 * reads errors, server time and data in the same order writeToParcel writes them. equals and
 * hashCode compare all three fields null-safely, so two separate instances with equal contents
 * match.
 */
package co.tallato.domain.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BMResponse implements Parcelable {

    @SerializedName("errors")
    @Expose
    private List<BMError> errors = new ArrayList<>();
    @SerializedName("server_time")
    @Expose
    private String serverTime;
    @SerializedName("data")
    @Expose
    private Data data;

    protected BMResponse(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so the empty-list
        // default does not survive a null round trip.
        errors = in.createTypedArrayList(BMError.CREATOR);
        serverTime = in.readString();
        // The class loader of Data is passed so that its CREATOR can be found when unparcelling.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Creator<BMResponse> CREATOR = new Creator<BMResponse>() {

        @Override
        public BMResponse createFromParcel(Parcel parcel) {
            return new BMResponse(parcel);
        }

        @Override
        public BMResponse[] newArray(int size) {
            return new BMResponse[size];
        }
    };

    /**
     * @return The errors
     */
    public List<BMError> getErrors() {
        return errors;
    }

    /**
     * @param errors The errors
     */
    public void setErrors(List<BMError> errors) {
        this.errors = errors;
    }

    /**
     * @return The serverTime
     */
    public String getServerTime() {
        return serverTime;
    }

    /**
     * @param serverTime The server_time
     */
    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BMResponse that = (BMResponse) o;

        // Each field comparison treats two nulls as equal and a null against a non-null as
        // unequal.
        if (errors != null ? !errors.equals(that.errors) : that.errors != null)
            return false;
        if (serverTime != null ? !serverTime.equals(that.serverTime) : that.serverTime != null)
            return false;
        return data != null ? data.equals(that.data) : that.data == null;
    }

    @Override
    public int hashCode() {
        // Combines field hashes with the usual multiply-by-31 step and uses 0 for null, which
        // keeps it consistent with equals; for example, null errors, a server time hashing to 5
        // and null data give (0*31+5)*31+0 = 155.
        int result = errors != null ? errors.hashCode() : 0;
        result = 31 * result + (serverTime != null ? serverTime.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BMResponse{" +
                "errors=" + errors +
                ", serverTime='" + serverTime + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the order the Parcel constructor reads; writeParcelable also records the class
        // name of data so that it can be recreated.
        parcel.writeTypedList(errors);
        parcel.writeString(serverTime);
        parcel.writeParcelable(data, i);
    }
}
