/*
 * Creates a Retrofit through NetworkModule.provideOvertureRetrofit from an OkHttpClient and a Gson
 * taken from providers, then checks it for null. It differs from the other Retrofit factories in
 * this package only in the module method it calls.
 */
package co.tallato.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideOvertureRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * The client provider is asked once per get() and is never checked for null here.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideOvertureRetrofitFactory(NetworkModule module, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before Gson; a null Retrofit from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideOvertureRetrofit(httpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideOvertureRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideOvertureRetrofitFactory(module, httpClientProvider, gsonProvider);
  }

  /**
   * Takes a ready client and Gson and calls the module directly.
   */
  public static Retrofit proxyProvideOvertureRetrofit(NetworkModule instance, OkHttpClient httpClient, Gson gson) {
    return Preconditions.checkNotNull(instance.provideOvertureRetrofit(httpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
