/*
 * Models one pass attached to an order item, with its identifiers, status and label. It is built
 * from a JSON object, singly or through createListFromJson, and moves between Android components
 * as a Parcelable. OrderItem uses the JSONArray helper for its passes and OrderItemPass's class
 * loader when reading them back from a Parcel.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Api.JsonResponse;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderItemPass implements Parcelable {

    private static final String TAG = OrderItemPass.class.getSimpleName();
    private String uuid;
    private String token;
    private String serial;
    private String status;
    private String label_name;
    private int label_id;

    /**
     * Every key is required: getString and getInt throw JSONException when one is missing or
     * mistyped, so no pass is built from incomplete JSON.
     */
    public OrderItemPass(JSONObject jsonObject) throws JSONException, IOException {
        uuid = jsonObject.getString("uuid");
        token = jsonObject.getString("token");
        serial = jsonObject.getString("serial");
        status = jsonObject.getString("status");
        label_name = jsonObject.getString("label_name");
        label_id = jsonObject.getInt("label_id");
    }

    public OrderItemPass(String uuid, String token, String serial, String status,
            String label_name, int label_id) {
        this.uuid = uuid;
        this.token = token;
        this.serial = serial;
        this.status = status;
        this.label_name = label_name;
        this.label_id = label_id;
    }

    public final String getUuid() {
        return uuid;
    }

    public final String getToken() {
        return token;
    }

    public final String getSerial() {
        return serial;
    }

    public final String getStatus() {
        return status;
    }

    public final String getLabelName() {
        return label_name;
    }

    public final int getLabelId() {
        return label_id;
    }

    /**
     * Reads the array stored under orderitempasses in the response data.
     */
    protected static ArrayList<OrderItemPass> createListFromJson(JsonResponse jsonResponse) throws JSONException, IOException {
        return createListFromJson(jsonResponse.getData().getJSONArray("orderitempasses"));
    }

    /**
     * Keeps the JSON order. An empty array yields an empty list, and any element that fails to
     * parse throws for the whole list.
     */
    protected static ArrayList<OrderItemPass> createListFromJson(JSONArray jsonArray) throws JSONException, IOException {
        ArrayList<OrderItemPass> list = new ArrayList<OrderItemPass>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(new OrderItemPass(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uuid);
        out.writeString(token);
        out.writeString(serial);
        out.writeString(status);
        out.writeString(label_name);
        out.writeInt(label_id);
    }

    public static final Parcelable.Creator<OrderItemPass> CREATOR = new Parcelable.Creator<OrderItemPass>() {
        public OrderItemPass createFromParcel(Parcel in) {
            return new OrderItemPass(in);
        }

        public OrderItemPass[] newArray(int size) {
            return new OrderItemPass[size];
        }
    };

    private OrderItemPass(Parcel in) {
        uuid = in.readString();
        token = in.readString();
        serial = in.readString();
        status = in.readString();
        label_name = in.readString();
        label_id = in.readInt();
    }
}
