/*
 * Holds the mobile-app section of a JSON configuration as a plain Gson-mapped bean: each field is
 * filled from the JSON key named in its @SerializedName, and nested objects are mapped into
 * Client, AppStoreRating and Android instances. Nothing is computed here, and getters return the
 * stored references, so a caller that mutates a returned list changes this object's own state.
 * When a key is absent, wrapper and object fields stay null, primitive flags stay false, and
 * schemes stays an empty list.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomerMobile
{

    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("identifier")
    @Expose
    private String identifier;
    @SerializedName("authentication_method")
    private String authenticationMethod;
    /**
     * No initializer, so this list is null when the key is missing, unlike schemes; check for null
     * before iterating.
     */
    @SerializedName("social_signin_options")
    @Expose
    private List<String> socialSignInList;
    /**
     * Starts empty so callers can iterate without a null check when the key is absent; a JSON
     * array replaces the whole list.
     */
    @SerializedName("schemes")
    @Expose
    private List<String> schemes = new ArrayList<>();
    @SerializedName("client")
    @Expose
    private Client client;
    @SerializedName("app_store_rating")
    @Expose
    private AppStoreRating appStoreRating;
    @SerializedName("android")
    @Expose
    private Android android;
    /**
     * Boxed Boolean, so it is null when the key is absent, and unboxing it in a condition then
     * throws NullPointerException; Boolean.TRUE.equals avoids that.
     */
    @SerializedName("hacon_sdk_enabled")
    private Boolean isHaconSdkEnabled;
    @SerializedName("location_enabled_webview")
    private Boolean isWebViewLocationEnabled;
    /**
     * Primitive, so a missing key reads as false rather than null.
     */
    @SerializedName("display_signin_logo")
    private boolean shouldShowLogoInSignin;
    @SerializedName("terms_and_conditions")
    @Expose
    private String termsAndConditions;
    @SerializedName("remote_notification_enabled")
    @Expose
    private boolean remoteNotificationEnabled;

    @SerializedName("is_new_store_screen")
    @Expose
    private Boolean isNewStoreScreen;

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

    public String getAuthenticationMethod() {
        return authenticationMethod;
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

    public Boolean getHaconSdkEnabled() {
        return isHaconSdkEnabled;
    }

    public void setHaconSdkEnabled(Boolean haconSdkEnabled) {
        isHaconSdkEnabled = haconSdkEnabled;
    }

    public Boolean getWebViewLocationEnabled() {
        return isWebViewLocationEnabled;
    }

    public void setWebViewLocationEnabled(Boolean webViewLocationEnabled) {
        isWebViewLocationEnabled = webViewLocationEnabled;
    }

    public boolean shouldShowLogoInSignIn() {
        return shouldShowLogoInSignin;
    }

    public void setShouldShowLogoInSignin(boolean displaySignInLogo) {
        shouldShowLogoInSignin = displaySignInLogo;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public boolean getRemoteNotificationEnabled() {
        return remoteNotificationEnabled;
    }

    public void setRemoteNotificationEnabled(boolean remoteNotificationEnabled) {
        this.remoteNotificationEnabled = remoteNotificationEnabled;
    }

    public Boolean getNewStoreScreen() {
        return isNewStoreScreen;
    }

    public void setNewStoreScreen(Boolean newStoreScreen) {
        isNewStoreScreen = newStoreScreen;
    }
}
