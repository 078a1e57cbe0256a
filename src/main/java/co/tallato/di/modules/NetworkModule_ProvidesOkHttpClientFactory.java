/*
 * Builds the OkHttpClient from a Cache through NetworkModule.providesOkHttpClient. The Cache is
 * built from the Application, and the client is in turn an input of the Retrofit factories.
 */
package co.tallato.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache provider is queried on every get(); a null client from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providesOkHttpClient(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, cacheProvider);
  }

  /**
   * Direct call with an existing Cache.
   */
  public static OkHttpClient proxyProvidesOkHttpClient(NetworkModule instance, Cache cache) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
