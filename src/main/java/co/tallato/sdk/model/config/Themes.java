/*
 * Bundles the six theme sections of configuration JSON (navigation, data, accent, background,
 * collection and header), each parsed by Gson into its own nested object. Every field starts null
 * and stays null when its key is absent, so callers must check each section on its own. The
 * setters replace the whole section object.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Themes {

    /**
     * The other five sections each have a dedicated class, but the navigation section is parsed as
     * the general Theme type. Its JSON must therefore fit that class's fields.
     */
    @SerializedName("navigation_theme")
    @Expose
    private Theme navigationTheme;
    @SerializedName("data_theme")
    @Expose
    private DataTheme dataTheme;
    @SerializedName("accent_theme")
    @Expose
    private AccentTheme accentTheme;
    @SerializedName("background_theme")
    @Expose
    private BackgroundTheme backgroundTheme;
    @SerializedName("collection_theme")
    @Expose
    private CollectionTheme collectionTheme;
    /**
     * Parsed as HeaderTheme. A null here means header_theme was missing or explicitly null in the
     * JSON.
     */
    @SerializedName("header_theme")
    @Expose
    private HeaderTheme headerTheme;

    /**
     * 
     * @return
     *     The navigationTheme
     */
    public Theme getNavigationTheme() {
        // Each getter returns the stored object itself, so changes made through it alter this
        // Themes instance.
        return navigationTheme;
    }

    /**
     * 
     * @param navigationTheme
     *     The navigation_theme
     */
    public void setNavigationTheme(Theme navigationTheme) {
        // Passing null clears the section, and the matching getter then returns null.
        this.navigationTheme = navigationTheme;
    }

    /**
     * 
     * @return
     *     The dataTheme
     */
    public DataTheme getDataTheme() {
        return dataTheme;
    }

    /**
     * 
     * @param dataTheme
     *     The data_theme
     */
    public void setDataTheme(DataTheme dataTheme) {
        this.dataTheme = dataTheme;
    }

    /**
     * 
     * @return
     *     The accentTheme
     */
    public AccentTheme getAccentTheme() {
        return accentTheme;
    }

    /**
     * 
     * @param accentTheme
     *     The accent_theme
     */
    public void setAccentTheme(AccentTheme accentTheme) {
        this.accentTheme = accentTheme;
    }

    /**
     * 
     * @return
     *     The backgroundTheme
     */
    public BackgroundTheme getBackgroundTheme() {
        return backgroundTheme;
    }

    /**
     * 
     * @param backgroundTheme
     *     The background_theme
     */
    public void setBackgroundTheme(BackgroundTheme backgroundTheme) {
        this.backgroundTheme = backgroundTheme;
    }

    /**
     * 
     * @return
     *     The collectionTheme
     */
    public CollectionTheme getCollectionTheme() {
        return collectionTheme;
    }

    /**
     * 
     * @param collectionTheme
     *     The collection_theme
     */
    public void setCollectionTheme(CollectionTheme collectionTheme) {
        this.collectionTheme = collectionTheme;
    }

    /**
     * 
     * @return
     *     The headerTheme
     */
    public HeaderTheme getHeaderTheme() {
        return headerTheme;
    }

    /**
     * 
     * @param headerTheme
     *     The header_theme
     */
    public void setHeaderTheme(HeaderTheme headerTheme) {
        this.headerTheme = headerTheme;
    }

}
