/*
 * Provides a Retrofit through NetworkModule.provideCoroutineAccountRetrofit, giving it an
 * OkHttpClient and a Gson taken from providers. The four Retrofit factories in this package all
 * produce the same Retrofit type and differ only in the module method they call.
 */
package co.tallato.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCoroutineAccountRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Queried on each get(); the factory keeps no client of its own.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideCoroutineAccountRetrofitFactory(NetworkModule module, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client comes first, then Gson, then the module call; a null result throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideCoroutineAccountRetrofit(httpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCoroutineAccountRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideCoroutineAccountRetrofitFactory(module, httpClientProvider, gsonProvider);
  }

  /**
   * Makes the same module call for callers that already hold a client and a Gson.
   */
  public static Retrofit proxyProvideCoroutineAccountRetrofit(NetworkModule instance, OkHttpClient httpClient, Gson gson) {
    return Preconditions.checkNotNull(instance.provideCoroutineAccountRetrofit(httpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
