/*
 * Gson model of three colour strings, one per indicator state, read from the configuration JSON by
 * key.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Colours of the success, error and warning indicators.
 */
public class Indicators {

    /**
     * Null when the key is missing; no default colour is applied here.
     */
    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("warning")
    @Expose
    private String warning;

    public String getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public String getWarning() {
        return warning;
    }
}
