package co.tallato;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "co.tallato.flamingo";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "devcommon";
    public static final int VERSION_CODE = 1002;
    public static final String VERSION_NAME = "4.22.1";
    public static final String DISPLAY_NAME = "Flamingo";
    public static final String OVERTURE_URL = "https://api.transit.example";
    public static final String ACCOUNTS_URL = "https://api.transit.example";
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
}
