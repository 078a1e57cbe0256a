/*
 * A stateless factory. create() always returns the one shared factory, while each get() builds a
 * new RxEventBus.
 */
package co.tallato.helpers;

import dagger.internal.Factory;

public final class RxEventBus_Factory implements Factory<RxEventBus> {
  private static final RxEventBus_Factory INSTANCE = new RxEventBus_Factory();

  @Override
  public RxEventBus get() {
    return new RxEventBus();
  }

  public static RxEventBus_Factory create() {
    return INSTANCE;
  }
}
