/*
 * Supplies the ConfHelper field of any BaseItemRowHolder by fetching an instance from a provider
 * and writing it straight into the package-visible field. BaseItemRowHolder triggers this from its
 * constructor through the app component, so subclasses can use confHelper once super() returns.
 */
package co.tallato.use_tickets.passview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseItemRowHolder_MembersInjector
    implements MembersInjector<BaseItemRowHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public BaseItemRowHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<BaseItemRowHolder> create(
      Provider<ConfHelper> confHelperProvider) {
    return new BaseItemRowHolder_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(BaseItemRowHolder instance) {
    // Asks the provider once per injected holder, so whether holders share one ConfHelper depends
    // on the provider's scope.
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Static so the write can be done without a provider; it can work only because confHelper is
   * package-private and this class shares the package.
   */
  public static void injectConfHelper(BaseItemRowHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
