/*
 * Holds the Android section of a configuration as Gson reads it: the store URL, the build
 * identifiers and the nested Icons and SplashScreens objects. It has no parceling and no logic
 * beyond its accessors.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Android {

    @Expose
    @SerializedName("appstore_url")
    private String appstoreUrl;

    /**
     * Initialized empty, so a missing "build_identifiers" key leaves an empty list rather than
     * null. An explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("build_identifiers")
    private List<BuildIdentifier> buildIdentifiers = new ArrayList<>();

    @Expose
    @SerializedName("icons")
    private Icons icons;

    @Expose
    @SerializedName("splash_screens")
    private SplashScreens splashScreens;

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
