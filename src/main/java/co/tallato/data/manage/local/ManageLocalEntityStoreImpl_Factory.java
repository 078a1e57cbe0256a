/*
 * Dagger factory for the argument-free local store; create() always returns the one shared factory
 * instance, while get() builds a new store on each call.
 */
package co.tallato.data.manage.local;

import dagger.internal.Factory;

public final class ManageLocalEntityStoreImpl_Factory
    implements Factory<ManageLocalEntityStoreImpl> {
  private static final ManageLocalEntityStoreImpl_Factory INSTANCE =
      new ManageLocalEntityStoreImpl_Factory();

  @Override
  public ManageLocalEntityStoreImpl get() {
    return new ManageLocalEntityStoreImpl();
  }

  public static ManageLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a store directly, without going through the factory instance.
   */
  public static ManageLocalEntityStoreImpl newManageLocalEntityStoreImpl() {
    return new ManageLocalEntityStoreImpl();
  }
}
