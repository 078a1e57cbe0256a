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
 * Client represents a client identified by its id and name.
 */
public class Client implements Parcelable {

    // -- FIELDS -- //

    private String client_id;

    private String name;

    // -- METHODS -- //

    /**
     * Constructor which accepts a {@link JSONObject} with a set of specific fields.
     *
     * @param json JSON set of fields representing {@code this}.
     *
     * @throws JSONException Throws if {@code json} is not formatted as expected.
     * @throws IOException Throws if {@code json} is not formatted as expected.*/
    public Client(JSONObject json) throws JSONException, IOException {

        // getString throws JSONException when either key is missing, so a client without an id or
        // name is rejected rather than built half-empty.
        client_id = json.getString("client_id");
        name = json.getString("name");

    }

    /**
     * Constructor
     *
     * @param client_id {@link #client_id}
     * @param name {@link #name}
     */
    public Client(
            String client_id,
            String name
    ) {
        this.client_id = client_id;
        this.name = name;
    }

    /**
     * @return {@link #client_id}
     */
    public final String getClientId() {
        return client_id;
    }

    /**
     * @return {@link #name}
     */
    public final String getName() {
        return name;
    }

    /**
     * Attempt to parse a {@link JsonResponse} into a {@link ArrayList} of {@link Client}s.
     *
     * @return the {@link ArrayList} of {@link Client}s.
     *
     * @throws JSONException if {@code json} does not match the expected format.
     * @throws IOException if failed to read {@code json}.
     */
    protected static ArrayList<Client> createListFromJson(JsonResponse json) throws JSONException, IOException {
        // Expects the array under "clients" in the response data; a missing key throws
        // JSONException instead of returning an empty list.
        return createListFromJson(json.getData().getJSONArray("clients"));
    }

    /**
     * Attempt to parse a {@link JSONArray} into a {@link ArrayList} of {@link Client}s.
     *
     * @return The {@link ArrayList} of {@link Client}s.
     *
     * @throws JSONException if {@code json} does not match the expected format.
     * @throws IOException if failed to read {@code json}.
     */
    protected static ArrayList<Client> createListFromJson(JSONArray json) throws JSONException, IOException {

        ArrayList<Client> retList = new ArrayList<Client>();

        // One bad element throws and discards the whole list; an empty array gives an empty list.
        for (int i = 0; i < json.length(); i++) {
            retList.add(new Client(json.getJSONObject(i)));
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
        // The write order must match the read order in the Parcel constructor: id first, then
        // name.
        out.writeString(client_id);
        out.writeString(name);
    }

    public static final Creator<Client> CREATOR = new Creator<Client>() {
        @Override
        public Client createFromParcel(Parcel source) {
            return new Client(source);
        }

        @Override
        public Client[] newArray(int size) {
            return new Client[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side swaps the
     * values.
     */
    private Client(Parcel in) {
        client_id = in.readString();
        name = in.readString();
    }

}
