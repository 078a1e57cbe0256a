/*
 * Represents an organization in the JSON configuration: identity strings, nested pass
 * configuration, branding, app-rating settings, child organizations, supported locales and several
 * feature flags, all filled by Gson from the keys in @SerializedName. The class only stores and
 * returns values, and its getters hand out the live lists, so changes made through them persist in
 * this object. Defaults matter here: the three lists start empty, transfer_pass_in_use_ticket
 * defaults to true, and the boxed Boolean flags are null when their keys are missing.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Organization
{

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("legal_name")
    @Expose
    private String legalName;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("short_display_name")
    @Expose
    private String shortDisplayName;
    /**
     * Starts empty, so a configuration without child_organizations yields an empty list rather
     * than null; a JSON array replaces it wholesale.
     */
    @SerializedName("child_organizations")
    @Expose
    private List<ChildOrganization> childOrganizations = new ArrayList<>();
    /**
     * Boxed Boolean, so it is null when the key is missing, and unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("allows_bm_branding")
    @Expose
    private Boolean allowsBmBranding;
    @SerializedName("abbreviation")
    @Expose
    private String abbreviation;
    @SerializedName("pass_configuration")
    @Expose
    private PassConfiguration passConfiguration;
    @SerializedName("supported_locales")
    @Expose
    private List<SupportedLocale> supportedLocales = new ArrayList<>();
    @SerializedName("branding")
    @Expose
    private Branding branding;

    @SerializedName("app_rating_configuration")
    @Expose
    private AppRatingConfig appRatingConfiguration;

    /**
     * Fare medium card detail entries arrive as plain strings; when the key is absent the result
     * is this empty list.
     */
    @SerializedName("fare_medium_card_details")
    @Expose
    private List<String> fareMediumCardDetailsList = new ArrayList<>();

    /**
     * Boxed like the other optional flags, so null here means the key was absent, which is a
     * different state from an explicit false.
     */
    @SerializedName("is_display_longname_for_od")
    @Expose
    private Boolean isDisplayLongNameForOd;

    /**
     * Initialized to true because Gson builds the object through the implicit no-arg constructor,
     * so this value survives when the key is missing; only an explicit false in the JSON or the
     * setter turns it off.
     */
    @SerializedName("transfer_pass_in_use_ticket")
    @Expose
    private boolean enableTransferPassInUseTicket = true;

    /**
     * Null, not false, when missing, so code deciding on multiple activation sees three possible
     * states.
     */
    @SerializedName("multi_passes_activation")
    @Expose
    private Boolean multiPassesActivation;

    public AppRatingConfig getAppRatingConfiguration() {
        return appRatingConfiguration;
    }

    public void setAppRatingConfiguration(AppRatingConfig appRatingConfiguration) {
        this.appRatingConfiguration = appRatingConfiguration;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getShortDisplayName() {
        return shortDisplayName;
    }

    public void setShortDisplayName(String shortDisplayName) {
        this.shortDisplayName = shortDisplayName;
    }

    public Boolean getAllowsBmBranding() {
        return allowsBmBranding;
    }

    public void setAllowsBmBranding(Boolean allowsBmBranding) {
        this.allowsBmBranding = allowsBmBranding;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public PassConfiguration getPassConfiguration() {
        return passConfiguration;
    }

    public void setPassConfiguration(PassConfiguration passConfiguration) {
        this.passConfiguration = passConfiguration;
    }

    public List<SupportedLocale> getSupportedLocales() {
        return supportedLocales;
    }

    public void setSupportedLocales(List<SupportedLocale> supportedLocales) {
        this.supportedLocales = supportedLocales;
    }

    public Branding getBranding() {
        return branding;
    }

    public void setBranding(Branding branding) {
        this.branding = branding;
    }

    public List<ChildOrganization> getChildOrganizations() {
        return childOrganizations;
    }

    public void setChildOrganizations(List<ChildOrganization> childOrganizations) {
        this.childOrganizations = childOrganizations;
    }

    public List<String> getFareMediumCardDetailsList() {
        return fareMediumCardDetailsList;
    }

    public void setFareMediumCardDetailsList(List<String> fareMediumCardDetailsList) {
        this.fareMediumCardDetailsList = fareMediumCardDetailsList;
    }

    public Boolean getMultiPassesActivation() {
        return multiPassesActivation;
    }

    public void setMultiPassesActivation(Boolean multiPassesActivation) {
        this.multiPassesActivation = multiPassesActivation;
    }

    public Boolean getDisplayLongNameForOd() {
        return isDisplayLongNameForOd;
    }

    public void setDisplayLongNameForOd(Boolean displayLongNameForOd) {
        isDisplayLongNameForOd = displayLongNameForOd;
    }

    public boolean isEnableTransferPassInUseTicket() {
        return enableTransferPassInUseTicket;
    }

    public void setEnableTransferPassInUseTicket(boolean enableTransferPassInUseTicket) {
        this.enableTransferPassInUseTicket = enableTransferPassInUseTicket;
    }
}
