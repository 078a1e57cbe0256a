/*
 * Gson model of four strings from the configuration JSON, each mapped by its own key. It has
 * getters and no setters, so the values come from parsing and are not changed through this class.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An analytics service set up for this build, with its account, profile and target.
 */
public class BuildIdentifier {

    @SerializedName("service")
    @Expose
    private String service;

    @SerializedName("account")
    @Expose
    private String account;

    @SerializedName("profile")
    @Expose
    private String profile;

    @SerializedName("target")
    @Expose
    private String target;

    public String getService() {
        return service;
    }

    public String getAccount() {
        return account;
    }

    public String getProfile() {
        return profile;
    }

    public String getTarget() {
        return target;
    }
}
