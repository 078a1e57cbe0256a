/*
 * Sets the conf helper and pass view factory fields of UseTicketsAdapterFareMedium. injectMembers
 * takes one value from each provider, the factory first, and passes it to a static setter that
 * writes the package-visible field.
 */
package co.tallato.use_tickets.adapter;

import co.tallato.helpers.ConfHelper;
import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseTicketsAdapterFareMedium_MembersInjector
    implements MembersInjector<UseTicketsAdapterFareMedium> {
  private final Provider<PassViewFactory> passViewFactoryProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public UseTicketsAdapterFareMedium_MembersInjector(
      Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    this.passViewFactoryProvider = passViewFactoryProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<UseTicketsAdapterFareMedium> create(
      Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    return new UseTicketsAdapterFareMedium_MembersInjector(passViewFactoryProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(UseTicketsAdapterFareMedium instance) {
    injectPassViewFactory(instance, passViewFactoryProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectPassViewFactory(UseTicketsAdapterFareMedium instance,
      PassViewFactory passViewFactory) {
    instance.passViewFactory = passViewFactory;
  }

  /**
   * Writes the field directly, so calling it again replaces the helper on an adapter that was
   * already injected.
   */
  public static void injectConfHelper(UseTicketsAdapterFareMedium instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
