/*
 * Supplies SignInSelection.Presenter instances. The factory holds no state, so create returns one
 * shared INSTANCE, while each get() still builds a new presenter.
 */
package co.tallato.authentication.sign_in_selection;

import dagger.internal.Factory;

public final class SignInSelection_Presenter_Factory implements Factory<SignInSelection.Presenter> {
  private static final SignInSelection_Presenter_Factory INSTANCE = new SignInSelection_Presenter_Factory();

  @Override
  public SignInSelection.Presenter get() {
    return new SignInSelection.Presenter();
  }

  public static SignInSelection_Presenter_Factory create() {
    return INSTANCE;
  }
}
