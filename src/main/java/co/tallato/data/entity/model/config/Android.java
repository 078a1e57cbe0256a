/*
 * Holds the Android part of a mobile client's configuration as Gson maps it from JSON: build
 * identifiers, icon and splash-screen groups, and a store address. Each field is read and written
 * only through its plain getter and setter, which do no checks.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Android {
    /**
     * Starts as an empty list, so a payload without this key gives zero entries rather than null.
     * A JSON null, or null passed to the setter, still leaves the field null.
     */
    @SerializedName("build_identifiers")
    @Expose
    private List<BuildIdentifier> buildIdentifiers = new ArrayList<>();
    @SerializedName("icons")
    @Expose
    private Icons icons;
    @SerializedName("splash_screens")
    @Expose
    private SplashScreens splashScreens;
    @SerializedName("appstore_url")
    @Expose
    private String appstoreUrl;

    public Icons getIcons() {
        return icons;
    }

    public void setIcons(Icons icons) {
        this.icons = icons;
    }

    public SplashScreens getSplashScreens() {
        return splashScreens;
    }

    public void setSplashScreens(SplashScreens splashScreens) {
        this.splashScreens = splashScreens;
    }

    public String getAppstoreUrl() {
        return appstoreUrl;
    }

    public void setAppstoreUrl(String appstoreUrl) {
        this.appstoreUrl = appstoreUrl;
    }

    public List<BuildIdentifier> getBuildIdentifiers() {
        return buildIdentifiers;
    }

    public void setBuildIdentifiers(List<BuildIdentifier> buildIdentifiers) {
        this.buildIdentifiers = buildIdentifiers;
    }

}
