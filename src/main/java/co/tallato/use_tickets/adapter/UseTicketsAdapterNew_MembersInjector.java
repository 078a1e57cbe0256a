/*
 * Sets the conf helper and pass view factory fields of UseTicketsAdapterNew. injectMembers gets
 * one value from each provider, the factory first, and hands it to a static setter that writes the
 * package-visible field.
 */
package co.tallato.use_tickets.adapter;

import co.tallato.helpers.ConfHelper;
import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseTicketsAdapterNew_MembersInjector
    implements MembersInjector<UseTicketsAdapterNew> {
  private final Provider<PassViewFactory> passViewFactoryProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public UseTicketsAdapterNew_MembersInjector(Provider<PassViewFactory> passViewFactoryProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.passViewFactoryProvider = passViewFactoryProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<UseTicketsAdapterNew> create(
      Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    return new UseTicketsAdapterNew_MembersInjector(passViewFactoryProvider, confHelperProvider);
  }

  /**
   * Each call fetches values from both providers again, so injecting the same adapter twice
   * overwrites both fields.
   */
  @Override
  public void injectMembers(UseTicketsAdapterNew instance) {
    injectPassViewFactory(instance, passViewFactoryProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectPassViewFactory(UseTicketsAdapterNew instance,
      PassViewFactory passViewFactory) {
    instance.passViewFactory = passViewFactory;
  }

  public static void injectConfHelper(UseTicketsAdapterNew instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
