/*
 * Gathers five nested theme objects for data, accent, background, collection and header styling,
 * each bound by Gson from its own key inside the themes object. Branding holds an instance. A
 * theme missing from the JSON leaves its field null, and the getters return the stored objects
 * rather than copies.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Themes {
    /**
     * Each theme field is set on its own; replacing one through its setter leaves the other four
     * untouched.
     */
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
    @SerializedName("header_theme")
    @Expose
    private HeaderTheme headerTheme;

    public DataTheme getDataTheme() {
        return dataTheme;
    }

    public void setDataTheme(DataTheme dataTheme) {
        this.dataTheme = dataTheme;
    }

    public AccentTheme getAccentTheme() {
        return accentTheme;
    }

    public void setAccentTheme(AccentTheme accentTheme) {
        this.accentTheme = accentTheme;
    }

    public BackgroundTheme getBackgroundTheme() {
        return backgroundTheme;
    }

    public void setBackgroundTheme(BackgroundTheme backgroundTheme) {
        this.backgroundTheme = backgroundTheme;
    }

    public CollectionTheme getCollectionTheme() {
        return collectionTheme;
    }

    public void setCollectionTheme(CollectionTheme collectionTheme) {
        this.collectionTheme = collectionTheme;
    }

    public HeaderTheme getHeaderTheme() {
        return headerTheme;
    }

    public void setHeaderTheme(HeaderTheme headerTheme) {
        this.headerTheme = headerTheme;
    }

}
