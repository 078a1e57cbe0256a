/*
 * Carries the key read from the maps_key JSON field; it is null when that key is absent.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleMaps {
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
