/*
 * Creates ProductsLocalStoreImpl for Dagger. Because the constructor needs no arguments, create
 * returns one shared factory instance, while get() builds a new store on each call.
 */
package co.tallato.data.product.local;

import dagger.internal.Factory;

public final class ProductsLocalStoreImpl_Factory implements Factory<ProductsLocalStoreImpl> {
  private static final ProductsLocalStoreImpl_Factory INSTANCE = new ProductsLocalStoreImpl_Factory();

  @Override
  public ProductsLocalStoreImpl get() {
    return new ProductsLocalStoreImpl();
  }

  public static ProductsLocalStoreImpl_Factory create() {
    return INSTANCE;
  }
}
