/*
 * Supplies PassesLocalEntityStoreImpl objects. The store needs no dependencies, so a single
 * stateless factory is shared and create always returns it, while each get builds a new store.
 */
package co.tallato.data.passes.local;

import dagger.internal.Factory;

public final class PassesLocalEntityStoreImpl_Factory implements Factory<PassesLocalEntityStoreImpl> {
  private static final PassesLocalEntityStoreImpl_Factory INSTANCE = new PassesLocalEntityStoreImpl_Factory();

  @Override
  public PassesLocalEntityStoreImpl get() {
    return new PassesLocalEntityStoreImpl();
  }

  public static PassesLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
