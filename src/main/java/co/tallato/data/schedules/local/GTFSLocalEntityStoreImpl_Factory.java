/*
 * Creates GTFSLocalEntityStoreImpl instances for Dagger from a Context provider. Each get()
 * resolves the provider and builds a new store, which in turn builds its own GTFSDbHelper, so each
 * call yields a separate helper.
 */
package co.tallato.data.schedules.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GTFSLocalEntityStoreImpl_Factory implements Factory<GTFSLocalEntityStoreImpl> {
  private final Provider<Context> contextProvider;

  public GTFSLocalEntityStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GTFSLocalEntityStoreImpl get() {
    return new GTFSLocalEntityStoreImpl(contextProvider.get());
  }

  public static GTFSLocalEntityStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new GTFSLocalEntityStoreImpl_Factory(contextProvider);
  }
}
