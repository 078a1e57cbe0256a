/*
 * Declares an empty MVP view contract and a presenter that adds no behavior, used by the detail
 * fragment.
 */
package co.tallato.appnotification;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface NotificationDetail {
  interface View extends MvpView {

  }

  class Presenter extends MvpBasePresenter<View> {

  }
}
