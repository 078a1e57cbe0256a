/*
 * Builds SecurityQuestionRepositoryImpl instances for Dagger's Factory interface from a network
 * manager, a remote store and a local store, each supplied through its own provider. Every get()
 * call pulls a value from each provider and passes them to the constructor in that fixed order, so
 * whether dependencies are shared depends on how the providers are scoped.
 */
package co.tallato.data.securityquestions;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityQuestionRepositoryImpl_Factory
    implements Factory<SecurityQuestionRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityQuestionRemoteEntityStore> remoteStoreProvider;

  private final Provider<SecurityQuestionLocalEntityStore> localStoreProvider;

  public SecurityQuestionRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityQuestionRemoteEntityStore> remoteStoreProvider,
      Provider<SecurityQuestionLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  /**
   * Returns a new repository on each call. The argument order (network manager, remote store,
   * local store) must match the repository constructor.
   */
  @Override
  public SecurityQuestionRepositoryImpl get() {
    return new SecurityQuestionRepositoryImpl(
        networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static SecurityQuestionRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityQuestionRemoteEntityStore> remoteStoreProvider,
      Provider<SecurityQuestionLocalEntityStore> localStoreProvider) {
    return new SecurityQuestionRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
