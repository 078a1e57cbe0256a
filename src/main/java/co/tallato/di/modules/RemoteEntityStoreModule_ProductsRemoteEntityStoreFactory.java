/*
 * Maps a ProductsRemoteStoreImpl from its provider to the ProductsRemoteEntityStore type through
 * RemoteEntityStoreModule.productsRemoteEntityStore. Each get() queries the provider and invokes
 * the module again, and the result must be non-null.
 */
package co.tallato.di.modules;

import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory implements Factory<ProductsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Source of the implementation handed to the module; stored without a null check.
   */
  private final Provider<ProductsRemoteStoreImpl> storeProvider;

  public RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<ProductsRemoteStoreImpl> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public ProductsRemoteEntityStore get() {
    // The provider runs before the module; a null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(module.productsRemoteEntityStore(storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<ProductsRemoteStoreImpl> storeProvider) {
    return new RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory(module, storeProvider);
  }

  /**
   * Static form taking a ready implementation; it applies the same null rule.
   */
  public static ProductsRemoteEntityStore proxyProductsRemoteEntityStore(RemoteEntityStoreModule instance, ProductsRemoteStoreImpl store) {
    return Preconditions.checkNotNull(instance.productsRemoteEntityStore(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
