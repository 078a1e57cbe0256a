/*
 * Gson model of one locale entry: language and country codes, a default flag and two format
 * strings. All are set by parsing and read through getters.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One locale the organization supports, with its date and time display formats.
 */
public class SupportedLocale {

    @SerializedName("language_code")
    @Expose
    private String languageCode;

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    /**
     * False when the JSON omits is_default. Nothing here ensures that only one locale is marked as
     * the default.
     */
    @SerializedName("is_default")
    @Expose
    private boolean isDefault;

    /**
     * Kept as the raw string from JSON; it is not checked as a valid date pattern here.
     */
    @SerializedName("date_display_format")
    @Expose
    private String dateDisplayFormat;

    @SerializedName("time_display_format")
    @Expose
    private String timeDisplayFormat;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public String getDateDisplayFormat() {
        return dateDisplayFormat;
    }

    public String getTimeDisplayFormat() {
        return timeDisplayFormat;
    }
}
