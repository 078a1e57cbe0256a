/*
 * Supplies AuthenticationRemoteEntityStore. get() takes an AuthenticationRemoteEntityStoreImpl
 * from its provider, passes it to RemoteEntityStoreModule.providesAuthenticationRemoteEntityStore
 * and requires a non-null result. The static proxy method makes the same call for an
 * implementation the caller already holds.
 */
package co.tallato.di.modules;

import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory implements Factory<AuthenticationRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Consulted once per get(); the factory keeps no implementation between calls.
   */
  private final Provider<AuthenticationRemoteEntityStoreImpl> implProvider;

  public RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<AuthenticationRemoteEntityStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthenticationRemoteEntityStore get() {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with the
    // message shown, so consumers never receive null here.
    return Preconditions.checkNotNull(module.providesAuthenticationRemoteEntityStore(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<AuthenticationRemoteEntityStoreImpl> implProvider) {
    return new RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory(module, implProvider);
  }

  /**
   * The instance argument is the module to call; no provider is used.
   */
  public static AuthenticationRemoteEntityStore proxyProvidesAuthenticationRemoteEntityStore(RemoteEntityStoreModule instance, AuthenticationRemoteEntityStoreImpl impl) {
    return Preconditions.checkNotNull(instance.providesAuthenticationRemoteEntityStore(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
