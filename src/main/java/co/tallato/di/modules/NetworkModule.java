/*
 * Builds the app's HTTP stack for injection: a 12 MiB OkHttp disk cache, a shared Gson, one
 * OkHttpClient that stamps every request with language and authorization headers, and four
 * Retrofit instances. All four Retrofits share that client and Gson. They differ only in base URL
 * (baseUrl or accountUrl) and in call adapter (RxJava or coroutine), and the qualifier annotations
 * decide which one a consumer receives. The module also exposes BMNetwork, RxUtils and
 * NetworkManager singletons.
 */
package co.tallato.di.modules;

import android.app.Application;

import co.tallato.CustomerMobileApp;
import co.tallato.data.annotation.Account;
import co.tallato.data.annotation.CoroutineAccount;
import co.tallato.data.annotation.CoroutineOverture;
import co.tallato.data.annotation.Overture;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.helpers.GsonFactory;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.config.SupportedLocale;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BMNetwork;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.Provides;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
@Singleton
public class NetworkModule {
  private static final String AUTHORIZATION = "Authorization";
  /**
   * Base URL for the Overture-qualified Retrofit instances; accountUrl plays the same role for the
   * Account-qualified ones.
   */
  private final String baseUrl;
  private final String accountUrl;

  public NetworkModule(String baseUrl, String accountUrl) {
    this.baseUrl = baseUrl;
    this.accountUrl = accountUrl;
  }

  @Provides
  @Singleton
  Cache providesOkHttpCache(Application application) {
    // 12 * 1024 * 1024 = 12,582,912 bytes, stored under the application's cache directory.
    int cacheSize = 12 * 1024 * 1024; // 12 MiB
    return new Cache(application.getCacheDir(), cacheSize);
  }

  @Provides
  @Singleton
  Gson providesGson() {
    return GsonFactory.getGson();
  }

  /**
   * Token auth takes priority. With a token the value is " Bearer <token>", otherwise it is "
   * Client client_id=<id>", and with neither it is an empty string.
   */
  private static String getAuthorizationHeader() {
    if (TallatoSDK.SDKUtility.getAuthToken() != null) {
      return " Bearer " + TallatoSDK.SDKUtility.getAuthToken();
    } else if (TallatoSDK.SDKUtility.getClientId() != null) {
      return " Client client_id=" + TallatoSDK.SDKUtility.getClientId();
    }
    return "";
  }

  @Provides
  @Singleton
  OkHttpClient providesOkHttpClient(Cache cache) {
    OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    httpClientBuilder
        .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
        .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
        .addInterceptor(chain -> {
          Request request = chain.request();

          // header() replaces any Accept-Language already on the request, while addHeader below
          // appends, so an Authorization header set by the caller stays alongside this one.
          Request.Builder newRequestBuilder = request.newBuilder().header("Accept-Language",
              supportedTransactionLocale());
          // Evaluated for each request rather than once when the client is built, so a change of
          // token or client id takes effect on the next call.
          newRequestBuilder.addHeader(AUTHORIZATION, getAuthorizationHeader());
          request = newRequestBuilder.build();
          return chain.proceed(request);
        })
        .cache(cache);
    return httpClientBuilder.build();
  }

  /**
   * Compares each organization-supported locale, formatted as languageCode_countryCode (for
   * example "en" and "US" give "en_US"), against the default Locale's toString(). It records a
   * match only when that entry is flagged as default. Without such a match the locale is rebuilt
   * from its own language tag, and the result is a tag like "en-US".
   */
  private String supportedTransactionLocale() {
    List<SupportedLocale> supportedLocaleList = CustomerMobileApp
        .Companion.getConf().getOrganization().getSupportedLocales();
    Locale appLocale = Locale.getDefault();
    String defaultAppLocale = appLocale.toLanguageTag();

    Locale supportedDefaultLocale = null;

    for (SupportedLocale supportedLocale : supportedLocaleList) {
      String supported = supportedLocale.getLanguageCode()
          .concat("_" + supportedLocale.getCountryCode());
      if (supported.equals(appLocale.toString()) && supportedLocale.getIsDefault()) {
        supportedDefaultLocale = appLocale;
      }
    }

    if (supportedDefaultLocale == null) appLocale = Locale.forLanguageTag(defaultAppLocale);
    return appLocale.toLanguageTag();
  }

  @Overture
  @Provides
  @Singleton
  Retrofit provideOvertureRetrofit(OkHttpClient httpClient, Gson gson) {
    return new Retrofit.Builder()
        .client(httpClient)
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();
  }

  @CoroutineOverture
  @Provides
  @Singleton
  Retrofit provideCoroutineOvertureRetrofit(OkHttpClient httpClient, Gson gson) {
    return new Retrofit.Builder()
        .client(httpClient)
        .baseUrl(baseUrl)
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();
  }

  @Account
  @Provides
  @Singleton
  Retrofit provideAccountRetrofit(OkHttpClient httpClient, Gson gson) {
    return new Retrofit.Builder()
        .client(httpClient)
        .baseUrl(accountUrl)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();
  }

  @CoroutineAccount
  @Provides
  @Singleton
  Retrofit provideCoroutineAccountRetrofit(OkHttpClient httpClient, Gson gson) {
    return new Retrofit.Builder()
        .client(httpClient)
        .baseUrl(accountUrl)
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();
  }

  @Provides
  @Singleton
  BMNetwork providesBmNetwork(Application context, API api) {
    return new BMNetwork(context, api);
  }

  @Provides
  @Singleton
  RxUtils providesRxUtils() {
    return RxUtils.getInstance();
  }

  @Provides
  @Singleton
  NetworkManager provideNetworkManger(Application context) {
    return new NetworkManagerImpl(context);
  }

}
