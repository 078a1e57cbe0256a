package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Api.JsonResponse;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Customer represents the basic details of an end user.
 */
public class Customer implements Parcelable {

    // -- FIELDS -- //

    private static final String TAG = "Customer";

    private String user_uuid;

    private String full_name;

    private String email;

    private String phone;

    // -- METHODS -- //

    /**
     * Constructor which accepts a {@link JSONObject} with the required set of fields.
     *
     * @param json JSON set of fields representing {@link Customer}.
     *
     * @throws JSONException Throws if {@code json} is not formatted as expected.
     * @throws IOException Could not parse the raw response data.
     */
    public Customer(JSONObject json) throws JSONException, IOException {
        // optString returns an empty string, not null, for a missing key, so a customer parsed
        // from JSON never has null fields, unlike one built by the other constructors.
        user_uuid = json.optString("user_uuid");
        full_name = json.optString("full_name");
        email = json.optString("email");
        phone = json.optString("phone");
    }

    /**
     * Constructor
     *
     * @param user_uuid {@link #user_uuid}
     * @param full_name {@link #full_name}
     * @param email {@link #email}
     * @param phone {@link #phone}
     */
    public Customer(
            String user_uuid,
            String full_name,
            String email,
            String phone
    ) {
        this.user_uuid = user_uuid;
        this.full_name = full_name;
        this.email = email;
        this.phone = phone;
    }

    /**
     * Copy constructor
     *
     * @param orig {@link Customer} to copy.
     */
    public Customer(Customer orig) {
        // Strings are immutable, so copying the references gives an independent copy.
        this.user_uuid = orig.getUserUuid();
        this.full_name = orig.getFullName();
        this.email = orig.getEmail();
        this.phone = orig.getPhone();
    }

    /**
     * @return {@link #user_uuid}
     */
    public final String getUserUuid() {
        return this.user_uuid;
    }

    /**
     * @return {@link #full_name}
     */
    public final String getFullName() {
        return this.full_name;
    }

    /**
     * @return {@link #email}
     */
    public final String getEmail() {
        return this.email;
    }

    /**
     * @return {@link #phone}
     */
    public final String getPhone() {
        return this.phone;
    }

    /**
     * Attempt to parse a {@link JsonResponse} into a {@link ArrayList} of
     * {@code Customer}s.
     *
     * @return The {@link ArrayList} of {@link Customer}s.
     *
     * @throws JSONException if {@code json} does not match the expected format.
     * @throws IOException if failed to read {@code json}.
     */
    protected static ArrayList<Customer> createListFromJson(JsonResponse json) throws JSONException, IOException {
        // Expects the array under "customers"; a missing key throws JSONException.
        return createListFromJson(json.getData().getJSONArray("customers"));
    }

    /**
     * Attempt to parse a {@link JSONArray} into a {@link ArrayList} of
     * {@code Customer}s.
     *
     * @return The {@link ArrayList} of {@code Customer}s.
     *
     * @throws JSONException if {@code json} does not match the expected format.
     * @throws IOException if failed to read {@code json}.
     */
    protected static ArrayList<Customer> createListFromJson(JSONArray json) throws JSONException, IOException {
        ArrayList<Customer> retList = new ArrayList<Customer>();
        // Any element that is not a JSON object throws and aborts the whole parse.
        for (int i = 0; i < json.length(); i++) {
            retList.add(new Customer(json.getJSONObject(i)));
        }
        return retList;
    }

    // -- PARCELABLE BINDERS -- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order here must mirror the Parcel constructor: uuid, full name, email, phone.
        out.writeString(this.user_uuid);
        out.writeString(this.full_name);
        out.writeString(this.email);
        out.writeString(this.phone);
    }

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    /**
     * Field order must match writeToParcel exactly.
     */
    private Customer(Parcel in) {
        this.user_uuid = in.readString();
        this.full_name = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
    }
}
