/*
 * Fills the two injected fields of UseTicketsActiveTicketsAdapter from providers. injectMembers
 * asks each provider for a value, the pass view factory first and then the conf helper, and hands
 * it to the matching static setter, which writes the package-visible field directly. Either static
 * setter can also be called alone to set just one field.
 */
package co.tallato.use_tickets.adapter;

import co.tallato.helpers.ConfHelper;
import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseTicketsActiveTicketsAdapter_MembersInjector
    implements MembersInjector<UseTicketsActiveTicketsAdapter> {
  private final Provider<PassViewFactory> passViewFactoryProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public UseTicketsActiveTicketsAdapter_MembersInjector(
      Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    this.passViewFactoryProvider = passViewFactoryProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<UseTicketsActiveTicketsAdapter> create(
      Provider<PassViewFactory> passViewFactoryProvider, Provider<ConfHelper> confHelperProvider) {
    return new UseTicketsActiveTicketsAdapter_MembersInjector(passViewFactoryProvider, confHelperProvider);
  }

  /**
   * Each provider is asked once per call, so every injection stores whatever instance the provider
   * returns at that moment.
   */
  @Override
  public void injectMembers(UseTicketsActiveTicketsAdapter instance) {
    injectPassViewFactory(instance, passViewFactoryProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectPassViewFactory(UseTicketsActiveTicketsAdapter instance,
      PassViewFactory passViewFactory) {
    instance.passViewFactory = passViewFactory;
  }

  public static void injectConfHelper(UseTicketsActiveTicketsAdapter instance,
      ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
