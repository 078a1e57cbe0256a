/*
 * Supplies NewShoppingCart.Presenter instances for dependency injection: each get() call pulls a
 * ConfHelper from the stored provider and builds a new presenter with it. The static helpers build
 * the factory, or a presenter from an already resolved ConfHelper.
 */
package co.tallato.shopping_cart_new;

import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewShoppingCart_Presenter_Factory implements Factory<NewShoppingCart.Presenter> {
  private final Provider<ConfHelper> confHelperProvider;

  public NewShoppingCart_Presenter_Factory(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public NewShoppingCart.Presenter get() {
    // Nothing is cached here, so each call yields a separate presenter.
    return new NewShoppingCart.Presenter(confHelperProvider.get());
  }

  public static NewShoppingCart_Presenter_Factory create(Provider<ConfHelper> confHelperProvider) {
    return new NewShoppingCart_Presenter_Factory(confHelperProvider);
  }

  public static NewShoppingCart.Presenter newPresenter(ConfHelper confHelper) {
    return new NewShoppingCart.Presenter(confHelper);
  }
}
