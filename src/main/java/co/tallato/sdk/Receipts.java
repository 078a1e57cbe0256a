/*
 * Wraps one page of order results: the parsed Receipt list, optional group names, page and total
 * counts, and a Pagination object. Parsing hands the "orders" array to Receipt.createListFromJson
 * and the "pagination" object to Pagination. The class parcels the same five fields in a fixed
 * order, which its private Parcel constructor reads back.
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

public class Receipts implements Parcelable {
    private static final String TAG = "Receipts";

    private ArrayList<Receipt> receipts;
    private ArrayList<String> groups;
    private int page_count;
    private int total_count;
    private Pagination pagination;

    protected Receipts(JSONObject receiptsObj) throws JSONException, IOException {
        // "orders", "page_count", "total_count" and "pagination" are required, and a missing one
        // throws JSONException.
        this.receipts = Receipt.createListFromJson(receiptsObj.getJSONArray("orders"));
        this.groups = new ArrayList<>();
        // "groups" is optional. When it is absent or not an array, the list stays empty rather
        // than null.
        JSONArray groupsArray = receiptsObj.optJSONArray("groups");
        if (groupsArray != null) {
            for (int i = 0; i < groupsArray.length(); ++i) {
                groups.add(groupsArray.getString(i));
            }
        }
        this.page_count = receiptsObj.getInt("page_count");
        this.total_count = receiptsObj.getInt("total_count");
        this.pagination = new Pagination(receiptsObj.getJSONObject("pagination"));
    }

    public Receipts(ArrayList<Receipt> receipts, ArrayList<String> groups, int page_count, int total_count, Pagination pagination) {
        this.receipts = receipts;
        this.groups = groups;
        this.page_count = page_count;
        this.total_count = total_count;
        this.pagination = pagination;
    }

    public final ArrayList<Receipt> getReceipts() {
        return receipts;
    }

    public final ArrayList<String> getGroups() {
        return groups;
    }

    public final int getPageCount() {
        return page_count;
    }

    public final int getTotalCount() {
        return total_count;
    }

    public final Pagination getPagination() {
        return pagination;
    }

    protected static ArrayList<Receipts> createListFromJson(JsonResponse jsonResponse) throws JSONException, IOException {
        // Reads the "receiptses" array from the response data. Each element must itself have the
        // full page shape that the JSON constructor parses.
        return createListFromJson(jsonResponse.getData().getJSONArray("receiptses"));
    }

    protected static ArrayList<Receipts> createListFromJson(JSONArray jsonArray) throws JSONException, IOException {
        ArrayList<Receipts> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(new Receipts(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the private Parcel constructor, with groups written as a list of
        // Strings.
        dest.writeList(this.receipts);
        dest.writeList(this.groups);
        dest.writeInt(this.page_count);
        dest.writeInt(this.total_count);
        dest.writeParcelable(this.pagination, flags);
    }

    public static final Creator<Receipts> CREATOR = new Creator<Receipts>() {
        @Override
        public Receipts createFromParcel(Parcel source) {
            return new Receipts(source);
        }

        @Override
        public Receipts[] newArray(int size) {
            return new Receipts[size];
        }
    };

    /**
     * Reads back in the order writeToParcel uses, filling fresh lists because readList appends.
     */
    private Receipts(Parcel in) {
        this.receipts = new ArrayList<>();
        in.readList(this.receipts, Receipt.class.getClassLoader());
        this.groups = new ArrayList<>();
        in.readList(this.groups, String.class.getClassLoader());
        this.page_count = in.readInt();
        this.total_count = in.readInt();
        this.pagination = in.readParcelable(Pagination.class.getClassLoader());
    }
}
