package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The OAuth client the app signs in as.
 */
public class Client {

    /**
     * Gson reads this from "client_id". It stays null when conf.json omits it.
     */
    @SerializedName("client_id")
    @Expose
    private String clientId;

    public String getClientId() {
        return clientId;
    }
}
