/*
 * Dagger factory that builds a new AuthenticationRepositoryImpl on every get call. It keeps
 * providers for the network manager, the remote store and the local store, and resolves each only
 * when get runs, passing them to the constructor in that order.
 */
package co.tallato.data.authentication;

import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRepositoryImpl_Factory implements Factory<AuthenticationRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthenticationRemoteEntityStore> remoteStoreProvider;

  private final Provider<AuthenticationLocalEntityStore> localStoreProvider;

  public AuthenticationRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<AuthenticationRemoteEntityStore> remoteStoreProvider,
      Provider<AuthenticationLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public AuthenticationRepositoryImpl get() {
    // Providers are asked at each call rather than in the constructor, so whether dependencies are
    // shared between repositories depends on how those providers are scoped.
    return new AuthenticationRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same three providers.
   */
  public static AuthenticationRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthenticationRemoteEntityStore> remoteStoreProvider,
      Provider<AuthenticationLocalEntityStore> localStoreProvider) {
    return new AuthenticationRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
