/*
 * Process-wide entry point that restores the SDK session and loads its configuration into SDK.
 * init must run first, because it creates the store and serializer that setFeaturesConfig uses.
 * init settles on an operating-system id and pins that id in TallatoKeyStore. It then loads the
 * installation id, token and last access time from caches keyed by that installation id.
 * setFeaturesConfig reads a bundled config asset and copies the validated values into SDK one by
 * one.
 */
package co.tallato.data.sdk;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import co.tallato.data.DeviceId;
import co.tallato.data.DeviceInfo;
import co.tallato.data.app_installation.AppInstallationIdCache;
import co.tallato.data.entity.model.config.Conf;
import co.tallato.data.user_account.UserAccountCache;
import co.tallato.data.util.Serializer;

public class Tallato {

    /**
     * Broadcast action that triggers updating of device app installations
     */
    public static final String ACTION_UPDATE_DEVICE_APP_INSTALLATIONS = "ACTION_UPDATE_DEVICE_APP_INSTALLATIONS";
    public static final String LOGIN = "LOGIN";
    public static final String LOGOUT = "LOGOUT";

    private TallatoStore tallatoStore;
    private Serializer serializer;
    private DeviceId deviceId;
    private static final String OPERATING_SYSTEM_ID = "OperatingSystemId";

    private Tallato() {
    }

    public static Tallato sharedInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first sharedInstance call, which makes creation lazy and
     * lets the JVM's class initialisation lock make it thread-safe.
     */
    private static class SingletonHolder {

        static final Tallato INSTANCE = new Tallato();
    }

    public synchronized Tallato init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("valid context is required.");
        }
        this.serializer = new Serializer();
        this.tallatoStore = new TallatoStore(context);
        this.deviceId = new DeviceId(context, tallatoStore);

        String operatingSystemId;
        // The default source is the id stored by TallatoUDID1, which is either ANDROID_ID or a
        // random 64-bit hex value. If DeviceId yields null, the code falls back to that id and
        // records the fallback, so later launches take the first branch.
        if (TallatoUDID1.getInstance(context).isDefaultUDIDSource()) {
            operatingSystemId = TallatoUDID1.getInstance(context).getUDID();
        } else {
            operatingSystemId = deviceId.getId();
            if (operatingSystemId == null) {
                operatingSystemId = TallatoUDID1.getInstance(context).getUDID();
                TallatoUDID1.getInstance(context).setDefaultUDIDSource(context, true);
            }
        }

        try {
            TallatoKeyStore keyStore = TallatoKeyStore.getInstance(context);

            // The first value ever stored under OPERATING_SYSTEM_ID wins. Once it exists it is
            // never overwritten, and the decrypt below replaces the id just computed. If anything
            // here throws, the exception is printed and the computed id is used instead.
            String osId = keyStore.decrypt(context, OPERATING_SYSTEM_ID);
            if (TextUtils.isEmpty(osId)) {
                keyStore.encrypt(context, OPERATING_SYSTEM_ID, operatingSystemId);
            }

            operatingSystemId = keyStore.decrypt(context, OPERATING_SYSTEM_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String appInstallationId = AppInstallationIdCache.getInstance(context).getAppInstallationId(operatingSystemId);
        SDK.setAppInstallationId(appInstallationId);
        SDK.setOAuthToken(UserAccountCache.getInstance(context).getOAuthToken(appInstallationId));
        SDK.setLastAccessTime(UserAccountCache.getInstance(context).getLastAccessTime(appInstallationId));

        // The broadcast fires only when the stored version is missing or differs from the running
        // version, and only for a signed-in user. For example, stored "1.2" and current "1.3"
        // gives one broadcast.
        String managedAppVersionPreferenceKey = context.getPackageName() + ".version";
        String managedAppVersionName = tallatoStore.getPreference(managedAppVersionPreferenceKey);
        String currentAppVersion = DeviceInfo.getCurrentAppVersion(context);
        if (managedAppVersionName == null || !currentAppVersion.equals(managedAppVersionName)) {
            if (SDK.isUserSignedIn()) {
                Intent intent = new Intent(ACTION_UPDATE_DEVICE_APP_INSTALLATIONS);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
        return this;
    }

    /**
     * Throws NullPointerException if init has not run, because tallatoStore and serializer are
     * still null. Each value goes into SDK before the next one is checked, so a failure partway
     * through leaves the earlier values set.
     */
    public void setFeaturesConfig(String configName) {
        if (configName == null) {
            throw new IllegalArgumentException("valid features file name is required.");
        }
        String conf = tallatoStore.readFileContent(configName);
        Conf mConf = serializer.deserialize(conf, Conf.class);
        if (mConf == null) {
            throw new IllegalArgumentException("valid conf is required.");
        }
        SDK.setConf(mConf);
        String organizationName = mConf.getOrganization().getDisplayName();
        if (organizationName == null) {
            throw new IllegalArgumentException("valid displayName is required.");
        }
        SDK.setOrganizationName(organizationName);
        String clientId = mConf.getClients().getCustomerMobile().getClient().getClientId();
        if (clientId == null) {
            throw new IllegalArgumentException("valid clientId is required.");
        }
        SDK.setClientId(clientId);

        // init api urls
        String overtureUrl = mConf.getDomain().getOvertureUrl();
        if (overtureUrl == null) {
            throw new IllegalArgumentException("valid overtureUrl is required.");
        }
        SDK.setOvertureUrl(overtureUrl);
        String accountUrl = mConf.getDomain().getAccountsUrl();
        if (accountUrl == null) {
            throw new IllegalArgumentException("valid accountsUrl is required.");
        }
        SDK.setAccountUrl(accountUrl);
        // Because setAccountUrl has already added the slash, "accounts" becomes
        // "accounts/oauth/client/callback/".
        String redirectUrl = SDK.getAccountUrl() + "oauth/client/callback/";
        SDK.setRedirectUrl(redirectUrl);
    }
}
