/*
 * Produces the OkHttp Cache by passing the Android Application from its provider to
 * NetworkModule.providesOkHttpCache. The OkHttpClient factory takes a Cache as its input, so this
 * binding comes before the client in the chain.
 */
package co.tallato.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvidesOkHttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesOkHttpCacheFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is fetched first, then the module runs, then the null check throws
    // NullPointerException on a null Cache.
    return Preconditions.checkNotNull(module.providesOkHttpCache(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesOkHttpCacheFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesOkHttpCacheFactory(module, applicationProvider);
  }

  public static Cache proxyProvidesOkHttpCache(NetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesOkHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
