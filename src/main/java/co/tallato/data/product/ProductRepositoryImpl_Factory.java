/*
 * Builds ProductRepositoryImpl for Dagger. It holds one provider per constructor argument, and
 * get() pulls a value from each provider and calls the constructor. The static create method is
 * how the component wires the three providers in. Whether instances are shared depends on how the
 * component wraps this factory, because get() itself always constructs a new repository.
 */
package co.tallato.data.product;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ProductsRemoteEntityStore> remoteStoreProvider;

  private final Provider<ProductsLocalEntityStore> localStoreProvider;

  public ProductRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ProductsRemoteEntityStore> remoteStoreProvider,
      Provider<ProductsLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // The providers are read in constructor order (network manager, remote store, local store);
    // swapping them would not compile because the three types differ.
    return new ProductRepositoryImpl(
        networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ProductsRemoteEntityStore> remoteStoreProvider,
      Provider<ProductsLocalEntityStore> localStoreProvider) {
    return new ProductRepositoryImpl_Factory(
        networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
