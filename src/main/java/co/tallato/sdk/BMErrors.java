package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Api.JsonResponse;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder class for BMError objects
 */
public class BMErrors implements Parcelable {

    /**
     * List of errors
     */
    private ArrayList<BMError> errors;

    /**
     * Creates an empty holder. toString gives a concatenated string of all
     * error messages, each followed by a space.
     */
    public BMErrors() {
        this.errors = new ArrayList<BMError>();
    }

    /**
     * The given list is kept as-is, not copied. A null list will make add, getErrors iteration and
     * writeToParcel fail.
     */
    public BMErrors(ArrayList<BMError> errors) {
        this.errors = errors;
    }

    public BMErrors(JsonResponse response) {
        // Entries that lack an int "code" or a string "message" are logged and skipped, so the
        // list can be shorter than the JSON array.
        JSONArray e = response.getErrors();
        this.errors = new ArrayList<BMError>();
        for (int i = 0; i < e.length(); ++i) {
            try {
                JSONObject obj = e.getJSONObject(i);
                int code = obj.getInt("code");
                String message = obj.getString("message");
                this.errors.add(new BMError(code, message));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Adds a new error to the list of errors
     *
     * @param e The Error object to add
     */
    public final void add(BMError e) {
        this.errors.add(e);
    }

    /**
     * Gets all errors associated with a given BMErrors object.
     *
     * @return List of BMError objects
     */
    public final ArrayList<BMError> getErrors() {
        return this.errors;
    }

    /**
     * Gets all errors associated with a given BMErrors object that
     * Were created at a SDK level
     *
     * @return List of BMError objects
     */
    public final ArrayList<BMError> getSdkErrors() {

        ArrayList<BMError> e = new ArrayList<BMError>();

        for (BMError error : this.errors) {
            // SDK errors are codes below 1000 and API errors are codes from 10000 upward. Codes
            // from 1000 to 9999 are returned by neither method.
            if (error.getCode() < 1000) {
                e.add(error);
            }
        }

        return e;
    }

    /**
     * Gets all errors associated with a given BMErrors object that
     * were created at the server API level
     *
     * @return List of BMError objects
     */
    public final ArrayList<BMError> getApiErrors(){

        ArrayList<BMError> e = new ArrayList<BMError>();

        for (BMError error : this.errors) {
            if (error.getCode()>=10000) {
                e.add(error);
            }
        }

        return e;
    }

    @Override
    public String toString() {
        String returnString = "";
        for (BMError e : this.getErrors()) {
            returnString = returnString + (e.getMessage() + " ");
        }
        return returnString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a typed array, which the Parcel constructor reads back with createTypedArray
        // in the same format.
        dest.writeTypedArray(errors.toArray(new BMError[errors.size()]), 0);
    }

    public static final Parcelable.Creator<BMErrors> CREATOR = new Parcelable.Creator<BMErrors>() {
        public BMErrors createFromParcel(Parcel in) {
            return new BMErrors(in);
        }

        public BMErrors[] newArray(int size) {
            return new BMErrors[size];
        }
    };

    private BMErrors(Parcel in) {
        this.errors = new ArrayList<BMError>(Arrays.asList(in.createTypedArray(BMError.CREATOR)));
    }


}
