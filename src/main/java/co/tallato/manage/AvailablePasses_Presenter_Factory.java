/*
 * Supplies AvailablePasses.Presenter instances to dependency injection through a single shared
 * factory object.
 */
package co.tallato.manage;

import dagger.internal.Factory;

public final class AvailablePasses_Presenter_Factory implements Factory<AvailablePasses.Presenter> {
  private static final AvailablePasses_Presenter_Factory INSTANCE = new AvailablePasses_Presenter_Factory();

  @Override
  public AvailablePasses.Presenter get() {
    // Builds a new presenter on every call; the factory itself keeps no instance.
    return new AvailablePasses.Presenter();
  }

  public static AvailablePasses_Presenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a presenter directly, without going through the factory instance.
   */
  public static AvailablePasses.Presenter newPresenter() {
    return new AvailablePasses.Presenter();
  }
}
