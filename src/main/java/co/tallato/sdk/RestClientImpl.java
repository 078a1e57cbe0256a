/*
 * Builds the Retrofit API for network calls from static state that setApplication must set first,
 * since getRestClient reads the application's cache directory, the Conf and the debug flag. Each
 * call assembles a new OkHttp client, whose interceptor adds an Accept-Language tag from
 * supportedTransactionLocale and an Authorization value from getAuthorizationHeader to each
 * request, and then picks the base URL from the Conf.
 */
package co.tallato.sdk;

import android.app.Application;

import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.SupportedLocale;
import co.tallato.sdk.network_impl.API;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClientImpl {

    private static final String AUTHORIZATION = "Authorization";
    private static Application application;
    private static Conf conf;
    private static String TAG = RestClientImpl.class.getSimpleName();
    private static boolean debug;

    /**
     * Clients already built keep the base URL chosen when they were built, but their interceptor
     * reads conf again each time a request is sent.
     */
    public static void setApplication(Application mApplication, Conf mConf, boolean mDebug) {
        application = mApplication;
        conf = mConf;
        debug = mDebug;
    }

    static API getRestClient(boolean isOverture) {

        // The cache holds 12 × 1024 × 1024 = 12,582,912 bytes, and every call creates a new Cache
        // on the same directory.
        Cache myCache
                = new Cache(application.getCacheDir(), 12 * 1024 * 1024);
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        okHttpClientBuilder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // header replaces any existing Accept-Language, while addHeader appends
                    // Authorization beside any existing one. Both values are computed per request,
                    // so a token set after the client was built is still sent.
                    Request.Builder requestBuilder = request.newBuilder()
                            .header("Accept-Language", supportedTransactionLocale(conf))
                            .addHeader(AUTHORIZATION, getAuthorizationHeader());
                    request = requestBuilder.build();
                    return chain.proceed(request);
                })
                .cache(myCache);
        // This interceptor is added after the header interceptor, so the logs show each request
        // with both headers already set.
        if (debug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(logging);
        }

        OkHttpClient okHttpClient = okHttpClientBuilder.build();


        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps Java field names to snake_case JSON keys, e.g. passUuid becomes pass_uuid.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();

        Retrofit.Builder builder = new Retrofit.Builder();

        builder.client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create((gson)));
        if (isOverture) {
            builder.baseUrl(conf.getDomain().getOvertureUrl());
        } else {
            // Only an authentication method of exactly "native" selects the accounts URL. Any
            // other value, or any exception while walking the config, falls back to the Overture
            // URL.
            try {
                if (conf.getClients().getCustomerMobile().getAuthenticationMethod().equals("native") )
                    builder.baseUrl(conf.getDomain().getAccountsUrl());
                else
                    builder.baseUrl(conf.getDomain().getOvertureUrl());
            }catch (Exception e){
                builder.baseUrl(conf.getDomain().getOvertureUrl());
            }


        }

        Retrofit retrofit = builder.build();
        return retrofit.create(API.class);
    }

    private static String getAuthorizationHeader()
    {
        // An auth token takes precedence over a client id, and with neither set the header value
        // is an empty string.
        if (TallatoSDK.SDKUtility.getAuthToken() != null)
            return " Bearer " + TallatoSDK.SDKUtility.getAuthToken();
        else if (TallatoSDK.SDKUtility.getClientId() != null)
            return " Client client_id=" + TallatoSDK.SDKUtility.getClientId();
        return "";
    }

    private static String supportedTransactionLocale(Conf conf) {
        List<SupportedLocale> supportedLocales = conf.getOrganization().getSupportedLocales();
        Locale phoneLocale = Locale.getDefault();

        String defaultLanguage = phoneLocale.toLanguageTag();

        Locale selectedLocale = null;

        // Matches language_country against Locale.toString, so "en" and "US" give "en_US", which
        // equals the en-US device locale. The device locale is kept only when that matching entry
        // is flagged as default.
        for (SupportedLocale supportedLocale : supportedLocales) {
            if (supportedLocale.getLanguageCode().concat("_" + supportedLocale.getCountryCode()).equals(phoneLocale.toString())) {
                if (supportedLocale.getIsDefault()) {
                    selectedLocale = phoneLocale;
                }
            }
        }

        // Otherwise the device's own tag is parsed back into a Locale, so in either branch the
        // returned tag comes from the device, e.g. "en-US".
        if (selectedLocale == null) {
            selectedLocale = Locale.forLanguageTag(defaultLanguage);
        }

        return selectedLocale.toLanguageTag();
    }

}
