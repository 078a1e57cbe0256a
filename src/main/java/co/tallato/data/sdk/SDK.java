/*
 * Holds the SDK's configuration and session values in static fields, so one set of values is
 * visible to the whole process. Each accessor is synchronized on the class, so a read never sees a
 * half-finished write. The three URL setters normalise their input to end with a slash, so callers
 * can append relative paths directly.
 */
package co.tallato.data.sdk;

import co.tallato.data.entity.model.config.Conf;

import java.util.Calendar;

/**
 * Process-wide static state filled by Tallato.init and setFeaturesConfig. Every accessor is
 * synchronized on the class.
 */
public class SDK {
    private static String appInstallationId;

    private static String accountUrl;

    private static String overtureUrl;

    private static String clientId;

    private static String organizationName;

    private static Conf conf;

    /**
     * A non-null value is what counts as signed in, whatever its content.
     */
    private static String OAuthToken;

    private static Calendar lastAccessTime;

    private static String redirectUrl;

    public synchronized static boolean isUserSignedIn() {
        return OAuthToken != null;
    }

    public synchronized static void setConf(Conf conf) {
        SDK.conf = conf;
    }

    public synchronized static Conf getConf() {
        return SDK.conf;
    }

    public synchronized static void setOrganizationName(String organizationName) {
        SDK.organizationName = organizationName;
    }

    public synchronized static String getOrganizationName() {
        return SDK.organizationName;
    }

    public synchronized static void setClientId(String clientId) {
        SDK.clientId = clientId;
    }

    public synchronized static String getClientId() {
        return SDK.clientId;
    }

    /**
     * Appends a trailing slash when it is missing, so "api" is stored as "api/" and "api/" is
     * stored unchanged. A null argument throws NullPointerException from endsWith.
     */
    public synchronized static void setOvertureUrl(String overtureUrl) {
        if (!overtureUrl.endsWith("/")) {
            overtureUrl = overtureUrl + "/";
        }
        SDK.overtureUrl = overtureUrl;
    }

    public synchronized static String getOvertureUrl() {
        return SDK.overtureUrl;
    }

    public synchronized static void setAccountUrl(String accountUrl) {
        if (!accountUrl.endsWith("/")) {
            accountUrl = accountUrl + "/";
        }
        SDK.accountUrl = accountUrl;
    }

    public synchronized static String getAccountUrl() {
        return SDK.accountUrl;
    }

    /**
     * setFeaturesConfig passes a value that already ends in "/", so the check adds nothing there.
     */
    public synchronized static void setRedirectUrl(String redirectUrl) {
        if (!redirectUrl.endsWith("/")) {
            redirectUrl = redirectUrl + "/";
        }
        SDK.redirectUrl = redirectUrl;
    }

    public synchronized static String getRedirectUrl() {
        return SDK.redirectUrl;
    }

    public synchronized static void setLastAccessTime(Calendar lastAccessTime) {
        SDK.lastAccessTime = lastAccessTime;
    }

    public synchronized static Calendar getLastAccessTime() {
        return SDK.lastAccessTime;
    }

    public synchronized static void setOAuthToken(String OAuthToken) {
        SDK.OAuthToken = OAuthToken;
    }

    public synchronized static String getOAuthToken() {
        return SDK.OAuthToken;
    }

    public synchronized static void setAppInstallationId(String appInstallationId) {
        SDK.appInstallationId = appInstallationId;
    }

    public synchronized static String getAppInstallationId() {
        return SDK.appInstallationId;
    }
}
