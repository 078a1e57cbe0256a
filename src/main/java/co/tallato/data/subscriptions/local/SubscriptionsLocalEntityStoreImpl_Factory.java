/*
 * Supplies SubscriptionsLocalEntityStoreImpl objects, which have no dependencies. create() returns
 * the single stateless INSTANCE, and each get() call constructs a separate store.
 */
package co.tallato.data.subscriptions.local;

import dagger.internal.Factory;

public final class SubscriptionsLocalEntityStoreImpl_Factory
    implements Factory<SubscriptionsLocalEntityStoreImpl> {
  private static final SubscriptionsLocalEntityStoreImpl_Factory INSTANCE =
      new SubscriptionsLocalEntityStoreImpl_Factory();

  @Override
  public SubscriptionsLocalEntityStoreImpl get() {
    return new SubscriptionsLocalEntityStoreImpl();
  }

  public static SubscriptionsLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
