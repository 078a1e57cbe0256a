/*
 * Dagger factory for the stateless local filter store: create() always returns the one shared
 * factory instance, while get() still builds a new store on every call.
 */
package co.tallato.data.filters.local;

import dagger.internal.Factory;

public final class FiltersLocalEntityStoreImpl_Factory implements Factory<FiltersLocalEntityStoreImpl> {
  private static final FiltersLocalEntityStoreImpl_Factory INSTANCE = new FiltersLocalEntityStoreImpl_Factory();

  @Override
  public FiltersLocalEntityStoreImpl get() {
    return new FiltersLocalEntityStoreImpl();
  }

  public static FiltersLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
