/*
 * Supplies the new-filters remote entity store. get() obtains a NewFiltersRemoteEntityStoreImpl
 * from implProvider, hands it to the module's providesNewFiltersRemoteEntityStore and returns what
 * the module gives back, refusing null.
 */
package co.tallato.di.modules;

import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory implements Factory<NewFiltersRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<NewFiltersRemoteEntityStoreImpl> implProvider;

  public RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<NewFiltersRemoteEntityStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * A null from the module becomes a NullPointerException here instead of reaching the injected
   * class. Each call asks implProvider again.
   */
  @Override
  public NewFiltersRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesNewFiltersRemoteEntityStore(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator taking the same two dependencies as the constructor.
   */
  public static RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<NewFiltersRemoteEntityStoreImpl> implProvider) {
    return new RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory(module, implProvider);
  }

  /**
   * Runs the module method with a given implementation instead of one from implProvider, keeping
   * the same null check.
   */
  public static NewFiltersRemoteEntityStore proxyProvidesNewFiltersRemoteEntityStore(RemoteEntityStoreModule instance, NewFiltersRemoteEntityStoreImpl impl) {
    return Preconditions.checkNotNull(instance.providesNewFiltersRemoteEntityStore(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
