/*
 * Binds ProductsLocalEntityStore to whatever the module returns for a ProductsLocalStoreImpl. Each
 * get() takes an implementation from the provider, hands it to the module method, and checks that
 * the result is not null. The factory keeps no instance of its own, so how often a new store is
 * made depends on the provider and the module.
 */
package co.tallato.di.modules;

import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.local.ProductsLocalStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProductsLocalEntityStoreFactory implements Factory<ProductsLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<ProductsLocalStoreImpl> productsLocalStoreProvider;

  public LocalEntityStoreModule_ProductsLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<ProductsLocalStoreImpl> productsLocalStoreProvider) {
    this.module = module;
    this.productsLocalStoreProvider = productsLocalStoreProvider;
  }

  @Override
  public ProductsLocalEntityStore get() {
    return Preconditions.checkNotNull(module.productsLocalEntityStore(productsLocalStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProductsLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<ProductsLocalStoreImpl> productsLocalStoreProvider) {
    return new LocalEntityStoreModule_ProductsLocalEntityStoreFactory(module, productsLocalStoreProvider);
  }

  /**
   * Skips the provider and uses the given implementation, with the same non-null check as get().
   */
  public static ProductsLocalEntityStore proxyProductsLocalEntityStore(LocalEntityStoreModule instance, ProductsLocalStoreImpl productsLocalStore) {
    return Preconditions.checkNotNull(instance.productsLocalEntityStore(productsLocalStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
