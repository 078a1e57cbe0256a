/*
 * Builds FiltersRemoteEntityStore by passing a FiltersRemoteEntityStoreImpl from its provider to
 * RemoteEntityStoreModule.providesFiltersRemoteEntityStore and rejecting a null result. Nothing is
 * cached, so each get() runs the provider and the module again.
 */
package co.tallato.di.modules;

import co.tallato.data.filters.remote.FiltersRemoteEntityStore;
import co.tallato.data.filters.remote.FiltersRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesFiltersRemoteEntityStoreFactory implements Factory<FiltersRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Provider of the implementation passed to the module; it is called once per get().
   */
  private final Provider<FiltersRemoteEntityStoreImpl> implProvider;

  public RemoteEntityStoreModule_ProvidesFiltersRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<FiltersRemoteEntityStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FiltersRemoteEntityStore get() {
    // Only the module's return value is checked; a null from the module throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.providesFiltersRemoteEntityStore(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesFiltersRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<FiltersRemoteEntityStoreImpl> implProvider) {
    return new RemoteEntityStoreModule_ProvidesFiltersRemoteEntityStoreFactory(module, implProvider);
  }

  /**
   * Static path for callers that already hold an implementation.
   */
  public static FiltersRemoteEntityStore proxyProvidesFiltersRemoteEntityStore(RemoteEntityStoreModule instance, FiltersRemoteEntityStoreImpl impl) {
    return Preconditions.checkNotNull(instance.providesFiltersRemoteEntityStore(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
