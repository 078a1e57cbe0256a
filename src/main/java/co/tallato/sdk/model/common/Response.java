package co.tallato.sdk.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope of every backend reply read by the SDK clients: errors, the server's clock and the
 * payload.
 */
public class Response {

    /**
     * Starts empty so getErrors is not null when the JSON has no errors key; an explicit JSON null
     * still replaces it.
     */
    @SerializedName("errors")
    @Expose
    private List<BMError> errors = new ArrayList<>();

    @SerializedName("server_time")
    @Expose
    private String serverTime;

    @SerializedName("data")
    @Expose
    private Data data;

    public List<BMError> getErrors() {
        return errors;
    }

    public String getServerTime() {
        return serverTime;
    }

    public Data getData() {
        return data;
    }
}
