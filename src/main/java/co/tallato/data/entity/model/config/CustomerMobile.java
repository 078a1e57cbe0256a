/*
 * Describes the customer mobile app as bound from JSON: its name, identifier, URL schemes, sign-in
 * options, terms text, store-rating rules and an Android section. Gson fills each field from its
 * snake_case key. The getters and setters pass values through unchanged, so nested objects and
 * lists are shared with callers.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomerMobile {
    @SerializedName("display_signin_logo")
    private Boolean shouldShowLogoInSignin;
    @SerializedName("client")
    @Expose
    private Client client;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("identifier")
    @Expose
    private String identifier;
    /**
     * Initialised empty, so an absent key gives an empty list. The getter returns this same list,
     * so a caller's add or remove changes this object.
     */
    @SerializedName("schemes")
    @Expose
    private List<String> schemes = new ArrayList<>();
    /**
     * Unlike schemes, this list has no initialiser, so it is null whenever the payload omits
     * social_signin_options.
     */
    @SerializedName("social_signin_options")
    @Expose
    private List<String> socialSignInList;
    @SerializedName("terms_and_conditions")
    @Expose
    private String termsAndConditions;
    @SerializedName("app_store_rating")
    @Expose
    private AppStoreRating appStoreRating;
    @SerializedName("android")
    @Expose
    private Android android;


    public List<String> getSocialSignInList() {
        return socialSignInList;
    }

    public void setSocialSignInList(List<String> socialSignInList) {
        this.socialSignInList = socialSignInList;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public List<String> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<String> schemes) {
        this.schemes = schemes;
    }

    public AppStoreRating getAppStoreRating() {
        return appStoreRating;
    }

    public void setAppStoreRating(AppStoreRating appStoreRating) {
        this.appStoreRating = appStoreRating;
    }

    public Android getAndroid() {
        return android;
    }

    public void setAndroid(Android android) {
        this.android = android;
    }
}
