/*
 * Supplies the NetworkManager binding by passing the Application from applicationProvider to
 * NetworkModule.provideNetworkManger. create wires the factory, and proxyProvideNetworkManger
 * makes the same call with an Application the caller supplies.
 */
package co.tallato.di.modules;

import android.app.Application;

import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkMangerFactory implements Factory<NetworkManager> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideNetworkMangerFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkManager get() {
    // The module method builds a new NetworkManagerImpl each time it runs, so reuse across calls
    // depends on how this factory is wrapped. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNetworkManger(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideNetworkMangerFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideNetworkMangerFactory(module, applicationProvider);
  }

  public static NetworkManager proxyProvideNetworkManger(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNull(
        instance.provideNetworkManger(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
