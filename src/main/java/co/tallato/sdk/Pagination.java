/*
 * Holds the paging details of a list response: the page number, the page size and the value under
 * next. It is parsed from JSON, singly or through createListFromJson, or rebuilt from a Parcel,
 * and both Parcel directions share one field order.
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

public class Pagination implements Parcelable {

    private static final String TAG = Pagination.class.getSimpleName();
    private int page;
    private int per_page;
    private String next;

    /**
     * page and per_page are required and throw JSONException when absent. next is optional and
     * becomes an empty string when its key is missing, so a missing value shows up as empty rather
     * than null.
     */
    protected Pagination(JSONObject jsonObject) throws JSONException, IOException {
        page = jsonObject.getInt("page");
        per_page = jsonObject.getInt("per_page");
        next = jsonObject.optString("next");
    }

    public Pagination(int page, int per_page, String next) {
        this.page = page;
        this.per_page = per_page;
        this.next = next;
    }

    public final int getPage() {
        return page;
    }

    public final int getPerPage() {
        return per_page;
    }

    public final String getNext() {
        return next;
    }

    /**
     * Reads the array under paginations in the response data.
     */
    protected static ArrayList<Pagination> createListFromJson(JsonResponse jsonResponse) throws JSONException, IOException {
        return createListFromJson(jsonResponse.getData().getJSONArray("paginations"));
    }

    /**
     * Parses the elements in order. An empty array yields an empty list, and any bad element
     * throws.
     */
    protected static ArrayList<Pagination> createListFromJson(JSONArray jsonArray) throws JSONException, IOException {
        ArrayList<Pagination> list = new ArrayList<Pagination>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(new Pagination(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(page);
        out.writeInt(per_page);
        out.writeString(next);
    }

    public static final Parcelable.Creator<Pagination> CREATOR = new Parcelable.Creator<Pagination>() {
        public Pagination createFromParcel(Parcel in) {
            return new Pagination(in);
        }

        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };

    private Pagination(Parcel in) {
        page = in.readInt();
        per_page = in.readInt();
        next = in.readString();
    }
}
