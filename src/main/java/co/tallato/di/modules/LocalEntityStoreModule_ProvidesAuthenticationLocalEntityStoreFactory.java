/*
 * Supplies AuthenticationLocalEntityStore by asking the provider for an
 * AuthenticationLocalEntityStoreImpl, passing it through the module method, and checking that the
 * result is not null. The implementation class declares no fields, and the factory itself holds
 * only the module and the provider.
 */
package co.tallato.di.modules;

import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory implements Factory<AuthenticationLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<AuthenticationLocalEntityStoreImpl> authenticationLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<AuthenticationLocalEntityStoreImpl> authenticationLocalEntityStoreProvider) {
    this.module = module;
    this.authenticationLocalEntityStoreProvider = authenticationLocalEntityStoreProvider;
  }

  @Override
  public AuthenticationLocalEntityStore get() {
    // The provider is resolved first, and its result goes straight to the module. The module's
    // return value is what consumers of the interface receive.
    return Preconditions.checkNotNull(module.providesAuthenticationLocalEntityStore(authenticationLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<AuthenticationLocalEntityStoreImpl> authenticationLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory(module, authenticationLocalEntityStoreProvider);
  }

  /**
   * Calls a module instance directly with an implementation already in hand, and checks the result
   * for null the same way.
   */
  public static AuthenticationLocalEntityStore proxyProvidesAuthenticationLocalEntityStore(LocalEntityStoreModule instance, AuthenticationLocalEntityStoreImpl authenticationLocalEntityStore) {
    return Preconditions.checkNotNull(instance.providesAuthenticationLocalEntityStore(authenticationLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
