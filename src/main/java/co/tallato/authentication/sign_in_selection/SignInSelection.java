/*
 * Declares the sign-in selection screen's MVP contract: an empty view interface and a presenter
 * with no state or dependencies.
 */
package co.tallato.authentication.sign_in_selection;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

public interface SignInSelection {
  interface View extends MvpView {
  }

  class Presenter extends MvpBasePresenter<View> {
    @Inject
    public Presenter() {
    }
  }
}
