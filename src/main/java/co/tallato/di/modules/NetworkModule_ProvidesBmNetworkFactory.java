/*
 * Supplies BMNetwork by resolving an Application and an API from two providers and passing both to
 * NetworkModule.providesBmNetwork, which constructs a new BMNetwork from them.
 */
package co.tallato.di.modules;

import android.app.Application;

import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesBmNetworkFactory implements Factory<BMNetwork> {
  private final NetworkModule module;

  private final Provider<Application> contextProvider;

  private final Provider<API> apiProvider;

  public NetworkModule_ProvidesBmNetworkFactory(NetworkModule module, Provider<Application> contextProvider, Provider<API> apiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BMNetwork get() {
    // Both providers are resolved on every get(), context first and then api, before the module
    // call. A null BMNetwork makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.providesBmNetwork(contextProvider.get(), apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesBmNetworkFactory create(NetworkModule module,
      Provider<Application> contextProvider, Provider<API> apiProvider) {
    return new NetworkModule_ProvidesBmNetworkFactory(module, contextProvider, apiProvider);
  }

  /**
   * Same construction for callers that already hold the context and API, bypassing the providers.
   */
  public static BMNetwork proxyProvidesBmNetwork(NetworkModule instance, Application context,
      API api) {
    return Preconditions.checkNotNull(
        instance.providesBmNetwork(context, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
