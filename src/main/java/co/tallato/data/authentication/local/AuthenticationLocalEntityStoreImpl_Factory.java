/*
 * Factory for the local authentication store, which takes no dependencies; create returns one
 * shared factory, while each get builds a new store.
 */
package co.tallato.data.authentication.local;

import dagger.internal.Factory;

public final class AuthenticationLocalEntityStoreImpl_Factory implements Factory<AuthenticationLocalEntityStoreImpl> {
  private static final AuthenticationLocalEntityStoreImpl_Factory INSTANCE = new AuthenticationLocalEntityStoreImpl_Factory();

  @Override
  public AuthenticationLocalEntityStoreImpl get() {
    return new AuthenticationLocalEntityStoreImpl();
  }

  public static AuthenticationLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
