/*
 * Turns a GTFSLocalEntityStoreImpl obtained from its provider into a GTFSLocalEntityStore through
 * LocalEntityStoreModule.providesGTFSLocalEntityStoreImpl. Callers can use get() with the stored
 * provider, or the static proxy method when they already hold an implementation. Both reject a
 * null result in the same way.
 */
package co.tallato.di.modules;

import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory implements Factory<GTFSLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<GTFSLocalEntityStoreImpl> gtfsLocalEntityStoreImplProvider;

  public LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory(LocalEntityStoreModule module, Provider<GTFSLocalEntityStoreImpl> gtfsLocalEntityStoreImplProvider) {
    this.module = module;
    this.gtfsLocalEntityStoreImplProvider = gtfsLocalEntityStoreImplProvider;
  }

  @Override
  public GTFSLocalEntityStore get() {
    // The module method receives a fresh provider result on every call, because this factory
    // stores no earlier outcome.
    return Preconditions.checkNotNull(module.providesGTFSLocalEntityStoreImpl(gtfsLocalEntityStoreImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor; the module and provider are kept unchecked until get() uses
   * them.
   */
  public static LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory create(LocalEntityStoreModule module, Provider<GTFSLocalEntityStoreImpl> gtfsLocalEntityStoreImplProvider) {
    return new LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory(module, gtfsLocalEntityStoreImplProvider);
  }

  public static GTFSLocalEntityStore proxyProvidesGTFSLocalEntityStoreImpl(LocalEntityStoreModule instance, GTFSLocalEntityStoreImpl gtfsLocalEntityStoreImpl) {
    return Preconditions.checkNotNull(instance.providesGTFSLocalEntityStoreImpl(gtfsLocalEntityStoreImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
