/*
 * Models an organization entry from a configuration document as Gson reads it, nesting its own
 * Branding, PassConfiguration and list of SupportedLocale objects. It holds only data, and every
 * method is a plain getter or setter. The flags use Boolean wrappers, so each can be true, false,
 * or null when the key was absent, and callers that unbox them must handle null.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChildOrganization {

    @Expose
    @SerializedName("abbreviation")
    private String abbreviation;

    /**
     * Maps the JSON key "allows_bm_branding" and is null when that key is absent.
     */
    @Expose
    @SerializedName("allows_bm_branding")
    private Boolean allowsBmBranding;

    @Expose
    @SerializedName("branding")
    private Branding branding;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    /**
     * The field keeps its is prefix while its accessors drop it. Gson binds the field by its
     * serialized name, so renaming the field leaves the JSON key unchanged.
     */
    @Expose
    @SerializedName("is_display_longname_for_od")
    private Boolean isDisplayLongNameForOd;

    @Expose
    @SerializedName("legal_name")
    private String legalName;

    @Expose
    @SerializedName("multi_passes_activation")
    private Boolean multiPassesActivation;

    @Expose
    @SerializedName("pass_configuration")
    private PassConfiguration passConfiguration;

    @Expose
    @SerializedName("short_display_name")
    private String shortDisplayName;

    /**
     * Empty by default because Gson uses the implicit no-argument constructor, so a missing
     * "supported_locales" key gives an empty list.
     */
    @Expose
    @SerializedName("supported_locales")
    private List<SupportedLocale> supportedLocales = new ArrayList<>();

    @Expose
    @SerializedName("uuid")
    private String uuid;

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

    public Boolean getMultiPassesActivation() {
        return multiPassesActivation;
    }

    public void setMultiPassesActivation(Boolean multiPassesActivation) {
        this.multiPassesActivation = multiPassesActivation;
    }

    /**
     * Returns the wrapper as is. Unboxing it in a condition throws NullPointerException when the
     * value is null.
     */
    public Boolean getDisplayLongNameForOd() {
        return isDisplayLongNameForOd;
    }

    public void setDisplayLongNameForOd(Boolean displayLongNameForOd) {
        isDisplayLongNameForOd = displayLongNameForOd;
    }
}
