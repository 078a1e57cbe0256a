/*
 * Supplies ProductRepository to injection. get() asks its provider for a ProductRepositoryImpl,
 * passes it to RepositoryModule.productRepository, which returns it as the interface, and throws
 * NullPointerException with a fixed message if the result is null.
 */
package co.tallato.di.modules;

import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.domain.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProductRepositoryFactory implements Factory<ProductRepository> {
  private final RepositoryModule module;

  /**
   * Consulted on each get(), since this class keeps nothing between calls, so sharing one
   * repository relies on a wrapper outside it.
   */
  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  public RepositoryModule_ProductRepositoryFactory(RepositoryModule module,
      Provider<ProductRepositoryImpl> productRepositoryProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductRepository get() {
    return Preconditions.checkNotNull(module.productRepository(productRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProductRepositoryFactory create(RepositoryModule module,
      Provider<ProductRepositoryImpl> productRepositoryProvider) {
    return new RepositoryModule_ProductRepositoryFactory(module, productRepositoryProvider);
  }

  /**
   * Skips the provider and runs the module method on the caller's implementation, under the same
   * null rule.
   */
  public static ProductRepository proxyProductRepository(RepositoryModule instance,
      ProductRepositoryImpl productRepository) {
    return Preconditions.checkNotNull(instance.productRepository(productRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
