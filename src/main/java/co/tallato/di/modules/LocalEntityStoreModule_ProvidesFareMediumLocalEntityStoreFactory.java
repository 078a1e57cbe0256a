/*
 * Supplies a FareMediumLocalEntityStore by taking a FareMediumLocalEntityStoreImpl from its
 * provider and passing it to LocalEntityStoreModule.providesFareMediumLocalEntityStore, which
 * returns the value under the interface type. The factory keeps no instance of its own, so every
 * get() call asks the provider and the module again. Whether the result is shared depends on them,
 * not on this class.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory implements Factory<FareMediumLocalEntityStore> {
  /**
   * Module whose provides method maps the implementation to the interface; it is stored as given,
   * with no null check here.
   */
  private final LocalEntityStoreModule module;

  private final Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreProvider) {
    this.module = module;
    this.fareMediumLocalEntityStoreProvider = fareMediumLocalEntityStoreProvider;
  }

  @Override
  public FareMediumLocalEntityStore get() {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of passing null on to the consumer.
    return Preconditions.checkNotNull(module.providesFareMediumLocalEntityStore(fareMediumLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory(module, fareMediumLocalEntityStoreProvider);
  }

  public static FareMediumLocalEntityStore proxyProvidesFareMediumLocalEntityStore(LocalEntityStoreModule instance, FareMediumLocalEntityStoreImpl fareMediumLocalEntityStore) {
    return Preconditions.checkNotNull(instance.providesFareMediumLocalEntityStore(fareMediumLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
