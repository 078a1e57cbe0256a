/*
 * Carries the single maps_key string from the JSON configuration through a Gson-mapped field with
 * a getter and setter; it is null when absent.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleMaps
{
    @SerializedName("maps_key")
    @Expose
    private String mapsKey;

    public String getMapsKey() {
        return mapsKey;
    }

    public void setMapsKey(String mapsKey) {
        this.mapsKey = mapsKey;
    }
}
