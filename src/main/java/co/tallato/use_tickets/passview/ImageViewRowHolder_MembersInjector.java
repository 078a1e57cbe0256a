/*
 * Injects a ConfHelper and an RxEventBus into an ImageViewRowHolder, calling get on each Provider
 * every time injectMembers runs.
 */
package co.tallato.use_tickets.passview;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageViewRowHolder_MembersInjector implements MembersInjector<ImageViewRowHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public ImageViewRowHolder_MembersInjector(Provider<ConfHelper> confHelperProvider,
                                            Provider<RxEventBus> eventBusProvider) {
    this.confHelperProvider = confHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ImageViewRowHolder> create(Provider<ConfHelper> confHelperProvider,
                                                           Provider<RxEventBus> eventBusProvider) {
    return new ImageViewRowHolder_MembersInjector(confHelperProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ImageViewRowHolder instance) {
    // confHelper is a field of the base row holder, so it is set through
    // BaseItemRowHolder_MembersInjector, and it is set before eventBus.
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Assigns the field directly, so eventBus must not be private.
   */
  public static void injectEventBus(ImageViewRowHolder instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
