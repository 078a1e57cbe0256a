package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes a payment associated with a financial operation.
 *
 * <p>Payments are often created when a pass or product is purchased.</p>
 *
 * @see ProductOffering
 * @see PaymentMethod
 * @see Pass
 * @see Product
 *
 */
public class Payment implements Parcelable {
    private static final String TAG = "Payment";

    private String uuid;
    private String gateway_activity_uuid;
    private int amount;
    private String card_type;
    private String card_last_four;
    private double lat;
    private double lon;
    private String user_agent;
    private String ip_address;
    private String status_name;
    private String sender_uuid;
    private String receiver_uuid;
    private String address;
    private Calendar time_created;
    private Calendar time_modified;

    /**
     * Required fields use getString or getInt and throw JSONException when missing, while lat and
     * lon use optDouble and become NaN when absent.
     */
    protected Payment(JSONObject jsonObject) throws JSONException, IOException {
        this.uuid = jsonObject.getString("uuid");
        this.gateway_activity_uuid = jsonObject.getString("gateway_activity_uuid");
        this.amount = jsonObject.getInt("amount");
        this.card_type = jsonObject.getString("card_type");
        this.card_last_four = jsonObject.getString("card_last_four");
        this.lat = jsonObject.optDouble("lat");
        this.lon = jsonObject.optDouble("lon");
        this.user_agent = jsonObject.getString("user_agent");
        this.ip_address = jsonObject.getString("ip_address");
        this.status_name = jsonObject.getString("status_name");
        this.sender_uuid = jsonObject.getString("sender_uuid");
        this.receiver_uuid = jsonObject.getString("receiver_uuid");
        this.address = jsonObject.getString("address");
        this.time_created = ApiUtility.getCalendarFromS(jsonObject.getString("time_created"));
        this.time_modified = ApiUtility.getCalendarFromS(jsonObject.getString("time_modified"));
    }

    //TODO: Why do the parameters have different capitalization than the class?
    public Payment(String Uuid, String GatewayActivityUuid, int Amount, String CardType, String CardLastFour, double Lat, double Lon, String UserAgent, String IpAddress, String StatusName, String SenderUuid, String ReceiverUuid, String Address, Calendar TimeCreated, Calendar TimeModified) {
        this.uuid = Uuid;
        this.gateway_activity_uuid = GatewayActivityUuid;
        this.amount = Amount;
        this.card_type = CardType;
        this.card_last_four = CardLastFour;
        this.lat = Lat;
        this.lon = Lon;
        this.user_agent = UserAgent;
        this.ip_address = IpAddress;
        this.status_name = StatusName;
        this.sender_uuid = SenderUuid;
        this.receiver_uuid = ReceiverUuid;
        this.address = Address;
        this.time_created = TimeCreated;
        this.time_modified = TimeModified;
    }

    public final String getUuid() {
        return uuid;
    }

    public final String getGatewayActivityUuid() {
        return gateway_activity_uuid;
    }

    public final int getAmount() {
        return amount;
    }

    public final String getCardType() {
        return card_type;
    }

    public final String getCardLastFour() {
        return card_last_four;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLon() {
        return lon;
    }

    public final String getUserAgent() {
        return user_agent;
    }

    public final String getIpAddress() {
        return ip_address;
    }

    public final String getStatusName() {
        return status_name;
    }

    /**
     * Each payment has an associated user with it that sent the payment to the receiver.
     *
     * @return Sender's user identifier.
     * @see User
     */
    public final String getSenderUuid() {
        return sender_uuid;
    }

    /**
     * Each payment has an associated merchant with it that received the payment from the sender.
     *
     * @return Merchant's user (and in this case merchant) identifier.
     * @see User
     */
    public final String getReceiverUuid() {
        return receiver_uuid;
    }

    public final String getAddress() {
        return address;
    }

    public final Calendar getTimeCreated() {
        return time_created;
    }

    public final Calendar getTimeModified() {
        return time_modified;
    }

    /**
     * Creates a list of {@link Payment} objects from the {@link JsonResponse} object.
     *
     * @param response A JsonResponse object that contains the JSON data you wish to use to
     *                 create a {@code ArrayList} of Payment objects.
     * @return An {@code ArrayList} of Payment objects.
     * @throws JSONException
     * @throws IOException
     * @see JsonResponse Convenience object that is returned from calls to the {@link API}
     */
    protected static ArrayList<Payment> createListFromJson(JsonResponse response) throws JSONException, IOException {
        JSONArray paymentsArray = response.getData().getJSONArray("payments");
        return createListFromJson(paymentsArray);
    }

    /**
     * Creates a list of {@link Payment} objects from the JSONArray contents.
     *
     * @param arrayPayments A JSONArray object that contains the JSON data you wish to use to
     *                      create a {@code ArrayList} of Payment objects
     * @return An {@code ArrayList} of Payment objects.
     * @throws JSONException
     * @throws IOException
     */
    protected static ArrayList<Payment> createListFromJson(JSONArray arrayPayments) throws JSONException, IOException {
        ArrayList<Payment> list = new ArrayList<>();

        // Any malformed element aborts the whole list with an exception instead of skipping that
        // entry.
        for (int i = 0; i < arrayPayments.length(); i++) {
            list.add(new Payment(arrayPayments.getJSONObject(i)));
        }

        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; adding or
        // moving a field means changing both.
        dest.writeString(this.uuid);
        dest.writeString(this.gateway_activity_uuid);
        dest.writeInt(this.amount);
        dest.writeString(this.card_type);
        dest.writeString(this.card_last_four);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.user_agent);
        dest.writeString(this.ip_address);
        dest.writeString(this.status_name);
        dest.writeString(this.sender_uuid);
        dest.writeString(this.receiver_uuid);
        dest.writeString(this.address);
        // Times travel as strings through ApiUtility and are parsed back on read, so the string
        // form must round-trip.
        dest.writeString(ApiUtility.getSFromCalendar(this.time_created));
        dest.writeString(ApiUtility.getSFromCalendar(this.time_modified));
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    private Payment(Parcel in) {
        this.uuid = in.readString();
        this.gateway_activity_uuid = in.readString();
        this.amount = in.readInt();
        this.card_type = in.readString();
        this.card_last_four = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.user_agent = in.readString();
        this.ip_address = in.readString();
        this.status_name = in.readString();
        this.sender_uuid = in.readString();
        this.receiver_uuid = in.readString();
        this.address = in.readString();
        this.time_created = ApiUtility.getCalendarFromS(in.readString());
        this.time_modified = ApiUtility.getCalendarFromS(in.readString());
    }
}
